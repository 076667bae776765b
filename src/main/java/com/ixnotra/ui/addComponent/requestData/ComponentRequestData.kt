/*
 * Holds one component record as a flat set of Gson-mapped properties, with each @SerializedName
 * giving the PascalCase JSON key for its Kotlin property. Nested types such as the bearing,
 * conveyor, housing and location types, and the sensor list, are written as JSON objects and
 * arrays. Fields declared as Any accept any value that Gson can serialize. When Gson reads such a
 * field back, it fills it with its own generic types, such as maps, lists, doubles or strings, so
 * callers must check the runtime type before using it.
 */
package com.ixnotra.ui.addComponent.requestData

import com.google.gson.annotations.SerializedName

data class ComponentRequestData(

    @SerializedName("Action") val action: Any,
    @SerializedName("AssetDescription") val assetDescription: String,
    @SerializedName("AssetType") val assetType: String,
    @SerializedName("AssetTypeId") val assetTypeId: Int,
    @SerializedName("BoreSize") val boreSize: String,
    @SerializedName("Brand") val brand: String,
    @SerializedName("ComponentBearingType") val componentBearingType: ComponentBearingType,
    @SerializedName("ComponentConveyorReturnType") val componentConveyorReturnType: ComponentConveyorReturnType,
    @SerializedName("ComponentConveyorType") val componentConveyorType: ComponentConveyorType,
    @SerializedName("ComponentHousingType") val componentHousingType: ComponentHousingType,
    @SerializedName("ComponentImages") val componentImages: Any,
    @SerializedName("ComponentImages64") val componentImages64: Any,
    @SerializedName("ComponentLocationType") val componentLocationType: ComponentLocationType,
    @SerializedName("ComponentLocationUseType") val componentLocationUseType: ComponentLocationUseType,
    @SerializedName("ComponentName") val componentName: String,
    @SerializedName("ComponentParameters") val componentParameters: Any,
    @SerializedName("ComponentQuantity") val componentQuantity: Int,
    @SerializedName("ComponentSensors") val componentSensors: List<ComponentSensor>,
    @SerializedName("ComponentType") val componentType: Any,
    @SerializedName("ComponentTypeId") val componentTypeID: Int,
    @SerializedName("CreatedBy") val createdBy: Int,
    @SerializedName("CreatedOn") val createdOn: String,
    @SerializedName("Criticality") val criticality: Int,
    @SerializedName("CustomerID") val customerID: Int,
    @SerializedName("DepartmentName") val departmentName: String,
    @SerializedName("Description") val description: Any,
    @SerializedName("DeviceID") val deviceID: Int,
    @SerializedName("ERPNumber") val eRPNumber: String,
    @SerializedName("ImagePath") val imagePath: Any,
    @SerializedName("InnerRingLockMethod") val innerRingLockMethod: String,
    @SerializedName("InstDate") val instDate: Any,
    @SerializedName("Interchange") val interchange: String,
    @SerializedName("IsActive") val isActive: Boolean,
    @SerializedName("IsAlternateComponent") val isAlternateComponent: Boolean,
    @SerializedName("MaterialType") val materialType: String,
    @SerializedName("Model") val model: Any,
    @SerializedName("MountBoltCenters") val mountBoltCenters: String,
    @SerializedName("Nomenclature") val nomenclature: String,
    @SerializedName("Note") val note: String,
    @SerializedName("NumberofTeeth") val numberofTeeth: Int,
    @SerializedName("PartNo") val partNo: String,
    @SerializedName("Pitch") val pitch: String,
    @SerializedName("Qrcode") val qrCode: String,
    @SerializedName("SensorDesc") val sensorDesc: String,
    @SerializedName("SensorID") val sensorID: String,
    @SerializedName("Speed") val speed: Int,
    @SerializedName("StoreLocation") val storeLocation: String,
    @SerializedName("Thickness") val thickness: String,
    @SerializedName("Width") val width: Int,
    val componentAcquisitionTime: String

)
