/*
 * Holds the same trade fields as Business except the id, but declares no getters or setters for
 * them.
 */
package com.ps.rc.bean;

import com.ps.base.basic.PieceBase;

import java.sql.Timestamp;

public class BusinessBean extends PieceBase {
    private String extra;
    private String tradeNo;
    private Timestamp createTime; //下单时间
    /**
     * Starts at -1, matching the default in Business.
     */
    private int tradeStatus = -1;
    private String phone; //用户号码
    private String amt; //交易金额
    private String goodsName; //商品名称
    private Timestamp updateTime; //更新时间
}
