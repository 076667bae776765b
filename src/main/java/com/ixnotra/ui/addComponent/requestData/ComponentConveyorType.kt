/*
 * Pairs a conveyor type name with its integer id, mapped from JSON by Gson and written to and
 * rebuilt from a Parcel.
 */
package com.ixnotra.ui.addComponent.requestData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ComponentConveyorType (
    @SerializedName("TypeName") val typeName: String,
    @SerializedName("TypeId") val typeId: Int
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeName)
        parcel.writeInt(typeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentConveyorType> {
        override fun createFromParcel(parcel: Parcel): ComponentConveyorType {
            // Reads the string and then the int, matching the order in writeToParcel; the !!
            // throws if a null name was written.
            return ComponentConveyorType(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ComponentConveyorType?> {
            return arrayOfNulls(size)
        }
    }
}
