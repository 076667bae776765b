package com.ixnotra.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/** The app's key-value store (user, token, the chosen enterprise/site/department, BLE state). */
class IxnoTraCache(private val sharedPreferences: SharedPreferences) {

    /** The same store as the injected one (the default preferences), for the bottom sheets. */
    constructor(context: Context) : this(PreferenceManager.getDefaultSharedPreferences(context))

    fun getString(key: String): String? = sharedPreferences.getString(key, null)

    fun setString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String): Boolean = sharedPreferences.getBoolean(key, false)

    fun setBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun ClearAllPrefences() {
        sharedPreferences.edit().clear().apply()
    }
}
