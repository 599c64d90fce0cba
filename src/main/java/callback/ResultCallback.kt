package callback

/** A dialog's or helper's answer: "ok", "cancel", "pop", or the text entered. */
interface ResultCallback {
    fun onResult(result: String)
}
