/*
 * Wraps a progress HUD that moves through three phases: a spinning indicator with a label and
 * detail, an optional timeout that turns it into a failure result, and a result icon that
 * dismisses itself after a delay. One Handler, created on the constructing thread, holds at most
 * one pending timeout and one pending dismissal, because each is removed before it is posted again
 * and each field is cleared when its task runs or is cancelled. Showing progress cancels a pending
 * dismissal, and showing a result cancels a pending timeout, so a late task from an earlier phase
 * cannot cut short the current one.
 */
package com.rennero.sellquick.atslibrary;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.kaopiz.kprogresshud.KProgressHUD;

public class Spinner extends KProgressHUD {

    private Context mContext;
    private Handler handler;
    private Runnable timeoutRunnable;
    private Runnable dismissRunnable;

    public Spinner(Context context) {
        super(context);
        this.mContext = context;
        this.handler = new Handler();
        setStyle(Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    public void updateResultHud(String result, long dismissTime, String message, String detail) {
        // A result supersedes any running timeout, so the timeout cannot later overwrite this
        // result with its failure message.
        cancelTimeout();
        if (!isShowing()) {
            setAndShowHud(message, detail);
        }
        setCustomView(getImageView(result))
                .setLabel(message)
                .setDetailsLabel(detail);

        // The dismissal is tracked so that showing the HUD again cancels it.
        if (dismissRunnable != null) {
            handler.removeCallbacks(dismissRunnable);
        }
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                dismissRunnable = null;
                // Restores the spinner style before dismissing, ready for the next progress
                // display.
                setStyle(Style.SPIN_INDETERMINATE);
                dismiss();
            }
        };
        handler.postDelayed(dismissRunnable, dismissTime);
    }

    public void updateResultHud(String result, long delayMillis) {
        cancelTimeout();
        if (!isShowing()) {
            // The label is briefly set to the result text here, then cleared just below, so only
            // the icon remains.
            setAndShowHud(result, null);
        }
        setCustomView(getImageView(result))
                .setDetailsLabel(null)
                .setLabel(null);

        if (dismissRunnable != null) {
            handler.removeCallbacks(dismissRunnable);
        }
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                dismissRunnable = null;
                setStyle(Style.SPIN_INDETERMINATE);
                dismiss();
            }
        };
        handler.postDelayed(dismissRunnable, delayMillis);
    }

    private ImageView getImageView(String result) {
        ImageView imageView = new ImageView(mContext);
        // Only the exact string "success" gets the tick. Any other value gets the cross, and a
        // null result throws.
        if (result.equals("success")) {
            imageView.setImageResource(R.drawable.success_tick);
        } else {
            imageView.setImageResource(R.drawable.failure_cross);
        }
        return imageView;
    }

    public void setAndShowHud(String header, String status) {
        // Drops a pending dismissal so that a result shown moments ago does not close this new
        // progress display.
        cancelDismiss();
        setLabel(header)
                .setDetailsLabel(status);
        if (!isShowing()) {
            show();
        }
    }

    public void hudWithTimeOut(String message, String detail, long timeMilis,
                               final String timeOutMessage,
                               final String timeOutDetail ) {
        cancelDismiss();
        setLabel(message).setDetailsLabel(detail);
        if (!isShowing()) {
            show();
        }
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Acts only if the HUD is still up; otherwise the timeout ends silently. When it
                // acts, it shows the failure icon with the timeout texts for one second.
                if (isShowing()) {
                    updateResultHud("failure", 1000, timeOutMessage, timeOutDetail);
                }
            }
        };
        handler.postDelayed(timeoutRunnable, timeMilis);
    }

    public void dismissHud() {
        cancelTimeout();
        // Exceptions from dismiss are printed and swallowed rather than passed to the caller.
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cancelDismiss() {
        if (dismissRunnable != null) {
            handler.removeCallbacks(dismissRunnable);
            dismissRunnable = null;
            setStyle(Style.SPIN_INDETERMINATE);
        }
    }

    private void cancelTimeout() {
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
    }
}
