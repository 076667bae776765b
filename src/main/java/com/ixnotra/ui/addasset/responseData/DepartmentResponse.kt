package com.ixnotra.ui.addasset.responseData

/**
 * Same envelope shape, with Result typed by a class named Result.
 */
data class DepartmentResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: Result,
    val UserMessage: String
)
