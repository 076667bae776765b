package com.ixnotra.ui.resetPassword.data

/**
 * Generated equality, hashing and toString cover all five fields, passwords included.
 */
data class ResetPasswordRequest(
    val UserID: String,
    val username: String,
    val OldPassword: String,
    val ConfirmPassword: String,
    val Password: String
)
