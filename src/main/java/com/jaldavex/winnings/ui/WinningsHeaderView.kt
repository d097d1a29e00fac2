/*
 * Shows a greeting header and the total won. The title is a localized welcome text followed by the
 * name and " !", with the name part colored white. A second text shows the formatted amount with a
 * leading plus. bindModel takes everything from one WinningsHeaderModel and needs the layout the
 * constructor inflates.
 */
package com.jaldavex.winnings.ui

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.winnings.WinningsColors
import com.jaldavex.winnings.WinningsLayouts
import com.jaldavex.winnings.WinningsStrings
import com.jaldavex.winnings.WinningsViewIds
import shared.sdk.util.extensions.ContextColors
import shared.sdk.util.extensions.SpannableUtils
import shared.sdk.util.format.AmountFormatter

class WinningsHeaderView : ConstraintLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(WinningsLayouts.view_winnings_header, this, true)
    }

    fun bindModel(model: WinningsHeaderModel) {
        findViewById<TextView>(WinningsViewIds.winnings_title).text = model.name
        val amount = AmountFormatter.formatAmount(model.amount)

        // Kept as its own value so colorText gets exactly the substring appended after the welcome
        // text and a space: the name followed by " !".
        val title = """${model.name} !"""
        findViewById<TextView>(WinningsViewIds.winnings_title).text = SpannableString("${context.getString(
            WinningsStrings.login_postdigest_welcome_text
        )} $title").apply {
            // Colors only the title substring white inside the spannable; the welcome text before
            // it is not part of this call.
            SpannableUtils.colorText(
                this,
                title,
                ContextColors.getColorCompat(context, WinningsColors.white)
            )
        }

        // The plus sign is prepended to whatever the formatter returns, so a formatted "12.50"
        // becomes "+12.50".
        findViewById<TextView>(WinningsViewIds.winnings_boom_value).text = "+$amount"
    }
}
