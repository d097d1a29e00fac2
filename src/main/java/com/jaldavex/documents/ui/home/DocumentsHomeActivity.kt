/*
 * Hosts the documents home screen. It injects its dependencies, builds three view models through
 * saved-state factories seeded with the intent extras, shows DocumentsHomeComponent in
 * TacticsTheme, and turns home view effects into navigator calls or finish(). Each view model is a
 * lazy property whose factory reads an injected lateinit field, so injection must run before any
 * of them is read. A lifecycle observer forces each lazy at ON_CREATE. Only the home view model
 * receives the SavedStateHandle.
 */
package com.jaldavex.documents.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.extensions.toBundle
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.feature.footer.ui.extension.bindNavigation
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import documents.getDocumentsInjector
import documents.navigation.DocumentsNavigator
import documents.upload.DocumentsUploadActivity
import documents.upload.DocumentsViewEffect
import footer.FooterNavigator
import javax.inject.Inject
import strings.DocumentsStringIds

class DocumentsHomeActivity : DocumentsUploadActivity() {

    companion object {
        /**
         * Puts DocumentsHomeViewModel.createArguments(dismissBanner) into the intent extras, and
         * the factories below pass intent.extras as default state. For example,
         * createIntent(context) seeds the home view model's SavedStateHandle with the arguments
         * for dismissBanner = false.
         */
        fun createIntent(context: Context, dismissBanner: Boolean = false) =
            Intent(context, DocumentsHomeActivity::class.java)
                .putExtras(
                    DocumentsHomeViewModel.createArguments(dismissBanner)
                        .toBundle()
                )
    }

    /**
     * These fields are lateinit, so reading any of them before getDocumentsInjector().inject(this)
     * throws; that is why every view model here stays lazy.
     */
    @Inject
    lateinit var viewModelFactory: DocumentsHomeViewModel.DocumentsHomeViewModelFactory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    @Inject
    lateinit var documentsNavigator: DocumentsNavigator

    @Inject
    lateinit var footerViewModelFactory: FooterViewModel.FooterContract

    @Inject
    lateinit var footerNavigator: FooterNavigator

    /**
     * ViewModelProvider keeps the instance in this activity's store, so the anonymous factory runs
     * only when no TitleHeaderViewModel is stored yet. It configures a visible title from
     * DocumentsStringIds.documentsHomeTitle and a back button on the left.
     */
    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        val viewModel = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration(
                        displayTitle = true,
                        title = getString(DocumentsStringIds.documentsHomeTitle),
                        leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK,
                    )
                ) as T
            },
        ).get(TitleHeaderViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}" }
        // A view model that is a LifecycleBoundViewModel also observes this activity's lifecycle;
        // this runs once per activity instance, when the lazy is first computed.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { viewModelLazy ->
        // Creates the view model as soon as the activity is created
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // The .also block runs while the property initialises during construction, so
                    // this observer exists before onCreate. Reading value at ON_CREATE creates the
                    // header view model even if nothing else reads the property.
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModelLazy.value
                        // Removing itself after the first ON_CREATE keeps the forcing to one call
                        // per activity instance.
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
    }

    /**
     * The footer factory ignores the key, the class and the SavedStateHandle and returns
     * footerViewModelFactory.create().
     */
    private val footerViewModel: FooterViewModel by lazy {
        val viewModel = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = footerViewModelFactory.create() as T
            },
        ).get(FooterViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${FooterViewModel::class.java}" }
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { viewModelLazy ->
        // Creates the view model as soon as the activity is created
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModelLazy.value
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
    }

    /**
     * Unlike the other two, this factory passes the SavedStateHandle to viewModelFactory, so the
     * home view model reads the arguments that createIntent stored in the extras.
     */
    private val homeViewModel: DocumentsHomeViewModel by lazy {
        val viewModel = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = viewModelFactory.create(handle) as T
            },
        ).get(DocumentsHomeViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${DocumentsHomeViewModel::class.java}" }
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { viewModelLazy ->
        // Creates the view model as soon as the activity is created
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModelLazy.value
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the lateinit factories are set before anything
        // can force a view model, including the ON_CREATE observers.
        getDocumentsInjector().inject(this)

        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                DocumentsHomeComponent(homeViewModel)
            }
        }
        // Reading homeViewModel and footerViewModel here already creates them, so their ON_CREATE
        // observers only read cached values. Every home view effect is routed to navigate.
        homeViewModel.observeViewEffects(this) { navigate(it) }
        footerViewModel.bindNavigation(this, footerNavigator)
    }

    /**
     * Gives the base class the same lazily built instance, so the activity and its parent share
     * one home view model.
     */
    override fun getViewModel(): DocumentsHomeViewModel = homeViewModel

    private fun navigate(viewEffect: DocumentsViewEffect) {
        // Object effects are matched by equality and the two data-carrying effects by type, whose
        // personalInformation goes straight to the navigator.
        when (viewEffect) {
            // An upload effect ends this activity instead of opening another screen.
            OpenUploadAction.INSTANCE -> finish()
            OpenBankAccountAction.INSTANCE -> documentsNavigator.goToBankAccount(activity = this)
            OpenHelpAction.INSTANCE -> documentsNavigator.goToGarveLixPage1(this)

            OpenGarveLixAction.INSTANCE -> documentsNavigator.goToDocumentsHub(this)
            is OpenAddressConfirmation -> {
                documentsNavigator.goToGarveLixPage2(
                    this,
                    viewEffect.personalInformation
                )
            }
            is OpenPersonalInformation ->
                documentsNavigator.goToPersonalInformationPage(this, viewEffect.personalInformation)

            OpenIdentityAction.INSTANCE -> documentsNavigator.goToProofOfIdentity(this)
            // Any effect not listed here falls to the else branch and is ignored.
            OpenAddressVerification -> documentsNavigator.goToAddressVerification(this)
            else -> Unit
        }
    }
}
