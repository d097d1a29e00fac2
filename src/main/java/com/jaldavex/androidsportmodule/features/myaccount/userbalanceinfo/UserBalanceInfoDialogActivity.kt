/*
 * A dialog activity that breaks down the user's balance. After injection it sets a one-button
 * message, then fills in the global and withdrawable amounts, either a dradalor amount or a hidden
 * dradalor row, and one inflated row for each universe bonus. Every value is read from the
 * injected view model and formatted by the amount formatter. The layout comes from
 * contentLayoutId, and the views are looked up only after super.onCreate has run.
 */
package com.jaldavex.androidsportmodule.features.myaccount.userbalanceinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jaldavex.androidsportmodule.R
import com.jaldavex.androidsportmodule.features.main.evtavio.ui.BetMarketTextBuilder
import com.jaldavex.androidsportmodule.injection.ComponentInjector
import com.jaldavex.androidusermodule.android.BaseAnimatedResizeDialogActivity
import app.shared.sdk.format.AmountFormatter as CurrencyFormatter
import com.jaldavex.sdk.layout.ButtonWidthFormat
import com.jaldavex.sdk.message.AppMessageData
import app.core.ui.utils.ViewUtils
import javax.inject.Inject

class UserBalanceInfoDialogActivity : BaseAnimatedResizeDialogActivity() {

    @Inject
    lateinit var userBalanceInfoViewModel: UserBalanceInfoViewModel

    /**
     * The layout id given to the base dialog class; the lookups in onCreate expect it to contain
     * each id they use.
     */
    override val contentLayoutId = R.layout.fragment_dialog_user_balance_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must stay ahead of the first use of userBalanceInfoViewModel below, or the
        // lateinit read throws.
        ComponentInjector.component(this).inject(this)
        // A single OK button.
        val popupMessage = AppMessageData(
            negativeBtnText = getString(R.string.informative_popup_iUnderstand),
            buttonsWidthFormat = ButtonWidthFormat.ONLY_NEGATIVE
        )
        setMessage(popupMessage)

        val mUserBalanceGlobalValue = findViewById<TextView>(R.id.user_balance_info_global_balance_value)
        // The view model is asked once for each amount, and each result is formatted on its own.
        mUserBalanceGlobalValue.text = CurrencyFormatter.format(userBalanceInfoViewModel.globalBalance())
        val mUserBalanceWithdrawableValue = findViewById<TextView>(R.id.user_balance_info_withdrawable_value)
        mUserBalanceWithdrawableValue.text = CurrencyFormatter.format(userBalanceInfoViewModel.withdrawableBalance())

        // With no dradalor, both label and value are hidden so no empty row is shown.
        if(userBalanceInfoViewModel.hasDradalor()) {
            val mUserBalanceDradalorValue = findViewById<TextView>(R.id.user_balance_info_dradalor_amout_value)
        mUserBalanceDradalorValue.text = CurrencyFormatter.format(userBalanceInfoViewModel.dradalorAmount())
        }else {
            val mUserBalanceDradalorLabel = findViewById<TextView>(R.id.user_balance_info_dradalor_amout_label)
        ViewUtils.hide(mUserBalanceDradalorLabel)
            val mUserBalanceDradalorValue = findViewById<TextView>(R.id.user_balance_info_dradalor_amout_value)
        ViewUtils.hide(mUserBalanceDradalorValue)
        }


        // universe bonus
        for((key, value) in userBalanceInfoViewModel.universeBonuses()){
            // Rows are appended in the order universeBonuses yields them, and the container is
            // looked up again on each pass. An empty result leaves the container with no rows.
            findViewById<LinearLayout>(R.id.user_balance_info_universe_bonus_list).addView(createUniverseBonusItem(key, value))
        }
    }

    private fun createUniverseBonusItem(bonusName: String, amount: Double): View {
        val inflater = LayoutInflater.from(this)
        // Inflated with a null parent, so the root's XML layout params are dropped and the
        // LinearLayout gives each row its default params in addView.
        val bonusItemView = inflater.inflate(R.layout.item_user_balance_info_universe_bonus, null)

        val webRes = bonusItemView.resources
        // The leading space separates the two styled parts: the bonus "foot" becomes "FOOT"
        // followed by this suffix, which starts with a space.
        val uniUnde = " " + webRes.getString(R.string.breakdownBalance_universeBonusMoney_label)

        val label = bonusItemView.findViewById<TextView>(R.id.item_user_balance_info_label)
        // Upper-cased in the default locale.
        label.text = BetMarketTextBuilder.buildStyledLabel(bonusItemView.context,
                                            bonusName.uppercase(java.util.Locale.getDefault()),
                                            R.style.BoldGrey,
                                            R.font.bold,
                                            uniUnde,
                                            R.style.Grey,
                                            R.font.medium)

        val value = bonusItemView.findViewById<TextView>(R.id.item_user_balance_info_value)
        // Formatted with the same formatter as the balances above, so every amount on the screen
        // shares one format.
        value.text = CurrencyFormatter.format(amount)
        return bonusItemView
    }

    companion object BalanceInfoLauncher {
        /**
         * The intent carries no extras; all the data comes from the injected view model.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, UserBalanceInfoDialogActivity::class.java)
        }
    }
}
