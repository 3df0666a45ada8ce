package com.rennero.sellquick.tenderlibrary

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.cardview.widget.CardView

class PaymentCard(
    context: Context,
    attrs: AttributeSet?
) : CardView(
    context, attrs
) {
    //Handles the touch on the card itself while still passing it on to the child Views
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The card sees every event first, and returning false still lets child Views receive it.
        onTouchEvent(ev)
        return false
    }
}
