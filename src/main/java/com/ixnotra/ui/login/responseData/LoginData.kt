/*
 * Holds a token response: the access token, its type and its expiry as a Long.
 */
package com.ixnotra.ui.login.responseData

data class LoginData(
    var access_token: String,
    var token_type: String,
    var expires_in:Long
)
