/*
 * Shows the message as a Toast of LENGTH_SHORT on the given context.
 */
package com.samsung.android.svoiceime.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts.
 */
public class ToastUtils {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
