/*
 * Decimal arithmetic on BigDecimal that returns plain strings, rounding half up where a scale is
 * given.
 */
package com.my.jingtanyun.utils;

import java.math.BigDecimal;

/**
 * 精确的小数运算，数值以字符串保存
 */
public class ArithUtil {

    /**
     * 精确乘法，返回完整的积
     */
    public static String mul(double v1, double v2) {
        // Double.toString keeps the shortest decimal form, so mul(0.1, 3) multiplies 0.1 by 3.0
        // and gives "0.30".
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).toPlainString();
    }

    /**
     * 乘法，四舍五入保留scale位小数
     */
    public static String mul(double v1, double v2, int scale) {
        // mul(1.25, 1, 1) gives 1.250 before rounding and "1.3" after.
        return new BigDecimal(mul(v1, v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 精确减法
     */
    public static String sub(String v1, String v2) {
        // A string that is not a decimal number throws NumberFormatException.
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).toPlainString();
    }

    /**
     * 减法，四舍五入保留scale位小数
     */
    public static String sub(String v1, String v2, int scale) {
        return new BigDecimal(sub(v1, v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 加法，四舍五入保留scale位小数
     */
    public static String add(String v1, String v2, int scale) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
