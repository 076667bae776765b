/*
 * Pairs a location name with its integer id, filled by Gson from the JSON keys shown, and lets
 * Android write it to and rebuild it from a Parcel.
 */
package com.ixnotra.ui.addComponent.requestData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ComponentLocationType (
    @SerializedName("LocationName") val locationName: String,
    @SerializedName("LocationTypeId") val locationTypeId: Int
): Parcelable {

    /**
     * The name is written before the id, and createFromParcel depends on that order to read each
     * value back into the right field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationName)
        parcel.writeInt(locationTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentLocationType> {
        override fun createFromParcel(parcel: Parcel): ComponentLocationType {
            return ComponentLocationType(parcel.readString()!!, parcel.readInt())
        }

        /**
         * Gives Parcel a nullable array of the requested size, which it fills when it reads an
         * array of this type.
         */
        override fun newArray(size: Int): Array<ComponentLocationType?> {
            return arrayOfNulls(size)
        }
    }
}
