/*
 * Holds a conveyor return type name and integer id taken from JSON keys by Gson, and flattens both
 * into a Parcel that CREATOR reads back in the same order.
 */
package com.ixnotra.ui.addComponent.requestData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ComponentConveyorReturnType (
    @SerializedName("ConveyorReturnTypeName") val conveyorReturnTypeName: String,
    @SerializedName("ConveyorReturnTypeId") val conveyorReturnTypeId: Int
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conveyorReturnTypeName)
        parcel.writeInt(conveyorReturnTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it compile to the static CREATOR field that Android looks
     * up when unparceling, and reading this type from a Parcel fails without that field.
     */
    companion object CREATOR : Parcelable.Creator<ComponentConveyorReturnType> {
        override fun createFromParcel(parcel: Parcel): ComponentConveyorReturnType {
            return ComponentConveyorReturnType(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ComponentConveyorReturnType?> {
            return arrayOfNulls(size)
        }
    }
}
