/*
 * Holds a bearing name and its integer id, read from JSON by Gson, and writes both into an Android
 * Parcel so an instance can be rebuilt from it.
 */
package com.ixnotra.ui.addComponent.requestData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ComponentBearingType (
    @SerializedName("BearingName") val bearingName: String,
    @SerializedName("BearingTypeId") val bearingTypeId: Int
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The string goes first and the int second, and createFromParcel reads them in this same
        // order, so reordering either side garbles both values.
        parcel.writeString(bearingName)
        parcel.writeInt(bearingTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentBearingType> {
        override fun createFromParcel(parcel: Parcel): ComponentBearingType {
            return ComponentBearingType(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ComponentBearingType?> {
            return arrayOfNulls(size)
        }
    }
}
