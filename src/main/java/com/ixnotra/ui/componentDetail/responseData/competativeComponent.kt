/*
 * Describes one competitor component parsed by Gson from JSON, and lets it pass between Android
 * components as a Parcelable. writeToParcel flattens the 21 properties into a Parcel in
 * declaration order, and Creator.createFromParcel rebuilds the object by reading them back in that
 * same order. Because of this, both lists must change together whenever a property is added,
 * removed or moved. The Boolean travels as an int, and every String is read back with a non-null
 * assertion.
 */
package com.ixnotra.ui.componentDetail.responseData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property except replacementComponentParameters has an explicit JSON key; that one is
 * matched by its property name under Gson's default naming.
 */
data class competativeComponent(
    @SerializedName("AITMaterialNo") val aITMaterialNo: Int,
    @SerializedName("AITStdDistCost") val aITStdDistCost: Int,
    @SerializedName("AltBrand") val altBrand: String,
    @SerializedName("AssetID") val assetID: Int,
    @SerializedName("CatalogNo") val catalogNo: String,
    @SerializedName("CompetatorComponentId") val competatorComponentId: Int,
    @SerializedName("ComponentID") val componentID: Int,
    @SerializedName("CurrentPartDescription") val currentPartDescription: String,
    @SerializedName("Description") val description: String,
    @SerializedName("DeviceID") val deviceID: Int,
    @SerializedName("GearBoxID") val gearBoxID: Int,
    @SerializedName("IsActive") val isActive: Boolean,
    @SerializedName("Model") val model: String,
    @SerializedName("MotorID") val motorID: Int,
    @SerializedName("Photo") val photo: String,
    @SerializedName("RegalAlternateGBID") val regalAlternateGBID: Int,
    @SerializedName("RegalAlternateMTRID") val regalAlternateMTRID: Int,
    @SerializedName("RegalMorseGearbox") val regalMorseGearbox: String,
    @SerializedName("ReplacementComponentID") val replacementComponentID: Int,
    @SerializedName("ReplacementComponentName") val replacementComponentName: String,
    val replacementComponentParameters: String
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<competativeComponent> = Creator()
    }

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
        /**
         * Parcel uses this when reading arrays; the slots start as null and are later filled
         * through createFromParcel.
         */
        override fun newArray(size: Int): Array<competativeComponent?> = arrayOfNulls(size)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Parcels are positional and carry no field names, so moving or dropping a write here shifts
     * every later read in createFromParcel onto the wrong value or type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(aITMaterialNo)
        dest.writeInt(aITStdDistCost)
        dest.writeString(altBrand)
        dest.writeInt(assetID)
        dest.writeString(catalogNo)
        dest.writeInt(competatorComponentId)
        dest.writeInt(componentID)
        dest.writeString(currentPartDescription)
        dest.writeString(description)
        dest.writeInt(deviceID)
        dest.writeInt(gearBoxID)
        // Encodes the flag as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt((if (isActive) 1 else 0))
        dest.writeString(model)
        dest.writeInt(motorID)
        dest.writeString(photo)
        dest.writeInt(regalAlternateGBID)
        dest.writeInt(regalAlternateMTRID)
        dest.writeString(regalMorseGearbox)
        dest.writeInt(replacementComponentID)
        dest.writeString(replacementComponentName)
        // If this string, or any other String written here, is null, the matching readString()!!
        // throws a NullPointerException during unparcelling.
        dest.writeString(replacementComponentParameters)
    }
}
