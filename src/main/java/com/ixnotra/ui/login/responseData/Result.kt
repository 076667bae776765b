/*
 * Holds one user record from a login response, which Gson fills by matching each JSON key in
 * @SerializedName to a constructor property. Callers read the fields directly, including the
 * nested ObjUserRole role object.
 */
package com.ixnotra.ui.login.responseData

import com.google.gson.annotations.SerializedName

/**
 * Some parameters have no default, so there is no no-arg constructor and Gson builds the object
 * without calling one. Kotlin defaults such as "" are then not applied, and a missing key leaves
 * even a non-null String field null. Any fields receive Gson's generic types, such as Double for
 * numbers, String, or LinkedTreeMap for objects.
 */
data class Result(
    @SerializedName("UserId") val userId: Int,
    @SerializedName("UserRoleID") val userRoleId: Int,
    @SerializedName("Username") val username: String? = "",
    @SerializedName("AddressLine1") val addressLine1: Any,
    @SerializedName("AddressLine2") val addressLine2: Any,
    @SerializedName("CityID") val cityID: Int,
    @SerializedName("CommunicationType") val communicationType: Int,
    @SerializedName("CountryID") val countryID: Int,
    @SerializedName("CountryShortName") val countryShortName: String = "",
    @SerializedName("CreatedBy") val createdBy: Int,
    @SerializedName("CreatedOn") val createdOn: String = "",
    @SerializedName("CustomerId") val customerID: Int,
    @SerializedName("CustomerName") val customerName: Any,
    @SerializedName("EmailId") val emailId: String? = "",
    @SerializedName("FirstName") val firstName: String? = "",
    @SerializedName("FirstTimeLogin") val firstTimeLogin: Boolean,
    @SerializedName("IsActive") val isActive: Boolean,
    @SerializedName("LastLogin") val lastLogin: String = "",
    @SerializedName("LastName") val lastName: String? = "",
    @SerializedName("MobileNumber") val mobileNumber: String = "",
    @SerializedName("ObjUserRole") val objUserRole: ObjUserRole,
    @SerializedName("Password") val password: String = "",
    @SerializedName("PinCode") val pinCode: String = "",
    @SerializedName("ProfilePicture") val profilePicture: String = "",
    @SerializedName("StateID") val stateID: Int,
    @SerializedName("UpdatedBy") val updatedBy: Int,
    @SerializedName("UpdatedOn") val updatedOn: String = "",
    @SerializedName("UserDtlsUpdate") val userDtlsUpdate: Boolean
)
