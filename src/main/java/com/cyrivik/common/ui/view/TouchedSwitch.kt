/*
 * Flags whether the latest checked change came from a touch: every touch event sets isTouched, and
 * every setChecked call clears it.
 */
package com.cyrivik.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Switch

class TouchedSwitch : Switch {
    var isTouched: Boolean = false

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        isTouched = true
        return super.onTouchEvent(ev)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // A checked-change listener runs inside super.setChecked, so it still sees true after a
        // touch; the flag resets only once setChecked returns.
        isTouched = false
    }
}
