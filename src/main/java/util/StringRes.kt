package util

/** Text the screens set on their views. */
object StringRes {
    fun of(text: String): CharSequence = text
}
