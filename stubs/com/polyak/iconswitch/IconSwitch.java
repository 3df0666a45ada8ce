// Stand-in for com.polyak.iconswitch.IconSwitch (a two-icon switch widget, not served by Maven Central), on Android's
// Switch: LEFT is off, RIGHT is on; every change is reported to the CheckedChangeListener.
package com.polyak.iconswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

public class IconSwitch extends Switch {

    public enum Checked {
        LEFT, RIGHT
    }

    public interface CheckedChangeListener {
        void onCheckChanged(Checked current);
    }

    private CheckedChangeListener listener;

    public IconSwitch(Context context) {
        this(context, null);
    }

    public IconSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onCheckChanged(getChecked());
                }
            }
        });
    }

    public Checked getChecked() {
        return isChecked() ? Checked.RIGHT : Checked.LEFT;
    }

    public void setChecked(Checked checked) {
        setChecked(checked == Checked.RIGHT);
    }

    public void setCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }
}
