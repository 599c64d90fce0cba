package callback

/** Told when the ad SDKs are initialised (AdInitializer.start). */
interface AdCallback {
    fun onLoad(success: Boolean)
}
