/*
 * Pairs an id with a name and writes both to a Parcel as an int and then a string; CREATOR reads
 * them back in that order.
 */
package com.ixnotra.ui.addasset.responseData

import android.os.Parcel
import android.os.Parcelable

data class CommonDropDown(
        val id: Int = 0,
        val name: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonDropDown> {
        override fun createFromParcel(parcel: Parcel): CommonDropDown {
            // The !! throws if the string slot is null; a name written by writeToParcel is never
            // null.
            return CommonDropDown(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CommonDropDown?> {
            return arrayOfNulls(size)
        }
    }
}
