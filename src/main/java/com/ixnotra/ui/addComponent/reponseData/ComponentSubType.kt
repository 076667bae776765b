/*
 * Holds a named sub-list of ComponentSubValues, filled from JSON by Gson and passed between
 * Android components as a Parcelable. Writing puts the name first, then the list size, then each
 * value in order. The Parcel constructor reads in that same order, so the two must change together
 * or every later field is misread.
 */
package com.ixnotra.ui.addComponent.reponseData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ComponentSubType(@SerializedName("ComponentSubListName") val componentSubListName: String, @SerializedName("ComponentSubListValues") val componentSubListValues: List<ComponentSubValues> = ArrayList()) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ArrayList<ComponentSubValues>().apply {
            // The range bound calls readInt only once, so a written size of 3 makes the loop read
            // exactly three values from the parcel.
            for (i in 0 until parcel.readInt()) {
                add(ComponentSubValues.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(componentSubListName)
        parcel.writeInt(componentSubListValues.size)
        componentSubListValues.forEach{it.writeToParcel(parcel,0)}
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentSubType> {
        override fun createFromParcel(parcel: Parcel): ComponentSubType {
            return ComponentSubType(parcel)
        }

        override fun newArray(size: Int): Array<ComponentSubType?> {
            return arrayOfNulls(size)
        }
    }

}
