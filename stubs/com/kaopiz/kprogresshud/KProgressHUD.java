// Stand-in for com.kaopiz.kprogresshud.KProgressHUD (a progress HUD, not served by Maven Central), on a Dialog: a
// spinner (or a custom view) with a label and a details label over a dimmed window.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private final Dialog dialog;
    private final FrameLayout indicatorContainer;
    private final TextView labelText;
    private final TextView detailsText;
    private float dimAmount = 0;

    public KProgressHUD(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#b0000000"));
        background.setCornerRadius(padding / 2f);
        container.setBackground(background);
        indicatorContainer = new FrameLayout(context);
        container.addView(indicatorContainer);
        labelText = new TextView(context);
        labelText.setTextColor(Color.WHITE);
        labelText.setVisibility(View.GONE);
        container.addView(labelText);
        detailsText = new TextView(context);
        detailsText.setTextColor(Color.WHITE);
        detailsText.setVisibility(View.GONE);
        container.addView(detailsText);
        dialog.setContentView(container);
        setStyle(Style.SPIN_INDETERMINATE);
    }

    /**
     * Ignores the style and always shows the platform's indeterminate ProgressBar; the real HUD
     * draws its own spinner or progress view for each style.
     */
    public KProgressHUD setStyle(Style style) {
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        return setCustomView(bar);
    }

    public KProgressHUD setCustomView(View view) {
        indicatorContainer.removeAllViews();
        if (view != null) {
            indicatorContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return this;
    }

    public KProgressHUD setLabel(String label) {
        return setText(labelText, label);
    }

    public KProgressHUD setDetailsLabel(String detailsLabel) {
        return setText(detailsText, detailsLabel);
    }

    private KProgressHUD setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        dialog.setCancelable(isCancellable);
        return this;
    }

    /** Speed of the spinner; the platform spinner keeps its own. */
    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(dimAmount);
            }
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
