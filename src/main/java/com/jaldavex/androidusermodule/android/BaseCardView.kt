/*
 * Card view base that, whether built from code or XML, turns on compat padding and takes its
 * elevation and corner radius from shared dimension resources.
 */
package com.jaldavex.androidusermodule.android

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

abstract class BaseCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        CardView(context, attrs, defStyle) {
    init {
        useCompatPadding = true
        cardElevation = resources.getDimension(R.dimen.cardElevation)
        radius = resources.getDimension(R.dimen.cardCornerRadius)
    }
}
