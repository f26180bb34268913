/*
 * Keeps calibration k and b values per channel in one map keyed by channel name plus "k" or "b",
 * e.g. "CTIPk". A missing entry reads as k = 1, b = 0.
 */
package com.my.jingtanyun.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 探头标定参数：每个通道(CTIP、FRIC、PORE、TILX、TILY、COND、TEMP、WAVE)的k和b
 */
public class DeviceDemarcateParam implements Serializable {
    private HashMap<String, BigDecimal> paramsCoefficient = new HashMap<>();//标定系数

    /**
     * @param kOrB "k" 或 "b"；未标定的通道 k = 1, b = 0
     */
    public BigDecimal getParamsCoefficient(String channel, String kOrB) {
        // Any kOrB other than "k" defaults to zero, and a stored null reads as the default.
        BigDecimal value = paramsCoefficient.get(channel + kOrB);
        if (value == null) {
            value = "k".equals(kOrB) ? BigDecimal.ONE : BigDecimal.ZERO;
        }
        return value;
    }

    public void setParamsCoefficient(String channel, String kOrB, BigDecimal value) {
        paramsCoefficient.put(channel + kOrB, value);
    }
}
