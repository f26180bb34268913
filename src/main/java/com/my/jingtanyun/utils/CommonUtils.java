package com.my.jingtanyun.utils;

public class CommonUtils {
    private static long lastClickTime;

    /**
     * @return true when called again within 500 ms of the last call that returned false
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
