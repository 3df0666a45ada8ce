// Stand-in for com.rey.material.app.DatePickerDialog (a material date picker, not served by Maven Central), on
// Android's DatePickerDialog; the code uses only its date-change listener type.
package com.rey.material.app;

import android.content.Context;

public class DatePickerDialog extends android.app.DatePickerDialog {

    public interface OnDateChangedListener {
        void onDateChanged(int oldDay, int oldMonth, int oldYear, int newDay, int newMonth, int newYear);
    }

    public DatePickerDialog(Context context) {
        super(context);
    }
}
