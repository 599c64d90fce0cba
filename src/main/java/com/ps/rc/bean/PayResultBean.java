/*
 * Carries a coin count and a flag for one payment result.
 */
package com.ps.rc.bean;

import com.ps.base.bean.BasicBean;

/**
 * 支付结果bean
 */
public final class PayResultBean extends BasicBean {

    /**
     * Both fields are final and set only in the constructor, so the values never change.
     */
    private final int coin;
    private final boolean flag;


    public PayResultBean(int coin, boolean flag) {
        this.coin = coin;
        this.flag = flag;
    }

    public final int getCoin() {
        return coin;
    }

    public final boolean getFlag() {
        return flag;
    }
}
