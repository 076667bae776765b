/*
 * Password reset body: Gson writes annotated properties under their SerializedName keys, and
 * writes the unannotated username under its property name.
 */
package com.ixnotra.ui.resetPassword.data

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("UserID") val userId: String,
    val username: String,
    @SerializedName("OldPassword") val oldPassword: String,
    @SerializedName("ConfirmPassword") val confirmPassword: String,
    @SerializedName("Password") val password: String
)
