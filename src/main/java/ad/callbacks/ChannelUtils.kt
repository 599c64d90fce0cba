package ad.callbacks

/** The same channel helper under the name HeaderInterceptor uses. */
typealias ChannelUtils = AdSizeCalculator
