/*
 * Container for the reactivation answer area that inflates its own layout on construction.
 */
package com.jaldavex.androidsportmodule.features.accountreactivation.steps

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import base.mobile.sport.R

class ReactivationAnswerContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    init {
        // Passing true attaches the inflated children here, so lookups made right after
        // construction find them.
        LayoutInflater.from(context).inflate(R.layout.view_reactivation_account_answer, this, true)
    }
}
