package com.ixnotra.ui.addComponent.reponseData

import android.os.Parcel
import android.os.Parcelable

data class ComponentSubValues(
    val BearingName: String = "",
    val BearingTypeId: Int,
    val HousingName: String = "",
    val HousingTypeId: Int,
    val LocationName: String = "",
    val LocationTypeId: Int,
    val TypeId: Int,
    val TypeName: String = "",
    val ConveyorReturnTypeId:Int,
    val ConveyorReturnTypeName: String = "",
    val LocationUseTypeId:Int, val LocationUseName: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Strings and ints alternate
     * irregularly, so adding, removing or reordering a field means changing both methods together.
     * Each readString()!! throws if a null string is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    /**
     * Write order must match the parcel constructor one for one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BearingName)
        parcel.writeInt(BearingTypeId)
        parcel.writeString(HousingName)
        parcel.writeInt(HousingTypeId)
        parcel.writeString(LocationName)
        parcel.writeInt(LocationTypeId)
        parcel.writeInt(TypeId)
        parcel.writeString(TypeName)
        parcel.writeInt(ConveyorReturnTypeId)
        parcel.writeString(ConveyorReturnTypeName)
        parcel.writeInt(LocationUseTypeId)
        parcel.writeString(LocationUseName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentSubValues> {
        override fun createFromParcel(parcel: Parcel): ComponentSubValues {
            return ComponentSubValues(parcel)
        }

        override fun newArray(size: Int): Array<ComponentSubValues?> {
            return arrayOfNulls(size)
        }
    }
}
