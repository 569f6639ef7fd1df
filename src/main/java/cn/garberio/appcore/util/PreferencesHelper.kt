/*
 * Reads and writes key-value settings in the private "config" preferences file; each save is
 * written in the background through apply().
 */
package cn.garberio.appcore.util

import android.content.Context

/**
 * The app's settings, kept in one SharedPreferences file. Missing ints read as 0 and missing
 * booleans as false.
 */
class PreferencesHelper(context: Context) {

    private val preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)

    /**
     * A missing key returns default, which is null unless given.
     */
    fun getStringConfig(key: String, default: String? = null): String? = preferences.getString(key, default)

    fun getIntConfig(key: String): Int = preferences.getInt(key, 0)

    fun getBooleanConfig(key: String): Boolean = preferences.getBoolean(key, false)

    /**
     * Saving a null string removes the key.
     */
    fun saveConfig(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun saveConfig(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun saveConfig(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun saveConfig(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * Removes every key in the file, not only the ones saved here.
     */
    fun clear() = preferences.edit().clear().apply()
}
