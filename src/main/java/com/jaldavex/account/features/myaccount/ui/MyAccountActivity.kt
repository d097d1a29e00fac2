/*
 * Hosts the account screen. It injects its dependencies, renders the Compose account component
 * inside the app theme, and turns each navigation effect from the view model into a navigator call
 * or a finish. Its view models come from a lazy helper that builds them through a saved-state
 * factory and forces their creation once ON_CREATE is dispatched. The factory lambdas read
 * injected lateinit fields, so injection must happen before any view model is first read.
 */
package com.jaldavex.account.features.myaccount.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindNavigation
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import app.account.di.getAccountInjector
import app.meldalio.FeatureFlag
import footer.FooterNavigator
import javax.inject.Inject
import kotlinx.coroutines.launch
import account.MyAccountNavigator
import res.StringRes

class MyAccountActivity : LocalizedActivity() {

    /**
     * These fields are filled by getAccountInjector().inject in onCreate. Reading any of them
     * earlier, including through the view model delegates below, throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    @Inject
    lateinit var viewModelFactory: MyAccountViewModel.MyAccountCallbacks

    @Inject
    lateinit var accountNavigator: MyAccountNavigator

    @Inject
    lateinit var footerNavigator: FooterNavigator

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterContract

    @Inject
    lateinit var getMeldaLioUseCase: GetMeldaLioUseCase

    private val viewModel by savedStateViewModel<MyAccountViewModel> { viewModelFactory.get() }

    /**
     * The configuration and its title string are built only when the view model is first created.
     * If ViewModelProvider returns an instance it already stores, for example after a
     * configuration change, that instance keeps the configuration it was built with.
     */
    private val titleHeaderViewModel by savedStateViewModel<TitleHeaderViewModel> {
        titleHeaderViewModelFactory.create(
            TitleHeaderConfiguration(
                displayTitle = true,
                title = getString(StringRes.my_account_title),
                leftButton = TitleHeaderConfiguration.TitleLeftButton.CLOSE
            )
        )
    }

    /**
     * Runs in lifecycleScope because the flag lookup suspends. The coroutine is cancelled if the
     * activity is destroyed first, and then neither chat screen opens.
     */
    private fun resumeMeldaLioCheck() {
        lifecycleScope.launch {
            checkNativeChatbotEnabled()
        }
    }

    /**
     * A true flag opens openChat, while false opens openChatbot. Either way the result comes from
     * the flag lookup, not from the effect.
     */
    private suspend fun checkNativeChatbotEnabled() {
        val isNativeChatbotEnabled = getMeldaLioUseCase.getMeldaLio(FeatureFlag.NativeChatbot)
        if (isNativeChatbotEnabled) {
            accountNavigator.openChat(this)
        } else {
            accountNavigator.openChatbot(this)
        }
    }

    /**
     * Most effects go straight to accountNavigator with this activity as context. GoToHelp first
     * checks a flag asynchronously, and Close and FinishActivity both only finish the activity.
     */
    private fun handleEffect(effect: MyAccountNavigation) {
        when (effect) {
            is MyAccountNavigation.GoToWithdrawal -> accountNavigator.openWithdraw(
                activity = this,
                url = effect.url
            )
            MyAccountNavigation.GoToDeposit -> accountNavigator.openDeposit(this)
            MyAccountNavigation.GoToPaymentMethods -> accountNavigator.openPaymentMethods(this)
            MyAccountNavigation.GoToTransactions -> accountNavigator.openTransactions(this)
            MyAccountNavigation.GoToContentCenter -> accountNavigator.openContentCenter(this)
            MyAccountNavigation.GoToHelp -> resumeMeldaLioCheck()
            MyAccountNavigation.GoToIcjeTest -> accountNavigator.openIcje(this)
            MyAccountNavigation.GoToPromocode -> accountNavigator.openPromoCode(this)
            MyAccountNavigation.GoToReferral -> accountNavigator.openReferral(this)
            MyAccountNavigation.GoToMessages -> accountNavigator.openMailBox(this)
            MyAccountNavigation.GoToDocuments -> accountNavigator.openDocuments(this)
            MyAccountNavigation.GoToPersonalInfos -> accountNavigator.openPersonalInformation(this)
            MyAccountNavigation.GoToNotificationPreferences -> accountNavigator.openNotificationPreferences(this)
            MyAccountNavigation.GoToSettings -> accountNavigator.openSettings(this)
            MyAccountNavigation.GoToActivityDashboard -> accountNavigator.openActivityDashboard(this)
            MyAccountNavigation.GoToLimits -> accountNavigator.openLimits(this)
            MyAccountNavigation.GoToGarriRioLimits -> accountNavigator.openGarriRioLimits(this)
            MyAccountNavigation.GoToJustifiedSelfExclusion -> accountNavigator.openJustifiedSelfExclusion(this)
            MyAccountNavigation.GoToGarriRioExclusion -> accountNavigator.openGarriRioExclusion(this)
            MyAccountNavigation.GoToGarriRioInformation -> accountNavigator.openGarriRio(this)
            MyAccountNavigation.Close -> finish()
            is MyAccountNavigation.GoToPublicWebPage -> accountNavigator.openPublicWebPage(
                context = this,
                urlSuffix = effect.webViewUrl,
                skipCache = true,
                schoolshipDeletion = effect.headerTitle
            )
            MyAccountNavigation.OpenRgpdCenter -> accountNavigator.showRgpdPrivacyCenter(this)
            MyAccountNavigation.FinishActivity -> finish()
        }
    }

    /**
     * Footer state, bound to [footerNavigator] in [onCreate].
     * @see FooterViewModel
     */
    private val footerViewModel by savedStateViewModel<FooterViewModel> { footerViewModelFactory.create() }

    /**
     * The order matters. super.onCreate runs first, then injection, and only then can anything
     * read the view models.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAccountInjector().inject(this)
        setContent {
            TacticsTheme {
                MyAccountComponent(viewModel)
            }
        }
        // Effects are observed with this activity as owner, so handleEffect runs only for this
        // activity's lifecycle.
        viewModel.observeViewEffects(this) { handleEffect(it) }
        footerViewModel.bindNavigation(this, footerNavigator)
    }

    companion object {
        /**
         * The intent carries no extras, so the saved-state factory below receives null default
         * arguments.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MyAccountActivity::class.java)
        }
    }
}

/**
 * Lazily provides the view model built by [factory] through a saved-state factory, registers it as a
 * lifecycle observer when it is a [LifecycleBoundViewModel], and forces its creation on ON_CREATE.
 */
private inline fun <reified VM : ViewModel> FragmentActivity.savedStateViewModel(
    crossinline factory: () -> VM
): Lazy<VM> {
    val activity = this
    val lazyViewModel = lazy {
        // The factory is built inside lazy, so activity.intent is read at first access rather than
        // during construction. The SavedStateHandle is ignored and factory() is called with no
        // arguments.
        val savedStateFactory = object : AbstractSavedStateViewModelFactory(activity, activity.intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                factory() as T
        }
        // ViewModelProvider returns the instance already stored for this class, or calls create
        // once to make and store a new one.
        val viewModel: VM? = ViewModelProvider(activity, savedStateFactory)[VM::class.java]
        if (viewModel == null) {
            throw IllegalStateException("The ViewModel cannot be provided: ${VM::class.java}")
        }
        // LifecycleRegistry brings an observer up to the current state when it is added, so a late
        // registration still receives the earlier events.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            activity.lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }
    // The observer is registered while the property is initialized, before onCreate. At ON_CREATE
    // it resolves the lazy value, if it is not resolved already, and then removes itself so it
    // acts only once.
    activity.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                lazyViewModel.value
                activity.lifecycle.removeObserver(this)
            }
        }
    })
    return lazyViewModel
}
