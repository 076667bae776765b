/*
 * Holds one entry of a component sub-list: bearing, housing, location, type, conveyor-return and
 * location-use ids, each with its name. Gson maps it from JSON, and it travels through a Parcel. A
 * Parcel carries no field names, so writeToParcel and the Parcel constructor must keep the same
 * order of twelve strings and ints.
 */
package com.ixnotra.ui.addComponent.reponseData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ComponentSubValues(
    @SerializedName("BearingName") val bearingName: String = "",
    @SerializedName("BearingTypeId") val bearingTypeId: Int,
    @SerializedName("HousingName") val housingName: String = "",
    @SerializedName("HousingTypeId") val housingTypeId: Int,
    @SerializedName("LocationName") val locationName: String = "",
    @SerializedName("LocationTypeId") val locationTypeId: Int,
    @SerializedName("TypeId") val typeId: Int,
    @SerializedName("TypeName") val typeName: String = "",
    @SerializedName("ConveyorReturnTypeId") val conveyorReturnTypeId:Int,
    @SerializedName("ConveyorReturnTypeName") val conveyorReturnTypeName: String = "",
    @SerializedName("LocationUseTypeId") val locationUseTypeId:Int, @SerializedName("LocationUseName") val locationUseName: String
) : Parcelable {
    /**
     * Reads the values back in writeToParcel's order; Kotlin evaluates the arguments left to
     * right. The !! on each readString throws a NullPointerException if a null string was written.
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
     * ComponentSubType calls this with flags 0 for each list element. Any field added here is
     * therefore nested inside the parent's parcel and must also be read back in the constructor
     * above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bearingName)
        parcel.writeInt(bearingTypeId)
        parcel.writeString(housingName)
        parcel.writeInt(housingTypeId)
        parcel.writeString(locationName)
        parcel.writeInt(locationTypeId)
        parcel.writeInt(typeId)
        parcel.writeString(typeName)
        parcel.writeInt(conveyorReturnTypeId)
        parcel.writeString(conveyorReturnTypeName)
        parcel.writeInt(locationUseTypeId)
        parcel.writeString(locationUseName)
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
