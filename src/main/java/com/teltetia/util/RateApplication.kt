package com.teltetia.util

import android.content.Context
import android.content.Intent
import android.util.Log
import com.teltetia.ui.RateApplicationActivity
import java.util.Date

/**
 * Decides when to reopen the rate screen from timestamps kept in the "ratedate" preferences.
 */
class RateApplication {

    companion object {

        const val accessString = "ratedate"
        private const val first = "first"
        private const val second = "second"
        private const val third = "third"
        private const val fourth = "fourth"
        /**
         * Key for the "rated" timestamp. Nothing in this class writes it the first time; once it
         * is set, the stepped schedule below stops being used.
         */
        var rated = "rated"

        private fun showRateActivity(context: Context) {
            val inRate = Intent(context, RateApplicationActivity::class.java)
            context.startActivity(inRate)
        }

        /**
         * Whole days between the two instants, rounded down and independent of order, e.g. 36 h
         * apart gives 1.
         */
        private fun calculateDayBetweenDate(previousDate: Long, newDate: Long): Long {
            val day = Math.abs(newDate - previousDate) / (24 * 60 * 60 * 1000)
            Log.d("RATE APP", Date(newDate).toString() + " " + Date(previousDate) + " = " + day)
            return day
        }

        /**
         * Before a rating, later steps are checked first. The first call only records a start
         * time. The prompt appears when more than 1 day has passed (day >= 2, so at least 48 h),
         * then more than 2 days, then more than 3, then repeats whenever more than 15 days have
         * passed. After a rating it reappears every time more than 90 days have passed.
         */
        fun showRatePopup(context: Context) {
            //sharedpereference instance
            val prefs = context.getSharedPreferences(accessString, Context.MODE_PRIVATE)
            //check is rated save in sharedpereference
            val ratedDate = prefs.getLong(rated, 0)
            //get current date
            val date = Date()
            //if no rated date
            if (ratedDate == 0L) {
                //get install date one to six
                val installFourth = prefs.getLong(fourth, 0)
                //check is install one to six 4th interval
                if (installFourth == 0L) {
                    val installThree = prefs.getLong(third, 0)
                    //check is install one to six 3rd intercval
                    if (installThree == 0L) {
                        val installSecond = prefs.getLong(second, 0)
                        //check is install one to six 2nd interval
                        if (installSecond == 0L) {
                            val installFirst = prefs.getLong(first, 0)
                            //check is install one to six 1st interval
                            if (installFirst == 0L) {
                                //if first interval zero set current date to first interval
                                prefs.edit().putLong(first, date.time).apply()
                            } else {
                                //check is day between 1 day
                                val day = calculateDayBetweenDate(installFirst, date.time)
                                // Writing "second" moves the next call to the next step; "first"
                                // is never read again.
                                if (day > 1) {
                                    //show rate activity
                                    showRateActivity(context)
                                    prefs.edit().putLong(second, date.time).apply()
                                }
                            }
                        } else {
                            //if any install date to second interval
                            //check is day between 2 day
                            val day = calculateDayBetweenDate(installSecond, date.time)
                            if (day > 2) {
                                //show rate activity
                                showRateActivity(context)
                                //save install date to third interval
                                prefs.edit().putLong(third, date.time).apply()
                            }
                        }
                    } else {
                        //if any install date to third interval
                        //check is day between 3 day
                        val day = calculateDayBetweenDate(installThree, date.time)
                        if (day > 3) {
                            //show rate activity
                            showRateActivity(context)
                            //save install date to fourth interval
                            prefs.edit().putLong(fourth, date.time).apply()
                        }
                    }
                } else {
                    //get four install interval
                    //check is day between 15 day
                    val day = calculateDayBetweenDate(installFourth, date.time)
                    // The fourth timestamp is overwritten, so the 15-day prompt keeps repeating
                    // until a rated date exists.
                    if (day > 15) {
                        //show rate activity
                        showRateActivity(context)
                        //save install date to fourth interval
                        prefs.edit().putLong(fourth, date.time).apply()
                    }
                }
            } else {
                //if already rated date in shared preference
                //check is day btw 90 day
                val day = calculateDayBetweenDate(ratedDate, date.time)
                // Resets the rated timestamp so the next prompt is at least another 91 days away.
                if (day > 90) {
                    //show rate activity
                    showRateActivity(context)
                    //save rated date
                    prefs.edit().putLong(rated, date.time).apply()
                }
            }
        }
    }

}
