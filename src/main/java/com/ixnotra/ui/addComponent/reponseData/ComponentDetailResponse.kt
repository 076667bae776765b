package com.ixnotra.ui.addComponent.reponseData

/**
 * Unlike AddComponentResponse, Result here is typed as a list of ResultComponent.
 */
data class ComponentDetailResponse(
    val Result: List<ResultComponent>,
    val ResponseCode: Int,
    val Message: String,
    val UserMessage: String
)
