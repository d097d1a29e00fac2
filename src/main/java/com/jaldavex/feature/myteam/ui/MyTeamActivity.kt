/*
 * Injection fills the lateinit factories, and each view model is then built lazily from them
 * through viewModelWithDep. setContent draws MyTeamPageComponent with the team, slip and alriTor
 * view models. After that, the activity binds toolbar navigation and listens to two effect
 * streams. The team view model's GoToPopular opens the popular screen and closes this one. The
 * slip view model's system events open documents, deposit or limits, or hide the keyboard.
 * Injection must run before any delegate is first read, because each provider reads its factory
 * field.
 */
package com.jaldavex.feature.myteam.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.dialog.LocalizedActivity
import app.extensions.ActivityUtils
import app.extensions.toBundle
import app.galsavex.header.GalsaVexHeaderPresenter
import bettingslipnavigator.GalsaVexNavigator
import colors.ColorResIds
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.viewModelWithDep
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexFactories
import com.jaldavex.feature.galsavex.ui.GalsaVexSystemEvent
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel
import com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemViewModel
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import com.jaldavex.toolbar.bindNavigation
import extensions.hideKeyboard
import favorites.FavoritesComponentProvider
import myteamnavigation.Navigator

/**
 * The my team screen: the players of a team offer to pick three from, the team-goals picker of the
 * trio, and the betting slip sheet below. Its fields are set by MyTeamActivityInjector.
 */
class MyTeamActivity : LocalizedActivity() {

    companion object {
        /** The team travels as the extra MyTeamViewModel.createArgs names, read back from its saved-state handle. */
        fun createIntent(context: Context, myTeamId: Long) = Intent(context, MyTeamActivity::class.java).apply {
            putExtras(MyTeamViewModel.createArgs(myTeamId).toBundle())
        }
    }

    /**
     * All of these are set by inject in onCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: MyTeamViewModel.Factory
    lateinit var navigator: Navigator
    lateinit var toolbarNavigator: ToolbarCallbacks
    lateinit var galsaVexNavigator: GalsaVexNavigator
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory
    lateinit var alriTorViewModelFactory: AlriTorViewModel.Factory
    lateinit var galsaVexHeaderViewModelFactory: GalsaVexHeaderPresenter.Factory
    lateinit var galsaVexViewModelFactory: GalsaVexViewModel.Factory
    lateinit var galsaVexSingleViewModelFactory: GalsaVexSingleViewModel.GalsaVexSingleViewModelFactory
    lateinit var galsaVexMultipleViewModelFactory: GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory
    lateinit var galsaVexSystemViewModelFactory: GalsaVexSystemViewModel.Factory
    lateinit var pelmeVoViewModelFactory: PelmeVoViewModel.Factory

    /**
     * This is the only provider that uses the handle, which is where the extra from createIntent
     * is read back.
     */
    private val viewModel: MyTeamViewModel by viewModelWithDep(
        provider = { handle -> viewModelFactory.createViewModel(handle) }
    )

    private val alriTorViewModel: AlriTorViewModel by viewModelWithDep(
        provider = { alriTorViewModelFactory.createPresenter() }
    )

    /**
     * A second-level toolbar with a back icon, with the balance, evtaVio and user items all
     * enabled.
     */
    private val toolbarViewModel: MainHeaderViewModel by viewModelWithDep(
        provider = {
            mainHeaderViewModelFactory.create(
                JaldavexToolbarConfiguration(
                    level = JaldavexToolbarConfiguration.ToolbarLevel.Level2,
                    icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
                    balanceState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                    evtaVioState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                    userState = JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                )
            )
        }
    )

    /**
     * One slip view model instance is shared by the page component, the effect observer and the
     * sheet header's presenter.
     */
    private val galsaVexViewModel: GalsaVexViewModel by viewModelWithDep(
        provider = { galsaVexViewModelFactory.create() }
    )

    // The slip sheet's header reads the toolbar and the slip; it is created with the screen.
    private val galsaVexHeaderViewModel: GalsaVexHeaderPresenter by viewModelWithDep(
        provider = { galsaVexHeaderViewModelFactory.create(toolbarViewModel, galsaVexViewModel) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before setContent so the first composed frame already draws behind the system bars.
        ActivityUtils.setEdgeToEdgeBars(this, ColorResIds.systemBars)
        // Injection runs before super.onCreate, which creates the view models from the factories.
        (application as FavoritesComponentProvider).favoritesComponent().inject(this)
        super.onCreate(savedInstanceState)

        // The four slip factories go to the component as one GalsaVexFactories, in the
        // constructor's order: single, multiple, system, then pelmeVo.
        setContent {
            TacticsTheme {
                MyTeamPageComponent(
                    viewModel = viewModel,
                    galsaVexViewModel = galsaVexViewModel,
                    alriTorViewModel = alriTorViewModel,
                    galsaVexFactories = GalsaVexFactories(
                        galsaVexSingleViewModelFactory,
                        galsaVexMultipleViewModelFactory,
                        galsaVexSystemViewModelFactory,
                        pelmeVoViewModelFactory,
                    ),
                )
            }
        }

        // Toolbar clicks such as back are routed to toolbarNavigator, with this activity as the
        // host.
        toolbarViewModel.bindNavigation(this, toolbarNavigator)
        // Only GoToPopular is acted on, and any other team effect is ignored. finish() runs after
        // opening the popular screen so that back does not return to this one.
        viewModel.observeViewEffects(this) { effect ->
            if (effect is MyTeamPopularEffect.GoToPopular) {
                navigator.openPopular(this)
                finish()
            }
        }
        // Observed with this activity as owner, so events are handled only while it is alive.
        galsaVexViewModel.observeViewEffects(this) { handleGalsaVexEvent(it) }
    }

    /**
     * ZalnoVikFinished and ReOfferRefused are matched by type because they are classes, while the
     * three navigation events are single objects. Every other event falls to else and does
     * nothing.
     */
    private fun handleGalsaVexEvent(event: GalsaVexSystemEvent) {
        when (event) {
            GalsaVexSystemEvent.GoToDocuments -> galsaVexNavigator.openDocuments(this)
            GalsaVexSystemEvent.GoToDeposit -> galsaVexNavigator.openDeposit(this)
            GalsaVexSystemEvent.GoToLimits -> galsaVexNavigator.openLimits(this)
            is GalsaVexSystemEvent.ZalnoVikFinished,
            is GalsaVexSystemEvent.ReOfferRefused -> hideKeyboard()
            else -> Unit
        }
    }
}
