package com.ixnotra.ui.addComponent.reponseData

/**
 * Result defaults to false when a caller omits it.
 */
data class ComponentNameUniqueResponse(val Message: String, val ResponseCode: Int,val Result: Boolean=false, val UserMessage: String)
