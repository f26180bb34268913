package com.my.jingtanyun.utils;

import java.math.BigDecimal;

/**
 * Decodes the fields of a probe or cross plate frame. A frame is ASCII text: a header, then
 * fields each led by "+" (or by "-" for a negative value), e.g. "A+100+20+5+18+300+40+50+1500+120".
 * A field holds a plain decimal number; anything else holds no number.
 */
public class DecodeUtils {

    /**
     * @return the number the field holds as a decimal string, "" when it holds none
     */
    public static String decode(String field) {
        try {
            return new BigDecimal(field.trim()).toPlainString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The depth counter is field 9, an integer count. A frame whose field 2 does not decode is
     * broken, and gives "" so that the last recorded depth is kept.
     */
    public static String decodeDepth(String field2, String field9) {
        if (decode(field2).equals("")) {
            return "";
        }
        try {
            return String.valueOf(new BigDecimal(field9.trim()).intValueExact());
        } catch (Exception e) {
            return "";
        }
    }
}
