/*
 * Shifts Date values between UTC and the device's time zone.
 */
package com.teltetia.util

import java.text.DateFormat
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DateUtil {

    @Throws(ParseException::class)
    fun localToGMT(): Date? {
        val date = Date()
        val sdf = DateFormat.getDateInstance()
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        var gmt = sdf.format(date)
        return DateFormat.getDateInstance().parse(gmt)
    }


    fun gmttoLocalDate(date: Date): Date? {
        val tz = Calendar.getInstance().timeZone
        val tmlZoneLocal = tz.id
        // Adds the local zone's offset at that instant, daylight saving included; a +2h offset
        // adds 7200000 ms.
        val dateTime = date.time + TimeZone.getTimeZone(tmlZoneLocal).getOffset(date.time)
        return Date(dateTime)
    }

}
