package com.ixnotra.ui.componentDetail.responseData

import android.os.Parcel
import android.os.Parcelable

data class competativeComponent(
    val AITMaterialNo: Int,
    val AITStdDistCost: Int,
    val AltBrand: String,
    val AssetID: Int,
    val CatalogNo: String,
    val CompetatorComponentId: Int,
    val ComponentID: Int,
    val CurrentPartDescription: String,
    val Description: String,
    val DeviceID: Int,
    val GearBoxID: Int,
    val IsActive: Boolean,
    val Model: String,
    val MotorID: Int,
    val Photo: String,
    val RegalAlternateGBID: Int,
    val RegalAlternateMTRID: Int,
    val RegalMorseGearbox: String,
    val ReplacementComponentID: Int,
    val ReplacementComponentName: String,
    val replacementComponentParameters: String
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<competativeComponent> = Creator()
    }

    /**
     * Every string is read with !!, so a parcel holding a null string throws NullPointerException
     * here.
     */
    class Creator : Parcelable.Creator<competativeComponent> {
        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(source: Parcel): competativeComponent =

            competativeComponent(
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readInt() != 0,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!
            )
        override fun newArray(size: Int): Array<competativeComponent?> = arrayOfNulls(size)
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    /**
     * Write order must match the read order in createFromParcel; adding, removing or reordering a
     * field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(AITMaterialNo)
        dest.writeInt(AITStdDistCost)
        dest.writeString(AltBrand)
        dest.writeInt(AssetID)
        dest.writeString(CatalogNo)
        dest.writeInt(CompetatorComponentId)
        dest.writeInt(ComponentID)
        dest.writeString(CurrentPartDescription)
        dest.writeString(Description)
        dest.writeInt(DeviceID)
        dest.writeInt(GearBoxID)
        // The Boolean goes out as an int, 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt((if (IsActive) 1 else 0))
        dest.writeString(Model)
        dest.writeInt(MotorID)
        dest.writeString(Photo)
        dest.writeInt(RegalAlternateGBID)
        dest.writeInt(RegalAlternateMTRID)
        dest.writeString(RegalMorseGearbox)
        dest.writeInt(ReplacementComponentID)
        dest.writeString(ReplacementComponentName)
        dest.writeString(replacementComponentParameters)
    }
}
