/*
 * Registers a ScreenBroadcastReceiver for screen on, screen off and user present, and sends each
 * broadcast once in that order. It checks that each broadcast reaches its listener method in
 * order, and that currentAction holds the action of the last one received.
 */
package com.ps.rc.receiver

import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import listener.ScreenStateListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenBroadcastReceiverTest {
    @Test
    fun forwardsScreenEventsAndRecordsTheLast() {
        val calls = mutableListOf<String>()
        val receiver = ScreenBroadcastReceiver(object : ScreenStateListener {
            override fun onScreenOn() { calls += "on" }
            override fun onScreenOff() { calls += "off" }
            override fun onUserPresent() { calls += "present" }
        })
        val actions = listOf(Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF, Intent.ACTION_USER_PRESENT)
        val context = RuntimeEnvironment.getApplication()
        context.registerReceiver(receiver, IntentFilter().apply { actions.forEach(::addAction) })
        actions.forEach { context.sendBroadcast(Intent(it)) }
        // Broadcasts are delivered through the main looper, so the listener calls appear only
        // after it is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("on", "off", "present"), calls)
        assertEquals(Intent.ACTION_USER_PRESENT, receiver.currentAction)
    }
}
