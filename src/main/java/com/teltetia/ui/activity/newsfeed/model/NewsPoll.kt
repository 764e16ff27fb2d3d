/*
 * Holds a poll's ids, question and options, plus a map from a string key to a set of int ids that
 * LinkedHashMap keeps in insertion order.
 */
package com.teltetia.ui.activity.newsfeed.model

import android.os.Parcel
import android.os.Parcelable
import com.teltetia.data.model.news.poll.OptionList
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

class NewsPoll() : Parcelable, Serializable {
    var id : Int = 0
    var pollId : Int = 0
    var question : String = ""
    var optionList : List<OptionList> = ArrayList()
    var optionOwnerIds: MutableMap<String,MutableSet<Int>> = LinkedHashMap()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the int 1; createFromParcel reads exactly that one int and returns a NewsPoll
     * with default fields, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<NewsPoll> {
        override fun createFromParcel(parcel: Parcel): NewsPoll {
            parcel.readInt()
            return NewsPoll()
        }

        override fun newArray(size: Int): Array<NewsPoll?> {
            return arrayOfNulls<NewsPoll>(size)
        }
    }
}
