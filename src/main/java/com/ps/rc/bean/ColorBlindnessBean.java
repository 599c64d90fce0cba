/*
 * Pairs the int source id of one colour-blindness test image with its answer text.
 */
package com.ps.rc.bean;

import com.ps.base.basic.PieceBase;

/**
 * 色盲测试图
 */
public class ColorBlindnessBean extends PieceBase {

    /**
     * Reads 0 until setSrcId is called.
     */
    private int srcId;
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public int getSrcId() {
        return srcId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setSrcId(int srcId) {
        this.srcId = srcId;
    }


}
