/*
 * Wraps one private SharedPreferences file named "rc" with typed getters and setters that write
 * asynchronously through apply(). getInstance needs AppContextHolder to have been initialised, or
 * the !! throws.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import util.AppContextHolder

/** The app's saved settings: one SharedPreferences file for every caller. */
class PreferenceStore private constructor(private val prefs: SharedPreferences) {

    fun getBoolean(key: String, def: Boolean) = prefs.getBoolean(key, def)
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    fun getString(key: String): String? = prefs.getString(key, null)
    /**
     * Android's getString returns a nullable type, so the elvis keeps this overload's result
     * non-null.
     */
    fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def
    fun getStringOrDefault(key: String, def: String) = getString(key, def)
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    fun getProperty(key: String, def: Long) = prefs.getLong(key, def)
    fun get(key: String, def: Long) = getProperty(key, def)

    /**
     * The runtime type picks the editor call: Long, then Int, then Boolean. Anything else is
     * stored as its text, so put("n", 5) writes an int that getProperty can't read, and put("n",
     * 5L) is needed. A null value removes the key.
     */
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }

    companion object {
        /**
         * Each call makes a new wrapper, but Android hands back the same SharedPreferences object
         * for the same name.
         */
        @JvmStatic
        fun getInstance() = PreferenceStore(
            AppContextHolder.getAppContext()!!.getSharedPreferences("rc", Context.MODE_PRIVATE)
        )
    }
}
