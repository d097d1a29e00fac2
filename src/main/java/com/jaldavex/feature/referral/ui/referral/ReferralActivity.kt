/*
 * Hosts the referral screen: it injects dependencies, draws ReferralComponent inside TacticsTheme,
 * and turns each ReferralViewEffect from ReferralViewModel into navigation, sharing, a clipboard
 * copy or a header style change. Both view model delegates build their instances from injected
 * factories, so injection in onCreate has to come before either is first read.
 */
package com.jaldavex.feature.referral.ui.referral

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.dialog.LocalizedActivity
import app.extensions.copyTextToClipboard
import app.extensions.shareText
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModels
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import javax.inject.Inject
import referral.injection.ReferralInjectorProvider
import referral.ReferralFeatureNavigator
import referral.resources.R

class ReferralActivity : LocalizedActivity() {

    @Inject lateinit var viewModelFactory: ReferralViewModel.ReferralViewModelFactory
    @Inject lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory
    @Inject lateinit var referralNavigator: ReferralFeatureNavigator

    /**
     * The factory lambda reads the lateinit viewModelFactory, so it must not run before
     * injectReferral in onCreate.
     */
    private val viewModel: ReferralViewModel by viewModels { viewModelFactory.viewModel() }
    /**
     * The header starts with a visible localized title and a back button; SetHeaderBackgroundType
     * effects later change only its type through setType.
     */
    private val titleHeaderViewModel: TitleHeaderViewModel by viewModels {
        val header = TitleHeaderConfiguration(displayTitle = true, title = getString(R.string.liveData_titleHeader_title_header), leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK)
        titleHeaderViewModelFactory.create(header)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContent, because ReferralComponent(viewModel) reads
        // the view model, whose factory comes from this injection.
        ReferralInjectorProvider.get(this).injectReferral(this)
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT), navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT))
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                ReferralComponent(viewModel)
            }
        }
        // Effects are observed with the activity as owner, so each one is handled by
        // onViewEffectReceived on this instance.
        viewModel.observeViewEffects(this) { viewEffect ->
            onViewEffectReceived(viewEffect)
        }
    }

    private fun onViewEffectReceived(viewEffect: ReferralViewEffect) {
        // Effects that carry data pass it on: the share link, the QR code URL with its bonus
        // amount, the clipboard text (copied under the label "referral") and the header type.
        when (viewEffect) {
            is ReferralViewEffect.FinishActivity -> finish()
            is ReferralViewEffect.ShareReferralLink -> shareText(viewEffect.link)
            is ReferralViewEffect.GoToDeposit -> referralNavigator.openBehaviorFlow(this)
            is ReferralViewEffect.GoToQrCode -> referralNavigator.openQrCode(this, viewEffect.referralUrl, viewEffect.bonusAmount)
            is ReferralViewEffect.GoToPopularBets -> referralNavigator.openHomeFlow(this)
            is ReferralViewEffect.GoToDocumentsActivationCodeValidationStep -> referralNavigator.openDocumentsOrFallback(this)
            is ReferralViewEffect.GoToReferralCenter -> referralNavigator.openReferralCenter(this)
            is ReferralViewEffect.GoToDocuments -> referralNavigator.openDocuments(this)
            is ReferralViewEffect.CopyToClipboard -> copyTextToClipboard("referral", viewEffect.text)
            is ReferralViewEffect.SetHeaderBackgroundType -> titleHeaderViewModel.setType(viewEffect.type)
        }
    }

    companion object {

        /**
         * Returns an explicit intent with no extras, because the screen loads everything it needs
         * through its view model.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ReferralActivity::class.java)
        }
    }
}
