/*
 * Holds one String as an observable value that links to TextViews in both directions. The binding
 * adapters push the value into a view and register this object as that view's TextWatcher, and
 * each edit in the view flows back through set. set notifies observers only when the value
 * changes, which stops the view-to-value-to-view cycle from repeating. The string travels in a
 * Parcel or through Java serialization, while the set of watched views is transient and rebuilt on
 * demand.
 */
package com.rennero.library.customer.customermaster;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class TwoWayBoundString extends BaseObservable implements TextWatcher, Parcelable, Serializable {

    static final long serialVersionUID = 1L;
    private String mValue;

    public TwoWayBoundString() {
    }

    /**
     * Construct a new TwoWayBoundString from a String.
     *
     * @param value default value
     */
    public TwoWayBoundString(String value) {
        mValue = value;
    }

    /**
     * Get the value.
     *
     * @return current value of the TwoWayBoundString
     */
    public String get() {
        return mValue;
    }

    /**
     * Set the value and notify listeners of a change, if set value is different then old value.
     *
     * @param value new value to set
     */
    public void set(String value) {
        if (mValue == null && value == null) {
            return;
        }
        // A null old value, or any new value unequal to the old one, is stored and announced. For
        // example, null replacing "abc" is stored and fires notifyChange.
        if (mValue == null || !mValue.equals(value)) {
            mValue = value;
            notifyChange();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Each edit in a registered view lands here. Text equal to the stored value, such as the echo
     * of bindTextView's own setText, causes no second notification.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        set(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

  /* Parcelable API */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mValue);
    }

    public static final Parcelable.Creator<TwoWayBoundString> CREATOR
            = new Parcelable.Creator<TwoWayBoundString>() {
        public TwoWayBoundString createFromParcel(Parcel source) {
            return new TwoWayBoundString(source.readString());
        }

        public TwoWayBoundString[] newArray(int size) {
            return new TwoWayBoundString[size];
        }
    };
    /**
     * Weak keys let registered views be collected without being unregistered. The field is
     * transient because views cannot be serialized.
     */
    private transient Set<Object> mEmitters = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());


    public void registerTextWatcher(TextView textView) {
        // After Java deserialization this transient field is null, so it is recreated before first
        // use.
        if (mEmitters == null) {
            mEmitters = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
        }
        // bindTextView runs on every rebind. This check keeps one view from gaining the same
        // watcher several times, which would call set once per copy on each edit.
        if (!mEmitters.contains(textView)) {
            mEmitters.add(textView);
            textView.addTextChangedListener(this);
        }

    }

    @InverseBindingAdapter(attribute = "android:text")
    public static String twoWayBoundStringToString(TwoWayBoundString twoWayBoundString) {
        return twoWayBoundString.get();
    }

    @BindingAdapter("android:text")
    public static void bindTextView(TextView textView, TwoWayBoundString twoWayBoundString) {
        twoWayBoundString.registerTextWatcher(textView);
        String newValue = twoWayBoundString.get();
        // Skipping equal text avoids a setText that would fire the watcher again and move the
        // caret while the user types. After a real change, the caret is placed at the end.
        if (!textView.getText().toString().equals(newValue)) {
            textView.setText(newValue);
            if(textView instanceof EditText){
                EditText editText = (EditText) textView;
                editText.setSelection(textView.getText().length());
            }
        }
    }

}
