/*
 * Hosts a Compose self-exclusion screen inside TacticsTheme and turns the view model's effects
 * into activity actions: finishing, opening temporary self-exclusion with the effect's reason, or
 * opening a URL. Dependencies are field-injected first. Then the secure window flag is applied,
 * the content is set, and the effect and footer navigation bindings are attached. Callers start it
 * with the intent built in the companion object.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.extensions.lazyViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindNavigation
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderConfiguration.TitleLeftButton
import com.jaldavex.toolbar.TitleHeaderViewModel
import app.account.di.getAccountInjector
import app.extensions.ensureNotNull
import app.extensions.openUrl
import footer.FooterNavigator
import javax.inject.Inject
import account.MyAccountNavigator
import resources.R
import app.format.SecureWindowApplier

class JustifiedSelfExclusionActivity : LocalizedActivity() {

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    @Inject
    lateinit var viewModelFactory: SelfExclusionViewModel.Factory

    @Inject
    lateinit var accountNavigator: MyAccountNavigator

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterContract

    @Inject
    lateinit var footerNavigator: FooterNavigator

    @Inject
    lateinit var secureDisplayHelper: SecureWindowApplier

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before any view model access, because the
        // lazy view models read lateinit factory fields, and reading them earlier throws
        // UninitializedPropertyAccessException.
        getAccountInjector().inject(this)
        super.onCreate(savedInstanceState)
        secureDisplayHelper.applySecureFlag(this)
        setContent {
            TacticsTheme {
                JustifiedSelfExclusionComponent(
                    viewModel = mainViewModel
                )
            }
        }

        // Effects are observed with this activity as the owner. An ErrorEffect hands its url to
        // openUrl, and that result then goes through ensureNotNull.
        mainViewModel.observeViewEffects(this) { effect ->
            when (effect) {
                is ExclusionEffect.CloseEffect -> finish()
                is ExclusionEffect.NavigateEffect -> accountNavigator.openTemporarySelfExclusion(this, effect.reason)
                is ExclusionEffect.ErrorEffect -> openUrl(effect.url).ensureNotNull()
            }
        }
        footerViewModel.bindNavigation(this, footerNavigator)
    }

    // View models are created eagerly once the activity reaches ON_CREATE.
    private val mainViewModel: SelfExclusionViewModel by lazyViewModel { viewModelFactory.createViewModel() }

    /**
     * The header shows the generic exclusion title with a back button on the left.
     */
    private val titleHeaderViewModel: TitleHeaderViewModel by lazyViewModel {
        titleHeaderViewModelFactory.create(
            TitleHeaderConfiguration(
                displayTitle = true,
                title = getString(R.string.Generic_Exclusion),
                leftButton = TitleLeftButton.BACK
            )
        )
    }

    private val footerViewModel: FooterViewModel by lazyViewModel { footerViewModelFactory.create() }

    companion object {
        /**
         * Builds an explicit intent with no extras, since the screen takes no arguments.
         */
        fun createIntent(context: Context) =
            Intent(context, JustifiedSelfExclusionActivity::class.java)
    }
}
