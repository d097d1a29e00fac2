/*
 * Hosts a Compose screen that opens on a MatchStatus tab and, optionally, a bet string, and
 * connects seven view models to it and to the platform. Each view model is a lazy property created
 * through a ViewModelProvider, using a one-off factory that delegates to an injected creator.
 * Observers registered in init read every property once at ON_CREATE. onCreate injects first, then
 * sets the content and maps view effects from the GalsaVex and EvtaVio view models onto
 * navigation, dialogs, the clipboard, an animation, and calls on the TelmeVel and cashout view
 * models. AlriTor visibility and screenshots seen while started are reported back to the EvtaVio
 * view model.
 */
package com.jaldavex.evtavio.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.animation.FlyAwayAnimator
import geometry.packOffset
import app.dialog.LocalizedActivity
import basicdialog.showBasicMessage
import app.bets.BetsTab
import galsavex.GalsaVexNavigator
import app.galsavex.header.GalsaVexHeaderPresenter
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.observeViewStates
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.alritor.ui.AlriTorViewState
import com.jaldavex.feature.galsavex.ui.GalsaVexFactories
import com.jaldavex.feature.galsavex.ui.GalsaVexSystemEvent
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleViewModel
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel
import com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemViewModel
import com.jaldavex.feature.telmevel.ui.TelmeVelViewModel
import com.jaldavex.feature.cashout.ui.CashoutViewModel
import com.jaldavex.evtavio.ui.compose.EvtaVioAction
import com.jaldavex.evtavio.ui.compose.EvtaVioComponent
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ToolbarIcon
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ToolbarItemState
import com.jaldavex.toolbar.JaldavexToolbarConfiguration.ToolbarLevel
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import com.jaldavex.toolbar.bindNavigation
import lorvilia.ui.LorviLiaTutorialDialogFragment
import app.extensions.ActivityUtils
import app.extensions.copyTextToClipboard
import app.extensions.ensureNotNull
import app.extensions.ignore
import app.extensions.replaceInActivity
import injection.injectorFrom
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import sportmodule.Navigator
import evtavio.StringResources
import screenshot.MediaStoreObserver
import screenshot.ShareIntentWrapper
import status.MatchStatus
import theme.ColorResIds

class EvtaVioActivity : LocalizedActivity() {
    companion object {
        /**
         * The extra keys must match the ones read when building evtaVioViewModel. MatchStatus is
         * stored through the Serializable overload of putExtra.
         */
        fun createIntent(context: Context, selectedEvtaVioTab: MatchStatus, displayedEvtaVioBet: String?) = Intent(context, EvtaVioActivity::class.java)
            .apply {
                // MatchStatus goes in through the Serializable overload, so it comes back out
                // through getSerializableExtra and not through a Parcelable getter.
                putExtra("SelectedEvtaVioTab", selectedEvtaVioTab)
                // A null bet is stored as a null extra, so getStringExtra later returns null. For
                // example, createIntent(context, tab, null) hands null to the EvtaVio view model
                // factory as its second argument.
                putExtra("DisplayedEvtaVioBet", displayedEvtaVioBet)
            }
    }

    /**
     * All injected fields are lateinit and filled only by injectorFrom().inject(this) in onCreate.
     * Any lazy view model below that is read before then throws
     * UninitializedPropertyAccessException, because its factory dereferences one of these fields.
     */
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var toolbarNavigator: ToolbarCallbacks
    @Inject
    lateinit var galsaVexNavigator: GalsaVexNavigator
    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory
    @Inject
    lateinit var alriTorViewModelFactory: AlriTorViewModel.Factory
    @Inject
    lateinit var galsaVexHeaderViewModelFactory: GalsaVexHeaderPresenter.Factory
    @Inject
    lateinit var galsaVexViewModelFactory: GalsaVexViewModel.GalsaVexBridge
    @Inject
    lateinit var galsaVexSingleViewModelFactory: GalsaVexSingleViewModel.GalsaVexSingleViewModelFactory
    @Inject
    lateinit var galsaVexMultipleViewModelFactory: GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory
    @Inject
    lateinit var galsaVexSystemViewModelFactory: GalsaVexSystemViewModel.Factory
    @Inject
    lateinit var pelmeVoViewModelFactory: PelmeVoViewModel.Factory
    @Inject
    lateinit var evtaVioViewModelFactory: EvtaVioViewModel.EvtaVioViewModelFactory
    @Inject
    lateinit var telmeVelViewModelFactory: TelmeVelViewModel.TelmeVelHost
    @Inject
    lateinit var cashoutViewModelFactory: CashoutViewModel.CashoutViewContract
    @Inject
    lateinit var screenshotInterceptor: MediaStoreObserver

    /**
     * The seven view model properties all follow this pattern. The lazy body runs at most once per
     * activity instance. ViewModelProvider calls the anonymous factory only when the activity's
     * ViewModelStore holds no instance for the class yet, so a retained instance is returned
     * without the injected creator being consulted again.
     */
    private val toolbarViewModel: MainHeaderViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent?.extras) {
                // The key, requested class and SavedStateHandle are not used. The injected
                // creator's result is cast to T, and that cast matches only because get is called
                // with MainHeaderViewModel::class.java.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = mainHeaderViewModelFactory.create(
                    JaldavexToolbarConfiguration(
                        level = ToolbarLevel.Level3,
                        icon = ToolbarIcon.CLOSE,
                        balanceState = ToolbarItemState.ENABLED,
                        userState = ToolbarItemState.ENABLED,
                        evtaVioState = ToolbarItemState.SELECTED,
                    ),
                ) as T
            },
        ).get(MainHeaderViewModel::class.java).apply {
            // The message names the class that failed, so a failure here shows which of the seven
            // providers it came from.
            checkNotNull(this) { "The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}" }
            // Only view models implementing LifecycleBoundViewModel are registered as observers of
            // this activity's lifecycle. Because the lazy body runs per activity instance, a
            // retained view model is registered again with each new activity that reads it.
            if (this is LifecycleBoundViewModel<*, *>) {
                this@EvtaVioActivity.lifecycle.addObserver(this as LifecycleObserver)
            }
        }
    }
    /**
     * Created by a factory call that takes no arguments. The same provider, cast and
     * lifecycle-registration steps as the toolbar view model apply here.
     */
    private val alriTorViewModel: AlriTorViewModel by lazy {
        ViewModelProvider(
            this@EvtaVioActivity,
            object : AbstractSavedStateViewModelFactory(this, intent?.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = alriTorViewModelFactory.createPresenter() as T
            },
        ).get(AlriTorViewModel::class.java).apply {
            checkNotNull(this) { "The ViewModel cannot be provided: ${AlriTorViewModel::class.java}" }
            if (this is LifecycleBoundViewModel<*, *>) {
                this@EvtaVioActivity.lifecycle.addObserver(this as LifecycleObserver)
            }
        }
    }
    /**
     * The GalsaVex view model is read by onCreate for its effects, by the composable, and as the
     * second dependency of the header presenter.
     */
    private val galsaVexViewModel: GalsaVexViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent?.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = galsaVexViewModelFactory.create() as T
            },
        ).get(GalsaVexViewModel::class.java).apply {
            checkNotNull(this) { "The ViewModel cannot be provided: ${GalsaVexViewModel::class.java}" }
            if (this is LifecycleBoundViewModel<*, *>) {
                this@EvtaVioActivity.lifecycle.addObserver(this as LifecycleObserver)
            }
        }
    }
    /**
     * Nothing outside init reads this presenter, so the ON_CREATE observer in init is what brings
     * it into existence.
     */
    private val galsaVexHeaderViewModel: GalsaVexHeaderPresenter by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent?.extras) {
                // Reading toolbarViewModel and galsaVexViewModel here creates them first if they
                // do not exist yet. The presenter therefore always receives the same instances the
                // rest of the activity uses.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = galsaVexHeaderViewModelFactory.create(
                    toolbarViewModel,
                    galsaVexViewModel,
                ) as T
            },
        ).get(GalsaVexHeaderPresenter::class.java).apply {
            checkNotNull(this) { "The ViewModel cannot be provided: ${GalsaVexHeaderPresenter::class.java}" }
            if (this is LifecycleBoundViewModel<*, *>) {
                this@EvtaVioActivity.lifecycle.addObserver(this as LifecycleObserver)
            }
        }
    }
    private val telmeVelViewModel: TelmeVelViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent?.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = telmeVelViewModelFactory.getView() as T
            },
        ).get(TelmeVelViewModel::class.java).apply {
            checkNotNull(this) { "The ViewModel cannot be provided: ${TelmeVelViewModel::class.java}" }
            if (this is LifecycleBoundViewModel<*, *>) {
                this@EvtaVioActivity.lifecycle.addObserver(this as LifecycleObserver)
            }
        }
    }
    private val cashoutViewModel: CashoutViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent?.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = cashoutViewModelFactory.get() as T
            },
        ).get(CashoutViewModel::class.java).apply {
            checkNotNull(this) { "The ViewModel cannot be provided: ${CashoutViewModel::class.java}" }
            if (this is LifecycleBoundViewModel<*, *>) {
                this@EvtaVioActivity.lifecycle.addObserver(this as LifecycleObserver)
            }
        }
    }
    /**
     * Unlike the other view models, this one is built from the launching intent's extras. They are
     * read only when the ViewModelStore has no EvtaVioViewModel yet.
     */
    private val evtaVioViewModel: EvtaVioViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent?.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = evtaVioViewModelFactory.create(
                    (
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // From API 33 the typed overload is used. Both branches yield null
                            // when the extra is absent or not a MatchStatus, and the !! after them
                            // then throws NullPointerException.
                            intent.getSerializableExtra("SelectedEvtaVioTab", MatchStatus::class.java)
                        } else {
                            // Below API 33 only the untyped overload exists. The safe cast turns a
                            // wrong type into null instead of throwing ClassCastException.
                            @Suppress("DEPRECATION")
                            intent.getSerializableExtra("SelectedEvtaVioTab") as? MatchStatus
                        }
                    )!!,
                    intent.getStringExtra("DisplayedEvtaVioBet"),
                ) as T
            },
        ).get(EvtaVioViewModel::class.java).apply {
            checkNotNull(this) { "The ViewModel cannot be provided: ${EvtaVioViewModel::class.java}" }
            if (this is LifecycleBoundViewModel<*, *>) {
                this@EvtaVioActivity.lifecycle.addObserver(this as LifecycleObserver)
            }
        }
    }

    // Each view model is created as soon as the activity reaches ON_CREATE
    init {
        // Each observer removes itself inside its callback, so it acts on the first ON_CREATE only
        // and is not kept on the lifecycle afterwards. The observers are added in declaration
        // order, and that is the order in which the properties are read.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    toolbarViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    alriTorViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    galsaVexViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // This read is the only one that instantiates the header presenter.
                    galsaVexHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    telmeVelViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    cashoutViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // The EvtaVio view model is read here last, after the view models that the
                    // composable and effect handlers pass values into.
                    evtaVioViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bar setup runs before injection and before super.onCreate, so it does not depend on any
        // injected field.
        ActivityUtils.setEdgeToEdgeBars(this, ColorResIds.barColor)
        // Injection must precede super.onCreate and every view model read below, since each lazy
        // factory uses a lateinit field set here.
        injectorFrom().inject(this)
        super.onCreate(savedInstanceState)
        // The composable receives the view model instances themselves. GalsaVexFactories bundles
        // four injected creators so the composable can build its own GalsaVex single, multiple,
        // system and PelmeVo view models.
        setContent {
            TacticsTheme {
                EvtaVioComponent(
                    viewModel = evtaVioViewModel,
                    telmeVelViewModel = telmeVelViewModel,
                    cashoutViewModel = cashoutViewModel,
                    alriTorViewModel = alriTorViewModel,
                    galsaVexViewModel = galsaVexViewModel,
                    galsaVexFactories = GalsaVexFactories(
                        galsaVexSingleViewModelFactory,
                        galsaVexMultipleViewModelFactory,
                        galsaVexSystemViewModelFactory,
                        pelmeVoViewModelFactory,
                    ),
                )
            }
        }
        // Toolbar actions are routed through the injected ToolbarCallbacks with this activity as
        // owner.
        toolbarViewModel.bindNavigation(this, toolbarNavigator)
        // Each GalsaVexSystemEvent case ends in a navigator call, an activity start, an animation,
        // or ensureNotNull(), with this activity as the context.
        galsaVexViewModel.observeViewEffects(this) { event ->
            when (event) {
                // ZalnoVikFinished and ReOfferRefused are handled by the same ensureNotNull()
                // call.
                GalsaVexSystemEvent.ZalnoVikFinished -> {
                    ensureNotNull()
                }

                GalsaVexSystemEvent.Login -> {
                    navigator.openLogin(this)
                }
                is GalsaVexSystemEvent.DisplayBrisaVanChooser -> {
                    // The chooser gets a null title, so the event's title and text reach only the
                    // wrapped share intent.
                    startActivity(
                        Intent.createChooser(
                            ShareIntentWrapper.Builder()
                                .setTitle(event.title)
                                .setText(event.text)
                                .build(this)
                                .intent,
                            null,
                        ),
                    )
                }

                GalsaVexSystemEvent.GoToDeposit -> {
                    galsaVexNavigator.openDeposit(this)
                }
                GalsaVexSystemEvent.GoToDocuments -> {
                    galsaVexNavigator.openDocuments(this)
                }
                is GalsaVexSystemEvent.ShowCoinAnimation -> {
                    // The animation runs over the window's android.R.id.content frame, between the
                    // event's start and end points. Each point's x and y are combined by
                    // packOffset.
                    FlyAwayAnimator.animateFlyAway(
                        this,
                        this.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!,
                        packOffset(event.startPoint.x, event.startPoint.y),
                        packOffset(event.endPoint.x, event.endPoint.y),
                    )
                }

                GalsaVexSystemEvent.GoToLimits -> {
                    galsaVexNavigator.openLimits(this)
                }
                is GalsaVexSystemEvent.GoToShare -> {
                    // Here every bet id in the event is shared under BET_RECAP. The EvtaVio share
                    // below sends a single id under MY_BETS.
                    navigator.shareBets(this, event.betIds, BetsTab.BET_RECAP)
                }

                is GalsaVexSystemEvent.ReOfferRefused -> {
                    ensureNotNull()
                }
            }
        }
        // Every state except Hidden counts as visible. For example, AlriTorViewState.Hidden sends
        // UpdateAlriTorVisibility(false), and any other state sends true.
        alriTorViewModel.observeViewStates(this) { state ->
            evtaVioViewModel.onAction(
                EvtaVioAction.UpdateAlriTorVisibility(state !is AlriTorViewState.Hidden),
            )
        }
        // Effects from the EvtaVio view model are mapped onto the clipboard, dialogs, navigation
        // and the two delegated view models.
        evtaVioViewModel.observeViewEffects(this) {
            when (it) {
                is EvtaVioEvent.CopyBetReferenceToClipboard -> {
                    // "reference" is passed as the first argument and the bet reference as the
                    // second. The third argument is the localized copied-to-clipboard string.
                    copyTextToClipboard(
                        "reference",
                        it.reference,
                        getString(StringResources.copiedToClipboard),
                    )
                }
                is EvtaVioEvent.DisplayTelmeVelDialog -> {
                    // Cancellation and cashout are delegated to their own view models, which
                    // EvtaVioComponent also receives and renders.
                    telmeVelViewModel.showTelmeVel(it.telmeVel)
                }
                is EvtaVioEvent.DisplayCashout -> {
                    // The offer, the ZalnoVik UI and the offer details are passed on in the order
                    // the event carries them.
                    cashoutViewModel.bindOffer(
                        it.cashoutOffer,
                        it.zalnoVikUi,
                        it.cashoutOfferDetails,
                    )
                }
                is EvtaVioEvent.DisplayCopyEvtaVioDialog -> {
                    // The copy dialog and the PelmeVo dialog both show only the event's message
                    // through showBasicMessage.
                    showBasicMessage(it.message)
                }
                is EvtaVioEvent.DisplayPelmeVoDialog -> {
                    showBasicMessage(it.message)
                }
                is EvtaVioEvent.GoToLogin -> {
                    navigator.openLogin(this)
                }
                is EvtaVioEvent.GoToMatchDetails -> {
                    // Only the match id from the event is passed to the navigator.
                    navigator.openMatch(this, it.matchId)
                }
                is EvtaVioEvent.GoToPopularBets -> {
                    navigator.openPopular(this)
                }
                is EvtaVioEvent.GoToShare -> {
                    navigator.shareBets(this, listOf(it.betId), BetsTab.MY_BETS)
                }
                is EvtaVioEvent.ShowLorviLiaTutorial -> {
                    // The tag names the fragment in the transaction, so the tutorial can be looked
                    // up again under "LorviLiaTutorialDialogFragment".
                    LorviLiaTutorialDialogFragment.newInstance().replaceInActivity(
                        this,
                        "LorviLiaTutorialDialogFragment",
                    )
                }
            }
        }
    }

    /**
     * Because super is not called, nothing is written into outState by this activity or by the
     * framework's default implementation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Do nothing
    }

    /**
     * A new subscription is made on every onStart, and bindToLifecycle() is the step that ties it
     * to this activity's lifecycle. observeOn moves each change to the main thread before
     * onScreenshotTaken is called. The returned Disposable is passed to ignore() rather than
     * stored.
     */
    override fun onStart() {
        super.onStart()
        screenshotInterceptor.changes
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe { evtaVioViewModel.onScreenshotTaken() }
            .ignore()
    }
}
