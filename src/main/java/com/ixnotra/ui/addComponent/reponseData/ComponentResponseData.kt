package com.ixnotra.ui.addComponent.reponseData

/**
 * Unlike the name-unique response, Result carries a ComponentData object.
 */
data class ComponentResponseData(val Message: String, val ResponseCode: Int, val Result: ComponentData, val UserMessage: String)
