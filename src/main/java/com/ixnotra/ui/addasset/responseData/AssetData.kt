package com.ixnotra.ui.addasset.responseData

import android.os.Parcel
import android.os.Parcelable
import com.ixnotra.ui.addComponent.requestData.ComponentSensor
import com.ixnotra.ui.addComponent.requestData.SensorType
import com.ixnotra.ui.assetDetails.responseData.ComponentListResponse

/**
 * Every field has a non-null default (mostly "NA" or 0, with "" for Note and empty lists), so a
 * default instance parcels without nulls.
 */
data class AssetData(
    val DepartmentName: String = "NA",
    val CustomerName: String = "NA",
    val CustomerID: Int = 0,
    val DeviceID: Int = 0,
    val AssetID: Int = 0,
    val DepartmentID: Int = 0,
    val SiteID: Int = 0,
    val AssetTypeId: Int = 0,
    val AssetTypeName: String = "NA",
    val SiteName: String = "NA",
    val AssetDesc: String = "NA",
    val AssetAcquisitionTime: String = "NA",
    val Qrcode: String = "NA",
    val Section: String = "NA",
    val Note: String = "",
    val Lat: String = "NA",
    val Lng: String = "NA",
    val AssetCriticality: Int = 0,
    val AssetImprovementGoal: Int = 0,
    val AssetImpGoalNote: String = "NA",
    val Brand: String = "NA",
    val Speed: String = "NA",
    val PartNo: String = "NA",
    val sensorType: java.util.ArrayList<SensorType> = java.util.ArrayList(),
    var Components: ArrayList<ComponentListResponse> = java.util.ArrayList(),
    val AssetImages: ArrayList<String> = java.util.ArrayList(),
    val Sensors: ArrayList<ComponentSensor> = java.util.ArrayList()
) : Parcelable {

    /**
     * Parcel stores no field names, so this write order must match the read order in
     * createFromParcel exactly. Adding, removing or reordering one field shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(DepartmentName)
        parcel.writeString(CustomerName)
        parcel.writeInt(CustomerID)
        parcel.writeInt(DeviceID)
        parcel.writeInt(AssetID)
        parcel.writeInt(DepartmentID)
        parcel.writeInt(SiteID)
        parcel.writeInt(AssetTypeId)
        parcel.writeString(AssetTypeName)
        parcel.writeString(SiteName)
        parcel.writeString(AssetDesc)
        parcel.writeString(AssetAcquisitionTime)
        parcel.writeString(Qrcode)
        parcel.writeString(Section)
        parcel.writeString(Note)
        parcel.writeString(Lat)
        parcel.writeString(Lng)
        parcel.writeInt(AssetCriticality)
        parcel.writeInt(AssetImprovementGoal)
        parcel.writeString(AssetImpGoalNote)
        parcel.writeString(Brand)
        parcel.writeString(Speed)
        parcel.writeString(PartNo)
        // Each list is prefixed with its size so the reader knows how many items follow. An empty
        // list writes 0 and nothing else.
        parcel.writeInt(sensorType.size)
        // Each SensorType is written inline without a class name, so the reader must call
        // SensorType.CREATOR directly, in this same position.
        sensorType.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(Components.size)
        // Components use writeParcelable, which also writes the class name. They must be read back
        // with readParcelable, unlike the other lists, which are read directly through their
        // CREATOR.
        Components.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(AssetImages.size)
        AssetImages.forEach { parcel.writeString(it) }
        parcel.writeInt(Sensors.size)
        Sensors.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetData> {
        override fun createFromParcel(parcel: Parcel): AssetData {
            // The !! holds for parcels written by writeToParcel, since every String field is
            // non-null and writeString never received null.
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

            val sensorType = mutableListOf<SensorType>().apply {
                val size = parcel.readInt()
                repeat(size) { add(SensorType.CREATOR.createFromParcel(parcel)) }
            }

            val Components = mutableListOf<ComponentListResponse>().apply {
                val size = parcel.readInt()
                // The class loader resolves the class name that writeParcelable stored ahead of
                // each component.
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

            // Named arguments make the order here free, unlike the read order above.
            return AssetData(
                DepartmentName = DepartmentName,
                CustomerName = CustomerName,
                CustomerID = CustomerID,
                DeviceID = DeviceID,
                AssetID = AssetID,
                DepartmentID = DepartmentID,
                SiteID = SiteID,
                AssetTypeId = AssetTypeId,
                Brand = Brand,
                AssetTypeName = AssetTypeName,
                SiteName = SiteName,
                AssetDesc = AssetDesc,
                AssetAcquisitionTime = AssetAcquisitionTime,
                Qrcode = Qrcode,
                Section = Section,
                Note = Note,
                Lat = Lat,
                Lng = Lng,
                AssetCriticality = AssetCriticality,
                AssetImprovementGoal = AssetImprovementGoal,
                AssetImpGoalNote = AssetImpGoalNote,
                sensorType = sensorType as ArrayList<SensorType>,
                Speed = Speed,
                PartNo = PartNo,
                Components = Components as ArrayList<ComponentListResponse>,
                AssetImages = AssetImages as ArrayList<String>,
                Sensors = Sensors as ArrayList<ComponentSensor>
            )
        }

        override fun newArray(size: Int): Array<AssetData?> {
            return arrayOfNulls(size)
        }
    }
}
