/*
 * Mutable login request holding username, password and grant type, each defaulting to an empty
 * string.
 */
package com.ixnotra.ui.login.requestData

data class LoginRequestData (
    var username : String = "",
    var password : String = "",
    var grant_type : String = ""
    )
