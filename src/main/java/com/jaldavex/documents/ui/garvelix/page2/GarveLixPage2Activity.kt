/*
 * Hosts a Compose upload screen driven by a page view model, alongside a title-header view model.
 * Both view models are created through saved-state factories that use the intent extras as default
 * state. Each is built lazily but forced at ON_CREATE. Effects emitted by the page view model end
 * the screen, navigate elsewhere or open address modification. A new address returned from that
 * activity is merged into the current personal information and handed back to the view model, so
 * the user stays on this page.
 */
package com.jaldavex.documents.ui.garvelix.page2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.feature.personalinformation.ui.addressmodification.AddressModificationActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfig
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import app.extensions.toBundle
import documents.getDocumentsInjector
import javax.inject.Inject
import documents.navigation.DocumentsNavigator
import strings.DocumentsStringIds
import documents.upload.DocumentsUploadActivity
import documents.upload.DocumentsViewEffect

/**
 * Activity for POA file upload.
 *
 * Stays on the page when coming back from the address modification page.
 */
class GarveLixPage2Activity : DocumentsUploadActivity() {

    /**
     * Injected in onCreate; both lazy factories below read these fields, so no view model may be
     * touched before injection.
     */
    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    @Inject
    lateinit var viewModelFactory: GarveLixPage2ViewModel.Factory

    @Inject
    lateinit var documentsNavigator: DocumentsNavigator

    /**
     * Built through ViewModelProvider, so the same instance is returned after a configuration
     * change; the factory ignores the key and handle and always supplies a fixed back-button
     * header config.
     */
    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this@GarveLixPage2Activity, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T = titleHeaderViewModelFactory.create(
                TitleHeaderConfig(
                    displayTitle = true,
                    title = getString(DocumentsStringIds.garveLixTitle),
                    leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK,
                ),
            ) as T
        }
        val headerViewModel: ViewModel = ViewModelProvider(this, factory)[TitleHeaderViewModel::class.java]
        checkNotNull(headerViewModel) { "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}" }
        // A lifecycle-bound view model is registered as an observer so it receives this activity's
        // lifecycle events.
        if (headerViewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(headerViewModel as LifecycleObserver)
        }
        headerViewModel as TitleHeaderViewModel
    }.also { lazyTitleHeaderViewModel ->
        // Creates the view model as soon as the activity is created
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                // One-shot observer: reading the lazy value forces creation, then the observer
                // removes itself so later ON_CREATE events never reach it.
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        lazyTitleHeaderViewModel.value
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    /**
     * The SavedStateHandle passed in is seeded from intent extras, which createIntent fills from
     * the personal information.
     */
    private val pageViewModel: GarveLixPage2ViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this@GarveLixPage2Activity, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T = viewModelFactory.create(handle) as T
        }
        val pageViewModel: ViewModel = ViewModelProvider(this, factory)[GarveLixPage2ViewModel::class.java]
        checkNotNull(pageViewModel) { "The ViewModel cannot be provided: ${GarveLixPage2ViewModel::class.java}" }
        if (pageViewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(pageViewModel as LifecycleObserver)
        }
        pageViewModel as GarveLixPage2ViewModel
    }.also { lazyViewModel ->
        // Creates the view model as soon as the activity is created
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        lazyViewModel.value
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; results arrive in onAddressResult.
     */
    private val addressModificationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ::onAddressResult,
    )

    override fun getViewModel(): GarveLixPage2ViewModel = pageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so the injected factories are set before any view
        // model is read.
        getDocumentsInjector().inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                GarveLixPage2Component(pageViewModel)
            }
        }
        // Effects are collected with the activity as owner and routed to handleEffect.
        pageViewModel.observeViewEffects(this) {
            handleEffect(it)
        }
    }

    /**
     * Handle the address modification result.
     */
    private fun onAddressResult(result: ActivityResult) {
        // Only RESULT_OK is handled; a cancelled modification leaves the shown information
        // unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            // Reads the "NewAddress" extra with the typed getter on API 33 and above, otherwise
            // with a safe cast; missing extras or a non-Address value yield null.
            val newAddress = result.data?.extras?.let { extras ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelable("NewAddress", Address::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getParcelable<Parcelable>("NewAddress") as? Address
                }
            }
            // If the view model holds no personal information, checkNotNull throws an
            // IllegalStateException.
            if (newAddress != null) {
                // Set up new address into personal information
                val newPersonalInformation = checkNotNull(pageViewModel.getPersonalInformation()).copy(
                    address = newAddress,
                )
                // Send update information event
                pageViewModel.showPersonalInformation(newPersonalInformation)
            }
        }
    }

    /**
     * Runs as a statement, so effect types not listed here are ignored.
     */
    private fun handleEffect(effect: DocumentsViewEffect) {
        when (effect) {
            is UploadCompleted -> {
                // A completed upload closes this screen.
                finish()
            }

            is UploadFailed -> {
                // A failed upload navigates to the proof-of-identity page.
                documentsNavigator.goToProofOfIdentity(this)
            }

            is OpenAddressModification -> {
                // The effect carries the information to pre-fill the modification page.
                this.openAddressModification(effect.information)
            }
        }
    }

    /**
     * Shows the [AddressModificationActivity].
     */
    private fun openAddressModification(information: PersonalInformation) {
        // Launching through the registered launcher ensures the result is delivered back to
        // onAddressResult.
        addressModificationLauncher.launch(
            AddressModificationActivity.createIntent(this, information),
        )
    }

    companion object IntentBuilder {
        /**
         * A null information is passed through to toSavedState; the resulting bundle becomes the
         * defaults for the page view model's SavedStateHandle.
         */
        fun createIntent(
            context: Context,
            information: PersonalInformation?,
        ): Intent {
            return Intent(context, GarveLixPage2Activity::class.java).putExtras(
                GarveLixPage2ViewModel.toSavedState(information).toBundle(),
            )
        }
    }
}
