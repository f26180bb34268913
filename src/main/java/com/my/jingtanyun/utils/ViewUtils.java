package com.my.jingtanyun.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ViewUtils {

    /**
     * Shows a toast and takes it away after about durationMs.
     */
    public static void makeToast(Context context, String msg, int durationMs) {
        final Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, durationMs);
    }
}
