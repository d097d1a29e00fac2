/*
 * A card view that shows one Twister's buy-in and maximum win, dims itself when the Twister is
 * unavailable and reports clicks. The init block inflates the layout into this view and then
 * injects viewModel, so bindTwister can read both the child views and the view model. bindTwister
 * formats the amounts, styles the winning amount inside its label, toggles the disabled overlay
 * and installs a click listener. Views fetched through getCachedView are kept in a map that is
 * created on first use.
 */
package com.jaldavex.androidpokermodule.features.twisters

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.core.poker.R
import app.core.poker.di.PokerModuleComponent
import app.core.ui.extensions.getColorCompat
import app.core.ui.extensions.getFontCompat
import app.core.ui.extensions.show
import app.core.ui.format.AmountFormatter
import app.core.ui.text.span.CustomTypefaceSpan
import com.jaldavex.androidpokermodule.core.ui.widgets.PokerCardView
import com.jaldavex.androidpokermodule.domain.domain.ActionButtonState
import com.jaldavex.androidpokermodule.domain.domain.Twister
import java.util.HashMap
import javax.inject.Inject

internal class TwisterItemView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PokerCardView(context, attrs, defStyleAttr) {

    // Set by the owner. The button state is computed when the click happens, not at bind time. If
    // this is null, clicks do nothing.
    var onTwisterClick: ((twister: Twister, betsButtonState: ActionButtonState) -> Unit)? = null

    @Inject
    lateinit var viewModel: TwisterItemViewModel

    init {
        // Passing true attaches the inflated children to this view, which is what lets
        // findViewById in bindTwister find them.
        LayoutInflater.from(context).inflate(R.layout.view_twister_item, this, true)
        // viewModel is lateinit, so reading it before this injection throws.
        PokerModuleComponent.getShared(this).inject(this)
    }

    fun bindTwister(twister: Twister) {
        // This string is appended to the label and also marks where the styled range starts, so it
        // is formatted only once.
        val formattedWinningAmount = AmountFormatter.formatPrizeAmount(twister.maxWinningAmount)

        findViewById<TextView>(R.id.twister_buy_in_amount)
            .apply {
                text = AmountFormatter.formatAmount(twister.buyInAmount)
            }

        findViewById<TextView>(R.id.twister_max_winning_amount)
            .apply {
                // The amount always comes last. For example, a 3-character title and a 5-character
                // amount give 9 characters, and each span covers positions 4 to 9.
                val maxWinningTextWithPrefix = context.getString(R.string.poker_rewards_title) + " $formattedWinningAmount"
                val spannable = SpannableString(maxWinningTextWithPrefix).apply {
                    // All three spans use the same range. With exclusive-inclusive, text inserted
                    // at the end of the range picks up the styling.
                    setSpan(
                        CustomTypefaceSpan(context.getFontCompat(R.font.metropolis_extra_bold)),
                        length - formattedWinningAmount.length,
                        length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    setSpan(
                        RelativeSizeSpan(1.15f),
                        length - formattedWinningAmount.length,
                        length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    setSpan(
                        ForegroundColorSpan(
                            context.getColorCompat(R.color.black)
                        ),
                        length - formattedWinningAmount.length,
                        length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

                text = spannable
            }

        // The overlay is shown when the view model reports the twister unavailable. The cached
        // lookup is reused on later binds.
        getCachedView(R.id.twister_disable_background).show(!viewModel.isAvailable(twister))

        // Each bind replaces the previous listener, so a reused view reports only its latest
        // twister.
        setOnClickListener {
            onTwisterClick?.invoke(twister, viewModel.getButtonState(twister))
        }
    }

    private fun getCachedView(viewId: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        return viewCache!!
            .getOrPut(viewId) {
                findViewById(viewId)
            }
    }

    // Its null initializer runs after the init block, so getCachedView must not be called from
    // init.
    private var viewCache: HashMap<Int, View>? = null

    companion object
}
