/*
 * Collects the two platforms' ids, the pangle name and the debug flag through chained setters.
 * build then copies the current values into an AdConfig; ids left unset stay null and debug stays
 * false.
 */
package com.ps.ad.configs

/**
 * The private constructor leaves newBuilder as the only way to get a builder.
 */
class AdConfigBuilder private constructor() {
    private var pangleId: String? = null
    private var pangleName: String? = null
    private var gdtId: String? = null
    private var debug = false

    fun setPangleId(pangleId: String?) = apply { this.pangleId = pangleId }
    fun setPangleName(pangleName: String?) = apply { this.pangleName = pangleName }
    fun setGdtId(gdtId: String?) = apply { this.gdtId = gdtId }
    fun setDebug(debug: Boolean) = apply { this.debug = debug }
    fun build() = AdConfig(pangleId, pangleName, gdtId, debug)

    companion object {
        @JvmStatic
        fun newBuilder() = AdConfigBuilder()
    }
}
