// Stand-in for com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner (a spinner made of an
// AutoCompleteTextView, not served by Maven Central): not typed into; a tap shows every item and picking one sets
// the text.
package com.weiwangcn.betterspinner.library.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class MaterialBetterSpinner extends AutoCompleteTextView {
    public MaterialBetterSpinner(Context context) {
        this(context, null);
    }

    public MaterialBetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeyListener(null);
        setCursorVisible(false);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // every item stays in the list whatever the text
    }
}
