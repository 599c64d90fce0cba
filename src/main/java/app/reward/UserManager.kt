/*
 * Keeps the signed-in user and a few session flags in one process-wide companion object, so every
 * caller, from Kotlin or Java, reads and writes the same fields. setUser and clear change the
 * in-memory user, and clear also writes null under the preference key "user". The URL helpers join
 * the API base address with a page name.
 */
package app.reward

import android.provider.Settings
import app.network.ApiService
import com.ps.rc.bean.ParamsBean
import com.ps.rc.bean.UserInfoBean
import storage.PreferenceStore
import util.AppContextHolder

/** The signed-in user, the startup params and the app's web pages. */
class UserManager {
    companion object {
        private var current: UserInfoBean? = null
        private var kickedOut = false
        private var inForeground = false
        private var inputPhone = ""
        private var params: ParamsBean? = null
        var lat = ""
        var lon = ""

        /**
         * Returns the companion itself, so UserManager.instance.x and UserManager.x reach the same
         * state.
         */
        val instance: Companion get() = this

        /**
         * The getter is renamed on the JVM because it would otherwise have the same signature,
         * getUser(), as the static method below.
         */
        @get:JvmName("currentUserValue")
        val user: UserInfoBean? get() = current

        @JvmStatic fun getUser(): UserInfoBean? = current
        @JvmStatic fun getUserInfo(): UserInfoBean? = current
        @JvmStatic fun currentUser(): UserInfoBean? = current
        @JvmStatic fun getPhone(): String? = current?.phone

        @JvmStatic
        fun setUser(user: UserInfoBean?) {
            current = user
            // Only a non-null user clears the kicked-out flag; setting null leaves the flag as it
            // was.
            if (user != null) kickedOut = false
        }

        /** Signs out: the user in memory and the saved one. */
        @JvmStatic
        fun clear() {
            current = null
            // Neither the kicked-out flag nor the params are reset here.
            PreferenceStore.getInstance().putString("user", null)
        }

        @JvmStatic fun clearUserInfo() = clear()
        @JvmStatic fun isKickedOut() = kickedOut
        @JvmStatic fun setKickedOut(value: Boolean) { kickedOut = value }
        @JvmStatic fun setInForeground(value: Boolean) { inForeground = value }
        @JvmStatic fun setParams(value: ParamsBean) { params = value }
        @JvmStatic fun setInputPhone(phone: String) { inputPhone = phone }

        /** This device's id, sent with sign-ups, logins and every request. */
        @JvmStatic
        fun getIds(): String = Settings.Secure.getString(
            AppContextHolder.getAppContext()!!.contentResolver, Settings.Secure.ANDROID_ID
        ) ?: ""

        /**
         * Gives the same value as getIds: the ANDROID_ID setting, or an empty string when that is
         * null. Both throw if AppContextHolder has no context yet.
         */
        @JvmStatic fun getUserIds() = getIds()
        /**
         * This is plain concatenation, so the base URL must end with a slash for agreement.html to
         * become a path under it.
         */
        @JvmStatic fun getUserAgreementUrl() = ApiService.config.baseUrl() + "agreement.html"
        @JvmStatic fun getPrivacyUrl() = ApiService.config.baseUrl() + "privacy.html"
        @JvmStatic fun getPrivacyPolicyUrl() = getPrivacyUrl()
    }
}
