package com.ixnotra.ui.addasset.requestData

/**
 * Entity names default to Site as source and Department as destination.
 */
data class DepartmentRequestData(
    var UserID: String,
    var SourceID: String,
    var DestinationEntity: String = "Department",
    var SourceEntity: String = "Site",

    )
