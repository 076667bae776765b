package com.ixnotra.ui.login.responseData

/**
 * Defaults apply only when an argument is omitted; Username, EmailId, FirstName and LastName may
 * still be null, so readers must handle null.
 */
data class Result(
    val UserId: Int,
    val UserRoleID: Int,
    val Username: String? = "",
    val AddressLine1: Any,
    val AddressLine2: Any,
    val CityID: Int,
    val CommunicationType: Int,
    val CountryID: Int,
    val CountryShortName: String = "",
    val CreatedBy: Int,
    val CreatedOn: String = "",
    val CustomerId: Int,
    val CustomerName: Any,
    val EmailId: String? = "",
    val FirstName: String? = "",
    val FirstTimeLogin: Boolean,
    val IsActive: Boolean,
    val LastLogin: String = "",
    val LastName: String? = "",
    val MobileNumber: String = "",
    val ObjUserRole: ObjUserRole,
    val Password: String = "",
    val PinCode: String = "",
    val ProfilePicture: String = "",
    val StateID: Int,
    val UpdatedBy: Int,
    val UpdatedOn: String = "",
    val UserDtlsUpdate: Boolean
)
