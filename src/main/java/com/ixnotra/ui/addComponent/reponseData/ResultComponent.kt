package com.ixnotra.ui.addComponent.reponseData

/**
 * All 31 fields are non-null with no defaults, so every value must be supplied. Equality, copy and
 * componentN cover every field in declared order, so reordering changes destructuring results.
 */
data class ResultComponent (
             val ComponentID: Int,
             val ComponentType: String,
             val ComponentName: String,
             val ComponentTypeId: Int,
             val Description: String,
             val DeviceID: Int,
             val PartNo: String,
             val Brand: String,
             val IsActive: Boolean,
             val Model: String,
             val CreatedOn: String,
             val CreatedBy: Int,
             val Criticality: Int,
             val Action: String,
             val IsAlternateComponent: Boolean,
             val ComponentParameters: String,
             val ImagePath: String,
             val Speed: Int,
             val ComponentImages: List<String>,
             val ComponentImages64: String,
             val Note: String,
             val Qrcode: String,
             val SensorID: String,
             val SensorDesc: String,
             val DepartmentName: String,
             val AssetDescription: String,
             val InstDate: String,
             val CustomerID: Int,
             val ComponentAcquisitionTime:String,
             val AssetTypeId:Int,
             val AssetType:String)
