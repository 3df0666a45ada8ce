// Stand-in for com.github.clans.fab.FloatingActionMenu (a floating action button that opens a menu of buttons, not
// served by Maven Central), on Android's FrameLayout: close hides its child buttons.
package com.github.clans.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FloatingActionMenu extends FrameLayout {

    private boolean opened;

    public FloatingActionMenu(Context context) {
        super(context);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpened() {
        return opened;
    }

    public void close(boolean animate) {
        setOpened(false);
    }

    private void setOpened(boolean opened) {
        this.opened = opened;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(opened ? View.VISIBLE : View.GONE);
        }
    }
}
