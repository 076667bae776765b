/*
 * Holds one location-use choice parsed from JSON through Gson's SerializedName keys and makes it
 * Parcelable so it can be passed between Android components. writeToParcel and CREATOR must agree
 * on field order: the name string first, then the integer id.
 */
package com.ixnotra.ui.addComponent.requestData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ComponentLocationUseType(
    @SerializedName("LocationUseName") val locationUseName: String,
    @SerializedName("LocationUseTypeId") val locationUseTypeId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationUseName)
        parcel.writeInt(locationUseTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentLocationUseType> {
        override fun createFromParcel(parcel: Parcel): ComponentLocationUseType {
            // Reads in the same order writeToParcel wrote; the !! throws if the name slot held a
            // null string.
            return ComponentLocationUseType(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ComponentLocationUseType?> {
            return arrayOfNulls(size)
        }
    }

}
