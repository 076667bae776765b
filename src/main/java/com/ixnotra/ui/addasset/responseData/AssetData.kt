/*
 * Carries one asset record between a JSON response and Android's Parcel format, so it can be
 * parsed from the server and then handed between components. Gson fills the constructor properties
 * by the keys in SerializedName. writeToParcel flattens every property into a Parcel in a fixed
 * sequence, and CREATOR.createFromParcel reads them back in exactly that sequence. Any property
 * added, removed or reordered must change both methods together, or every later value is read from
 * the wrong position.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import com.ixnotra.ui.addComponent.requestData.ComponentSensor
import com.ixnotra.ui.addComponent.requestData.SensorType
import com.ixnotra.ui.assetDetails.responseData.ComponentListResponse

/**
 * Defaults are "NA" for most text, an empty string for note, 0 for numbers and empty lists, so a
 * constructor call that omits a value still yields non-null properties. sensorType has no
 * SerializedName, so Gson matches it by its own property name. Only components is a var and can be
 * replaced after construction.
 */
data class AssetData(
    @SerializedName("DepartmentName") val departmentName: String = "NA",
    @SerializedName("CustomerName") val customerName: String = "NA",
    @SerializedName("CustomerID") val customerID: Int = 0,
    @SerializedName("DeviceID") val deviceID: Int = 0,
    @SerializedName("AssetID") val assetID: Int = 0,
    @SerializedName("DepartmentID") val departmentID: Int = 0,
    @SerializedName("SiteID") val siteID: Int = 0,
    @SerializedName("AssetTypeId") val assetTypeId: Int = 0,
    @SerializedName("AssetTypeName") val assetTypeName: String = "NA",
    @SerializedName("SiteName") val siteName: String = "NA",
    @SerializedName("AssetDesc") val assetDesc: String = "NA",
    @SerializedName("AssetAcquisitionTime") val assetAcquisitionTime: String = "NA",
    @SerializedName("Qrcode") val qrcode: String = "NA",
    @SerializedName("Section") val section: String = "NA",
    @SerializedName("Note") val note: String = "",
    @SerializedName("Lat") val lat: String = "NA",
    @SerializedName("Lng") val lng: String = "NA",
    @SerializedName("AssetCriticality") val assetCriticality: Int = 0,
    @SerializedName("AssetImprovementGoal") val assetImprovementGoal: Int = 0,
    @SerializedName("AssetImpGoalNote") val assetImpGoalNote: String = "NA",
    @SerializedName("Brand") val brand: String = "NA",
    @SerializedName("Speed") val speed: String = "NA",
    @SerializedName("PartNo") val partNo: String = "NA",
    val sensorType: java.util.ArrayList<SensorType> = java.util.ArrayList(),
    @SerializedName("Components") var components: ArrayList<ComponentListResponse> = java.util.ArrayList(),
    @SerializedName("AssetImages") val assetImages: ArrayList<String> = java.util.ArrayList(),
    @SerializedName("Sensors") val sensors: ArrayList<ComponentSensor> = java.util.ArrayList()
) : Parcelable {

    // Writes nine Int and eighteen String values in declaration order, then the four lists. The
    // strings are written from non-null properties, which is what lets the reader apply !! to each
    // readString.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(departmentName)
        parcel.writeString(customerName)
        parcel.writeInt(customerID)
        parcel.writeInt(deviceID)
        parcel.writeInt(assetID)
        parcel.writeInt(departmentID)
        parcel.writeInt(siteID)
        parcel.writeInt(assetTypeId)
        parcel.writeString(assetTypeName)
        parcel.writeString(siteName)
        parcel.writeString(assetDesc)
        parcel.writeString(assetAcquisitionTime)
        parcel.writeString(qrcode)
        parcel.writeString(section)
        parcel.writeString(note)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeInt(assetCriticality)
        parcel.writeInt(assetImprovementGoal)
        parcel.writeString(assetImpGoalNote)
        parcel.writeString(brand)
        parcel.writeString(speed)
        parcel.writeString(partNo)
        // Each list is written as its size followed by its elements, so the reader knows how many
        // to read; an empty list writes only a 0. SensorType and ComponentSensor elements write
        // their own fields directly with flags 0, with no class name in front.
        parcel.writeInt(sensorType.size)
        sensorType.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(components.size)
        // writeParcelable stores the element's class name before its data, unlike the two sensor
        // lists, so the reader must use readParcelable for this list.
        components.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(assetImages.size)
        assetImages.forEach { parcel.writeString(it) }
        parcel.writeInt(sensors.size)
        sensors.forEach { it.writeToParcel(parcel, 0) }
    }

    // Returns 0 because nothing written here is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // to rebuild Parcelable objects.
    companion object CREATOR : Parcelable.Creator<AssetData> {
        /**
         * Reads back in the writer's exact order. The !! calls throw if a string slot holds null,
         * which happens when the data came from a different write order.
         */
        override fun createFromParcel(parcel: Parcel): AssetData {
            val DepartmentName = parcel.readString()!!
            val CustomerName = parcel.readString()!!
            val CustomerID = parcel.readInt()
            val DeviceID = parcel.readInt()
            val AssetID = parcel.readInt()
            val DepartmentID = parcel.readInt()
            val SiteID = parcel.readInt()
            val AssetTypeId = parcel.readInt()
            val AssetTypeName = parcel.readString()!!
            val SiteName = parcel.readString()!!
            val AssetDesc = parcel.readString()!!
            val AssetAcquisitionTime = parcel.readString()!!
            val Qrcode = parcel.readString()!!
            val Section = parcel.readString()!!
            val Note = parcel.readString()!!
            val Lat = parcel.readString()!!
            val Lng = parcel.readString()!!
            val AssetCriticality = parcel.readInt()
            val AssetImprovementGoal = parcel.readInt()
            val AssetImpGoalNote = parcel.readString()!!
            val Brand = parcel.readString()!!
            val Speed = parcel.readString()!!
            val PartNo = parcel.readString()!!

            // Reads the count, then builds that many elements through SensorType.CREATOR. For
            // example, a stored count of 2 runs createFromParcel twice, each call consuming one
            // element's fields.
            val sensorType = mutableListOf<SensorType>().apply {
                val size = parcel.readInt()
                repeat(size) { add(SensorType.CREATOR.createFromParcel(parcel)) }
            }

            val Components = mutableListOf<ComponentListResponse>().apply {
                val size = parcel.readInt()
                // The class loader is passed so readParcelable can resolve the class name written
                // by writeParcelable. The !! fails if a null element was stored.
                repeat(size) { add(parcel.readParcelable(AssetData::class.java.classLoader)!!) }
            }

            val AssetImages = mutableListOf<String>().apply {
                val size = parcel.readInt()
                repeat(size) { add(parcel.readString()!!) }
            }

            val Sensors = mutableListOf<ComponentSensor>().apply {
                val size = parcel.readInt()
                repeat(size) { add(ComponentSensor.CREATOR.createFromParcel(parcel)) }
            }

            // The casts to ArrayList succeed because mutableListOf produces a java.util.ArrayList
            // on the JVM. Named arguments keep this call correct even though its order differs
            // from the reading order.
            return AssetData(
                departmentName = DepartmentName,
                customerName = CustomerName,
                customerID = CustomerID,
                deviceID = DeviceID,
                assetID = AssetID,
                departmentID = DepartmentID,
                siteID = SiteID,
                assetTypeId = AssetTypeId,
                brand = Brand,
                assetTypeName = AssetTypeName,
                siteName = SiteName,
                assetDesc = AssetDesc,
                assetAcquisitionTime = AssetAcquisitionTime,
                qrcode = Qrcode,
                section = Section,
                note = Note,
                lat = Lat,
                lng = Lng,
                assetCriticality = AssetCriticality,
                assetImprovementGoal = AssetImprovementGoal,
                assetImpGoalNote = AssetImpGoalNote,
                sensorType = sensorType as ArrayList<SensorType>,
                speed = Speed,
                partNo = PartNo,
                components = Components as ArrayList<ComponentListResponse>,
                assetImages = AssetImages as ArrayList<String>,
                sensors = Sensors as ArrayList<ComponentSensor>
            )
        }

        /**
         * Supplies the typed, null-filled array that Parcel needs when it reads arrays of
         * AssetData.
         */
        override fun newArray(size: Int): Array<AssetData?> {
            return arrayOfNulls(size)
        }
    }
}
