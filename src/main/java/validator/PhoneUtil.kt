/*
 * Checks phone numbers and e-mail addresses with two full-match regexes; null fails every check.
 */
package validator

/** Phone and e-mail checks. */
object PhoneUtil {
    /**
     * This needs eleven digits, starting with 1 and then 3 to 9: 13812345678 passes, 12812345678
     * fails.
     */
    private val PHONE = Regex("^1[3-9]\\d{9}$")
    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+$")

    fun isPhoneValid(phone: String?) = phone != null && PHONE.matches(phone)
    fun isPhone(phone: String?) = isPhoneValid(phone)
    fun isEmailValid(email: String?) = email != null && EMAIL.matches(email)

    /** The register screen checks its e-mail field with this one. */
    fun isValid(email: String?) = isEmailValid(email)

    object Validator {
        @JvmStatic fun isValidPhone(phone: String?) = isPhoneValid(phone)
        @JvmStatic fun isValid(phone: String?) = isPhoneValid(phone)
        @JvmStatic fun isValidEmail(email: String?) = isEmailValid(email)
    }
}
