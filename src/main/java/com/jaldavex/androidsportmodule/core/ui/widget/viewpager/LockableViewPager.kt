/*
 * A ViewPager whose swiping can be switched off: when swipeable is false both touch hooks return
 * false, so the pager neither intercepts nor consumes touches, while measuring still comes from
 * ResizableViewPager.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.res.use
import app.core.sport.R

class LockableViewPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ResizableViewPager(context, attributeSet) {

    var swipeable: Boolean = true

    /**
     * The XML attribute is applied only when present, so leaving it out keeps swipeable at true.
     */
    init {
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.LockableViewPager, 0, 0)
            .use { typedArray ->
                if (typedArray.hasValue(R.styleable.LockableViewPager_swipeable)) {
                    swipeable = typedArray.getBoolean(R.styleable.LockableViewPager_swipeable, true)
                }
            }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Short-circuits, so the superclass never sees the event while swiping is off.
        return swipeable && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return swipeable && super.onTouchEvent(event)
    }
}
