/*
 * Names the states of an ad display screen: waiting, showing, shown, cancelled or closed.
 */
package ad.base

enum class UIAdState {

    /**
     * 代表着广告展示界面出于等待展示的状态
     */
    WAITING,

    /**
     * 代表着广告展示界面出于展示的状态
     */
    SHOWING,

    /**
     * 广告页面显示调用成功
     */
    SHOWN,

    /**
     * 代表着广告展示界面出于取消的状态
     */
    CANCEL,

    /**
     * 代表广告已经关闭
     */
    CLOSED
}
