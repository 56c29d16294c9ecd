package com.eltaria.fakevideocall.utils

import android.content.Context
import android.view.MotionEvent
import android.view.View

/**
 * Base of the call screens' touch listeners; each subclass overrides onTouch with its own drag
 * handling. On its own it consumes nothing.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    /**
     * Returning false leaves the event to the view's own handling.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return false
    }
}
