/*
 * Pairs a role name with its numeric id, which Gson reads from the RoleName and UserRoleId keys.
 */
package com.ixnotra.ui.login.responseData

import com.google.gson.annotations.SerializedName

data class ObjUserRole(
    @SerializedName("RoleName") val roleName: String,
    @SerializedName("UserRoleId") val userRoleId: Int
)
