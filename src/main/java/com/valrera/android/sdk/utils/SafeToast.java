/*
 * Shows a toast for the given context, text and duration in one static call.
 */
package com.valrera.android.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public class SafeToast {

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
