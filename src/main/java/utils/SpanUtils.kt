/*
 * Colours a whole string with one foreground colour span for use as a label.
 */
package utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Styled text for labels. */
object SpanUtils {
    fun colorText(text: String, color: Int): CharSequence = SpannableString(text).apply {
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
