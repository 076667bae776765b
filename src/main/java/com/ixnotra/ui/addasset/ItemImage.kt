/*
 * Holds one picture as source string, base64 text and optional bitmap.
 */
package com.ixnotra.ui.addasset

import android.graphics.Bitmap

data class ItemImage(
    var original: String? = "",
    var base64: String? = "",
    var bitmap: Bitmap? = null
)
