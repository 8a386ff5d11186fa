package com.sz90.xl.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;

import com.sz90.xl.databinding.MaskDialogBinding;

/**
 * A modal loading dialog on R.layout.mask_dialog. show() and close() may be called from any thread
 * and any number of times; the last call wins. Nothing is shown for a finished activity.
 */
public class LoadingManager {
    private static final String TAG = "LoadingManager";
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Dialog dialog;
    private volatile boolean wanted;

    public LoadingManager(Context context) {
        this.context = context;
    }

    public void show() {
        wanted = true;
        runOnMain(this::apply);
    }

    public void close() {
        wanted = false;
        runOnMain(this::apply);
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    // Brings the dialog to the state the last show() or close() asked for.
    private void apply() {
        Activity activity = findActivity(context);
        boolean alive = activity != null && !activity.isFinishing() && !activity.isDestroyed();
        if (wanted && alive) {
            if (dialog == null) {
                dialog = createDialog();
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window is already gone with its activity.
                Log.w(TAG, "close: " + e.getMessage());
            }
        }
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MaskDialogBinding binding = MaskDialogBinding.inflate(LayoutInflater.from(context));
        d.setContentView(binding.getRoot());
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Modal: Back and outside touches do not dismiss it.
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        return d;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
