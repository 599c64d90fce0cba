package app.reward

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

/** The API client speaks TLS where the address is https and plain text where it is http. */
object SslConfigurator {
    fun configure(builder: OkHttpClient.Builder) {
        builder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
    }
}
