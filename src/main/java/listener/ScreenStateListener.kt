package listener

/** What ScreenBroadcastReceiver forwards: screen on, screen off, user present (unlocked). */
interface ScreenStateListener {
    fun onScreenOn()
    fun onScreenOff()
    fun onUserPresent()
}
