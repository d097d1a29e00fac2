/*
 * Shows one bonus's terms and conditions as HTML in a WebView. newIntent packs the Bonus into an
 * Intent under KEY_INTENT_BONUS, and onCreate reads it back and asks the injected view model for
 * the terms. The result is handled on the main thread and bound to the Activity lifecycle until
 * DESTROY. viewModel is lateinit, so injectDependencies must fill it before onCreate reads it.
 */
package com.jaldavex.androidsportmodule.features.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.Toast
import app.base.common.view.ViewUtils
import app.base.sport.R
import com.jaldavex.androidsportmodule.core.JaldavexSportActivity
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.JaldavexToolbar
import com.jaldavex.androidsportmodule.core.ui.widget.toolbar.ToolbarOwner
import com.jaldavex.user.domain.bonus.Bonus
import javax.inject.Inject

class BonusTermsAndConditionsActivity : JaldavexSportActivity(), ToolbarOwner {

    @Inject
    lateinit var viewModel: BonusTermsViewModel

    /**
     * This looks the view up on every access, so it only works after setContentView has run.
     */
    override val jaldavexToolbar: JaldavexToolbar
        get() = findViewById(R.id.toolbar)

    override fun injectDependencies() {
        sportInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bonus_terms_and_conditions_activity)
//        Obtain the bonus info
        val bonus: Bonus = intent.getParcelableExtra(KEY_INTENT_BONUS)
//        Make a call to the server to obtain the bonus terms and conditions
       viewModel.getTermsAndConditions(bonus)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(com.trello.rxlifecycle3.RxLifecycle.bindUntilEvent(lifecycle(), com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                        //Set the terms and condition text data.
               .subscribe({
                   // The progress bar is hidden in both the success and error paths so it never
                   // stays on screen.
                   ViewUtils.hide(findViewById<ProgressBar>(R.id.progressBar))
                   // With a null base URL, the server text is loaded as UTF-8 HTML and relative
                   // links have no base to resolve against.
                   requireViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, it.text, "text/html", "UTF-8", null)
               }) {
                   ViewUtils.hide(findViewById<ProgressBar>(R.id.progressBar))
                   Toast.makeText(this@BonusTermsAndConditionsActivity, R.string.banner_servererror, Toast.LENGTH_LONG).show()
                   // The screen closes on error because it has nothing to show without the terms.
                   finish()
               }
    }

    companion object {
        /**
         * newIntent and onCreate must use this same key, or the bonus read in onCreate is missing.
         */
        private const val KEY_INTENT_BONUS = "BONUS"
        fun newIntent(context: Context, bonus: Bonus): Intent {
            return Intent(context, BonusTermsAndConditionsActivity::class.java).apply {
                putExtra(KEY_INTENT_BONUS, bonus)
            }
        }
    }
}
