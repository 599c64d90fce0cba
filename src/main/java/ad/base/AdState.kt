package ad.base

/**
 * States a bean moves through; the controller sets all but LOADING.
 */
enum class AdState {
    /**
     * 加载中
     */
    LOADING,

    /**
     * 代表广告已经结束加载
     */
    LOADED,

    /**
     * 代表广告已经被渲染
     */
    RENDERED,

    /**
     * 代表广告加载/渲染失败
     */
    FAILED,

    /**
     * 代表广告已被展示
     */
    SHOWN,

    /**
     * 代表广告已被关闭
     */
    CLOSED;
}
