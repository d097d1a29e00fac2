/*
 * Hosts the notification preferences screen. After Dagger injection, it renders
 * NotificationPreferencesComponent inside TacticsTheme with a view model built from the injected
 * factory. It reacts to the view model's effects by closing the screen or opening notification
 * settings. A second view model sets up a title header with a back button and the localized
 * preferences title. createIntent builds the explicit intent that starts this activity.
 */
package com.jaldavex.feature.notification.ui.preferences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModelBy
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import injection.NotificationInjector
import javax.inject.Inject
import settings.openNotificationSettings
import strings.NotificationStringIds

class NotificationPreferencesActivity : LocalizedActivity() {

    companion object {
        /**
         * Adds no extras, so the screen's content comes from the injected view model alone.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, NotificationPreferencesActivity::class.java)
        }
    }

    @Inject
    lateinit var viewModelFactory: NotificationPreferencesViewModel.Factory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    /**
     * Built by the injected factory's create(), so viewModelFactory must be set before this
     * delegate first asks for the view model.
     */
    private val viewModel: NotificationPreferencesViewModel by viewModelBy {
        viewModelFactory.create()
    }

    // Never read here; it only has to be created with the activity to set up the title header.
    private val titleHeaderViewModel by viewModelBy {
        titleHeaderViewModelFactory.create(
            TitleHeaderConfiguration(
                displayTitle = true,
                title = getString(NotificationStringIds.preferencesTitle),
                leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before anything else so both lateinit factories are set before the view model
        // lambdas can use them; reading an unset lateinit property throws.
        NotificationInjector.get(this).injectPreferences(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                NotificationPreferencesComponent(
                    viewModel = viewModel,
                )
            }
        }

        // Uses the activity as the observing owner; Finish closes this activity,
        // GoToNotificationsSettings calls openNotificationSettings, and any other effect is
        // ignored.
        viewModel.observeViewEffects(this, onEffectSent = ::onViewEffectReceived)
    }

    /**
     * The effects are Java classes, so the when needs an else; it ignores any other effect.
     */
    private fun onViewEffectReceived(viewEffect: NotificationPreferencesViewEffect) = when (viewEffect) {
        is NotificationPreferencesViewEffect.Finish -> finish()
        is NotificationPreferencesViewEffect.GoToNotificationsSettings -> openNotificationSettings()
        else -> Unit
    }
}
