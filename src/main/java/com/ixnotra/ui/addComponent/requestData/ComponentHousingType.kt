/*
 * Holds a housing name and integer id mapped from JSON by Gson, and flattens both into a Parcel
 * for Android to rebuild later.
 */
package com.ixnotra.ui.addComponent.requestData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ComponentHousingType (
    @SerializedName("HousingName") val housingName: String,
    @SerializedName("HousingTypeId") val housingTypeId: Int
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(housingName)
        parcel.writeInt(housingTypeId)
    }

    /**
     * Returns 0 because the parceled values are only a string and an int, with no file descriptors
     * to flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentHousingType> {
        override fun createFromParcel(parcel: Parcel): ComponentHousingType {
            return ComponentHousingType(parcel.readString()!!, parcel.readInt())
        }

        /**
         * Parcel calls this to allocate a typed array of the given size before filling it, and
         * every slot starts as null.
         */
        override fun newArray(size: Int): Array<ComponentHousingType?> {
            return arrayOfNulls(size)
        }
    }
}
