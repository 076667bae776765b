/*
 * Holds the data of one component as a single mutable object, which Gson turns into JSON under the
 * key names given in each SerializedName annotation. Every property has a default, so callers can
 * build an empty instance and then set only the fields they need. Nested values such as the
 * bearing, conveyor, housing and location types are whole objects, so they become nested JSON
 * objects. Image lists and sensors are sent as JSON arrays, and a default list is empty rather
 * than null. No method here enforces order or validation, so any required field must be filled in
 * before the object is sent.
 */
package com.ixnotra.ui.addComponent.requestData

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also gives the class a no-argument
 * constructor, and a fresh instance has empty strings, zero numbers, false flags and empty lists.
 * The one exception is componentId, which starts as the string "0". The nested type fields each
 * start as an object built from an empty string and zero, never as null. The
 * componentAcquisitionTime property has no SerializedName annotation, so Gson writes it under its
 * Kotlin field name unless a naming policy is set. Being a data class, it also gets equals,
 * hashCode and copy from every property listed.
 */
data class AddComponentRequestData(
    @SerializedName("DeviceID") var deviceID: String = "",
    @SerializedName("ComponentId") var componentId: String = "0",
    @SerializedName("ComponentImages64") var componentImages64: ArrayList<String> = arrayListOf(),
    @SerializedName("Brand") var brand: String = "",
    @SerializedName("PartNo") var partNo: String = "",
    @SerializedName("ComponentName") var componentName: String = "",
    @SerializedName("Speed") var speed: String = "",
    @SerializedName("Criticality") var criticality: Int = 0,
    @SerializedName("Note") var note: String = "",
    @SerializedName("CreatedBy") var createdBy: String = "",
    @SerializedName("Qrcode") var qrcode: String = "",
    @SerializedName("ComponentTypeId") var componentTypeId: Int = 0,
    @SerializedName("SensorID") var sensorID: String = "",
    @SerializedName("SensorDesc") var sensorDesc: String = "",
    @SerializedName("InstDate") var instDate:String = "",
    var componentAcquisitionTime: String = "",
    @SerializedName("Action") var action: String = "",
    @SerializedName("AssetDescription") var assetDescription: String = "",
    @SerializedName("AssetType") var assetType: String = "",
    @SerializedName("AssetTypeId") var assetTypeId: Int = 0,
    @SerializedName("BoreSize") var boreSize: String = "",
    @SerializedName("ComponentBearingType") var componentBearingType: ComponentBearingType = ComponentBearingType("", 0),
    @SerializedName("ComponentConveyorReturnType") var componentConveyorReturnType: ComponentConveyorReturnType = ComponentConveyorReturnType("", 0),
    @SerializedName("ComponentConveyorType") var componentConveyorType: ComponentConveyorType = ComponentConveyorType("", 0),
    @SerializedName("ComponentHousingType") var componentHousingType: ComponentHousingType = ComponentHousingType("", 0),
    @SerializedName("ComponentImages") var componentImages: ArrayList<String> = arrayListOf(),
    @SerializedName("ComponentLocationType") var componentLocationType: ComponentLocationType = ComponentLocationType("", 0),
    @SerializedName("ComponentLocationUseType") var componentLocationUseType: ComponentLocationUseType = ComponentLocationUseType("", 0),
    @SerializedName("ComponentParameters") var componentParameters: String = "",
    @SerializedName("ComponentQuantity") var componentQuantity: String = "",
    @SerializedName("ComponentSensors") var componentSensors: ArrayList<ComponentSensor> = arrayListOf(),
    @SerializedName("ComponentType") var componentType: String = "",
    @SerializedName("CreatedOn") var createdOn: String = "",
    @SerializedName("CustomerID") var customerID: Int = 0,
    @SerializedName("DepartmentName") var departmentName: String = "",
    @SerializedName("Description") var description: String = "",
    @SerializedName("ERPNumber") var eRPNumber: String = "",
    @SerializedName("ImagePath") var imagePath: String = "",
    @SerializedName("InnerRingLockMethod") var innerRingLockMethod: String = "",
    @SerializedName("Interchange") var interchange: String = "",
    @SerializedName("IsActive") var isActive: Boolean = false,
    @SerializedName("IsAlternateComponent") var isAlternateComponent: Boolean = false,
    @SerializedName("MaterialType") var materialType: String = "",
    @SerializedName("Model") var model: String = "",
    @SerializedName("MountBoltCenters") var mountBoltCenters: String = "",
    @SerializedName("Nomenclature") var nomenclature: String = "",
    @SerializedName("NumberofTeeth") var numberofTeeth: String = "",
    @SerializedName("Pitch") var pitch: String = "",
    @SerializedName("Ratio") var ratio: String = "",
    @SerializedName("StoreLocation") var storeLocation: String = "",
    @SerializedName("Thickness") var thickness: String = "",
    @SerializedName("Width") var width: String = ""
)
