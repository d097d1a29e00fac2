/*
 * Hosts the limits screen in Compose and builds three view models from injected factories: a title
 * header, a profile-limits model, and a universe-limits model that receives the profile model.
 * Lifecycle observers read each view model on ON_CREATE so that all three exist once the activity
 * is created. The universe model drives the UI and sends effects back, and FinishActivity closes
 * the activity.
 */
package com.jaldavex.feature.limits.ui.universe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModelProvider
import com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewModel
import com.jaldavex.feature.limits.ui.profile.fr.LimitsProfileViewModel.ProfileViewProvider
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderConfiguration.TitleLeftButton
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory
import javax.inject.Inject
import limits.limitsInjector
import resources.R

class LimitsActivity : LocalizedActivity() {

    /**
     * Set by limitsInjector.inject in onCreate, like the other lateinit factories below.
     */
    @Inject
    lateinit var viewModelFactory: LimitsViewModel.Factory

    @Inject
    lateinit var frBasicLimitsViewModelFactory: ProfileViewProvider

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModelFactory

    /**
     * Configures the header to show the localized limits title with a back button.
     */
    private val titleHeaderViewModel: TitleHeaderViewModel by viewModelProvider {
        titleHeaderViewModelFactory.create(
            TitleHeaderConfiguration(
                displayTitle = true,
                title = getString(R.string.limits),
                leftButton = TitleLeftButton.BACK,
            )
        )
    }

    /**
     * The value from getView is also passed into the universe factory below.
     */
    private val frBasicLimitsViewModel: LimitsProfileViewModel by viewModelProvider { frBasicLimitsViewModelFactory.getView() }

    private val universeViewModel: LimitsViewModel by viewModelProvider {
        // Because this lambda reads frBasicLimitsViewModel, building the universe model also
        // evaluates the profile model's delegate.
        viewModelFactory.create(frBasicLimitsViewModel = frBasicLimitsViewModel)
    }

    init {
        // Create each view model on ON_CREATE, then stop observing.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event,
            ) {
                // The bare property read forces the delegate to build the view model. Removing the
                // observer limits this to one run per activity instance.
                if (event == Lifecycle.Event.ON_CREATE) {
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    frBasicLimitsViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event,
            ) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    universeViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before any view-model property is read, because
        // their factory lambdas use the lateinit fields set here.
        limitsInjector.inject(this)
        super.onCreate(savedInstanceState)

        // LimitsComponent receives only the universe view model.
        setContent {
            TacticsTheme {
                LimitsComponent(
                    viewModel = universeViewModel,
                )
            }
        }

        // Effects are observed with this activity as owner. FinishActivity is the only handled
        // case, and it closes the screen.
        universeViewModel.observeViewEffects(this) { effect ->
            when (effect) {
                is LimitsUniverseEvent.FinishActivity -> this.finish()
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras, so a context is all a caller needs.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LimitsActivity::class.java)
        }
    }
}
