/*
 * This stake input shows a tap-to-enter hint in place of the field while no stake is set. Tapping
 * the hint focuses the edit text, hides the hint and fades the field in. refreshHint reverses this
 * for an almost-zero stake. Each child property looks its view up again on every access, so the
 * properties only work once the constructor has inflated the layout.
 */
package com.jaldavex.androidsportmodule.features.galsavex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.core.ui.widget.AmountTextInputEditText
import com.jaldavex.sdk.extension.almostEquals
import com.jaldavex.sdk.extension.font
import com.jaldavex.sdk.extension.hide
import com.jaldavex.sdk.extension.isDisplayed
import com.jaldavex.sdk.extension.show
import com.google.android.material.textfield.TextInputLayout

class GalsaVexStakeContainer : FrameLayout {

    val hint: TextView get() = requireViewById(R.id.betting_slip_stake_hint)
    val editText: AmountTextInputEditText get() = requireViewById(R.id.betting_slip_multiple_stake_value)
    val inputTextLayout: TextInputLayout get() = requireViewById(R.id.betting_slip_multiple_stake_container)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // The layout is attached to this container, which makes the hint, edit text and layout its
        // children. The getters above throw if used before this line.
        LayoutInflater.from(context).inflate(R.layout.betting_slip_stake_hint_layout, this, true)

        inputTextLayout.typeface = font(R.font.medium)
        setBackgroundResource(R.drawable.betting_slip_stake_input_background)
        setPadding(resources.getDimensionPixelSize(R.dimen.galsaVexMultipleStakePadding), 0, 0, 0)

        hint.setOnClickListener {
            if (hint.isDisplayed()) {
                editText.requestFocus()
                hint.hide()

                // The field fades from the alpha of 0 that refreshHint set up to fully opaque over
                // 400 ms.
                inputTextLayout.animate().alpha(ALPHA_ONE).setDuration(400L)
            }
        }
    }

    override fun clearFocus() {
        super.clearFocus()

        editText.clearFocus()
    }

    fun refreshHint() {
        // A non-zero stake leaves the hint and field as they are. Only an almost-zero stake hides
        // the field and shows the hint again.
        if (editText.getStake().almostEquals(0.0)) {
            inputTextLayout.alpha = 0f

            hint.show()
        }
    }

    /**
     * Disabling removes the hint's click and the edit text's touch focus, clicks and long clicks,
     * so neither path can start entry.
     */
    fun setInputEnabled(enabled: Boolean) {
        hint.apply {
            isClickable = enabled
        }
        editText.apply {
            isFocusableInTouchMode = enabled
            isClickable = enabled
            isLongClickable = enabled
            isEnabled = enabled
        }
    }

    companion object {
        private const val ALPHA_ONE = 1f
    }

}
