/*
 * Mutable record of one trade: id, trade number, status, user phone, amount, goods name, extra
 * text, and order and update timestamps, each read and written through plain getters and setters
 * with no checks.
 */
package com.ps.rc.bean;

import com.ps.base.basic.PieceBase;

import java.math.BigInteger;
import java.sql.Timestamp;

public class Business extends PieceBase {
    /**
     * BigInteger holds ids beyond the range of long, and stays null until setId is called.
     */
    private BigInteger id;
    private String extra;
    private String tradeNo;
    private Timestamp createTime; //下单时间
    /**
     * Starts at -1, so a record whose status was never set reads -1 rather than 0.
     */
    private int tradeStatus = -1;
    private String phone; //用户号码
    /**
     * Kept as text, so callers must parse it before doing any arithmetic on it.
     */
    private String amt; //交易金额
    private String goodsName; //商品名称
    private Timestamp updateTime; //更新时间

    public String getAmt() {
        return amt;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getExtra() {
        return extra;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public BigInteger getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * Any int is stored as given, including -1 again.
     */
    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }
}
