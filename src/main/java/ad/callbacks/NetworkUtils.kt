/*
 * Reads an IPv4 address from the device's network interfaces.
 */
package ad.callbacks

import android.app.Activity
import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkUtils {
    /** The device's first non-loopback IPv4 address, else "127.0.0.1". */
    fun getIpAddress(activity: Activity?): String = runCatching {
        // Anything thrown here, such as first finding no match, ends in getOrNull and the fallback
        // address.
        NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
            .first { it is Inet4Address && !it.isLoopbackAddress }.hostAddress
    }.getOrNull() ?: "127.0.0.1"
}
