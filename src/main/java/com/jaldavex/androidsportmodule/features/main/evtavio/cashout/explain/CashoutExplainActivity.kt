/*
 * Shows a dialog that explains cashout using a sample footer built from fixed figures rather than
 * from a real bet. onCreate injects the view model, sets up the dialog message and fills the
 * footer views. onResume then forwards to the view model, so the injection in onCreate has to run
 * before it. Callers get the launch Intent from createIntent.
 */
package com.jaldavex.androidsportmodule.features.main.evtavio.cashout.explain

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.shared.sdk.format.AmountFormatter
import app.shared.sport.R
import app.shared.sport.injection.ComponentInjector
import com.jaldavex.androidsportmodule.features.main.evtavio.ui.BetDetailsItemView
import com.jaldavex.androidusermodule.android.BaseAnimatedResizeDialogActivity
import com.jaldavex.sdk.layout.ButtonWidthFormat
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.sdk.widget.RoundedButton
import javax.inject.Inject

class CashoutExplainActivity : BaseAnimatedResizeDialogActivity() {

    @Inject
    lateinit var viewModel: CashoutExplainViewModel

    override val contentLayoutId = R.layout.activity_dialog_cashout_explain

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the lateinit viewModel here, before onResume reads it; if it were
        // skipped, onResume would throw an uninitialized-property exception.
        ComponentInjector.component(this).inject(this)

        setMessage(
            AppMessageData(
                buttonsWidthFormat = ButtonWidthFormat.ONLY_NEGATIVE,
                negativeBtnText = getString(R.string.informative_popup_iUnderstand),
                dismissable = false
            )
        )
        // Every argument is a constant, so the footer detail shows the same figures on each
        // launch.
        findViewById<BetDetailsItemView>(R.id.cashout_footer_bet_detail)
            .setPelsaTro(
                false,
                false,
                false,
                0.1,
                1.19,
                0.12,
                false,
                false
            )
        val mockCashoutValue = 0.09
        val cashoutButton = findViewById<RoundedButton>(R.id.cashout_footer_button)
        // The positional format gives "<cashout label> <formatted amount>", so the fixed 0.09
        // appears after the label text.
        val buttonLabel = String.format(
            "%1\$s %2\$s",
            getString(R.string.evtavio_cashout),
            AmountFormatter.format(mockCashoutValue)
        )
        cashoutButton.setText(buttonLabel)
        // The button only illustrates the footer, so it is made non-clickable.
        cashoutButton.setClickable(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    // region Launch
    companion object {

        /**
         * The Intent carries no extras, because everything the screen shows is fixed in onCreate.
         */
        fun createIntent(context: Context) =
            Intent(context, CashoutExplainActivity::class.java)
    }
    // endregion
}
