/*
 * Shows short toasts, and a two-button confirm/cancel alert dialog whose buttons report back
 * through DialogCallback.
 */
package com.sz90.xl.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sz90.xl.R;

public class ToastUtil {

    public static void show(Context context, String message) {
        // Posting to the main looper lets callers use this from any thread; the toast appears
        // after a 500 ms delay.
        new Handler(Looper.getMainLooper()).postDelayed(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show(), 500);
    }

    public static void showDialog(Context context, String title, String message, boolean isCancelable, DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title);
        builder.setMessage(message);

        // A null callback is allowed, and the dialog still closes.
        builder.setPositiveButton(context.getString(R.string.confirm), ((dialog, which) -> {
            if (callback != null) {
                callback.onConfirm();
            }
            dialog.dismiss();
        }));
        builder.setNegativeButton(context.getString(R.string.cancel), ((dialog, which) -> {
            if (callback != null) {
                callback.onCancel();
            }
            dialog.dismiss();
        }));

        // When false, the back button and taps outside do not close the dialog, so it can only be
        // closed with its two buttons.
        builder.setCancelable(isCancelable);

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

}
