/*
 * Shows a styled toast near the top of the screen in one of three looks (info, alert or error),
 * each with its own fill colour and icon over white text. Each public method rebuilds the view
 * through initialiseLayout, styles it, and then hands it to showToast, which picks the duration
 * from the message length. The Toast and Context are static, so every CustomToast instance shares
 * whichever pair the most recent constructor call created.
 */
package com.rennero.sellquick.atslibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public class CustomToast {
    private LinearLayout toastLayout;
    private TextView toastTextView;
    private ImageView toastImageView;
    private View toastView;
    private GradientDrawable gradient ;
    /**
     * Static, so constructing another CustomToast replaces this toast for every instance,
     * including instances still referenced elsewhere.
     */
    private static Toast toast;
    private static Context mContext;

    public CustomToast(Context context) {
        mContext = context;
        toast = new Toast(mContext);
    }

    /**
     * Must run before showToast because it creates the toastView that showToast attaches.
     * Inflating a new view on each call means no styling carries over from the previous toast.
     */
    public void initialiseLayout() {
        toastView = LayoutInflater.from(mContext).inflate(R.layout.custom_toast, null);
        toastLayout = toastView.findViewById(R.id.custom_toast);
        toastTextView = toastView.findViewById(R.id.toast_text);
        toastImageView = toastView.findViewById(R.id.toast_icon);
        toastTextView.setTextSize(16);
        toastTextView.setPadding(25, 15, 25, 15);
        gradient = new GradientDrawable();
    }

    public void infoToast(String message){
        initialiseLayout();
        gradient.setColor(0xFF03A9F4);
        gradient.setCornerRadius(10);
        toastTextView.setText(message);
        toastTextView.setTextColor(Color.WHITE);
        toastLayout.setBackground(gradient);
        toastImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_info));
        toastImageView.setColorFilter(Color.argb(255, 255, 255, 255));
        showToast(message);
    }

    public void alertToast(String message){
        // Alert and error messages are also written to the debug log under their own tags; info
        // messages are not.
        Log.d("alert",message);
        initialiseLayout();
        gradient.setColor(0xFFFC8E00);
        gradient.setCornerRadius(10);
        toastTextView.setText(message);
        toastTextView.setTextColor(Color.WHITE);
        toastLayout.setBackground(gradient);
        toastImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_warning_fill));
        toastImageView.setColorFilter(Color.argb(255, 255, 255, 255));
        showToast(message);
    }

    public void errorToast(String message) {
        Log.d("error",message);
        initialiseLayout();
        toastTextView.setText(message);
        toastTextView.setTextColor(Color.WHITE);
        gradient.setColor(0xFFDE5437);
        gradient.setCornerRadius(10);
        toastLayout.setBackground(gradient);
        toastImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_warning_fill));
        toastImageView.setColorFilter(Color.argb(255, 255, 255, 255));
        showToast(message);
    }
    private void showToast(String message){
        toast.setView(toastView);
        toast.setGravity(Gravity.TOP, 0, 30);
        // Messages of 25 characters or more stay up longer: a 30-character message gets
        // LENGTH_LONG and a 24-character one gets LENGTH_SHORT.
        if (message.length() >= 25) {
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

}
