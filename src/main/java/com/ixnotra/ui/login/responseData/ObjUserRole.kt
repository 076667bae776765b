package com.ixnotra.ui.login.responseData

/**
 * Read-only pairing of a role name with its integer id, both required and non-null.
 */
data class ObjUserRole(
    val RoleName: String,
    val UserRoleId: Int
)
