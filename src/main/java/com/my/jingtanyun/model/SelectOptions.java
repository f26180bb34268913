/*
 * Wraps one collected channel name, fixed at construction and read through getValue.
 */
package com.my.jingtanyun.model;

import java.io.Serializable;

/**
 * 采集的通道
 */
public class SelectOptions implements Serializable {
    private String value;//通道值，如 CTIP、TILX|TILY

    public SelectOptions(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
