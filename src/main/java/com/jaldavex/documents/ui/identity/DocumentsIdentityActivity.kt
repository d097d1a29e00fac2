/*
 * Shows the identity documents screen in Compose and ties it to two view models.
 * DocumentsIdentityViewModel is built from a SavedStateHandle seeded with the intent extras.
 * TitleHeaderViewModel gets a left button that depends on isMyAccountOrigin. Both are lazy: an
 * init observer forces each one at ON_CREATE, and onCreate injects dependencies before using them.
 * Effects from either model can finish the activity.
 */
package com.jaldavex.documents.ui.identity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.documents.domain.model.DocumentsUploadOrigin
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.NavigationIcon
import com.jaldavex.toolbar.TitleHeaderConfiguration
import documents.getDocumentsInjector
import app.extensions.toBundle
import javax.inject.Inject
import documents.navigation.DocumentsNavigator
import strings.DocumentsStringIds
import documents.upload.DocumentsUploadActivity
import documents.upload.DocumentsViewEffect

class DocumentsIdentityActivity : DocumentsUploadActivity() {

    @Inject
    lateinit var documentsNavigator: DocumentsNavigator

    @Inject
    lateinit var viewModelFactory: DocumentsIdentityViewModel.Factory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    /**
     * Created on first read; its factory calls documentsIdentityViewModel, so building the header
     * also builds the identity view model if that has not happened yet.
     */
    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        // The extras seed the SavedStateHandle passed to create, though this factory ignores the
        // handle.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                // The left button is CLOSE when isMyAccountOrigin() is true and BACK otherwise;
                // handleToolbarEffect finishes the screen for either icon.
                return titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration(
                        displayTitle = true,
                        title = getString(DocumentsStringIds.documentsIdentityTitle),
                        leftButton = if (documentsIdentityViewModel.isMyAccountOrigin()) {
                            TitleHeaderConfiguration.TitleLeftButton.CLOSE
                        } else {
                            TitleHeaderConfiguration.TitleLeftButton.BACK
                        },
                    )
                ) as T
            }
        }
        // ViewModelProvider returns the instance already in this activity's store when one exists,
        // so create runs only the first time, not again after a configuration change.
        val viewModel = ViewModelProvider(this, factory)[TitleHeaderViewModel::class.java]
        // checkNotNull throws IllegalStateException with this message if the provider yields null.
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}" }
        // Only lifecycle-bound view models are added as observers, so only they receive this
        // activity's lifecycle events.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }

    init {
        // Creates the view model as soon as the activity is created, then stops listening.
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        // Reading the property forces the lazy block; the observer then removes
                        // itself so this runs once.
                        titleHeaderViewModel
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
    }

    private val documentsIdentityViewModel: DocumentsIdentityViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                // The handle holds the intent extras, which createIntent fills from
                // createArguments(origin).
                return viewModelFactory.create(handle) as T
            }
        }
        val viewModel = ViewModelProvider(this, factory)[DocumentsIdentityViewModel::class.java]
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${DocumentsIdentityViewModel::class.java}" }
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }

    init {
        // Creates the view model as soon as the activity is created, then stops listening.
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        documentsIdentityViewModel
                        lifecycle.removeObserver(this)
                    }
                }
            }
        )
    }

    /**
     * Hands the base activity the same lazily built instance used for the content and the effects.
     */
    override fun getViewModel(): DocumentsIdentityViewModel {
        return documentsIdentityViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything touches the lazy view models, whose factories read the
        // lateinit fields; reading one unset throws UninitializedPropertyAccessException.
        getDocumentsInjector().inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                DocumentsIdentityComponent(
                    viewModel = documentsIdentityViewModel
                )
            }
        }

        // Effects are observed with this activity as owner; identity effects and toolbar effects
        // each go to their own handler.
        documentsIdentityViewModel.observeViewEffects(this) { handleActivityEffect(it) }
        titleHeaderViewModel.observeViewEffects(this) { handleToolbarEffect(it) }
    }

    /**
     * Back and close both finish the screen; NavigationIcon is a Java interface, so any other
     * value falls to the else branch.
     */
    private fun handleToolbarEffect(effect: NavigationIcon) = when (effect) {
        is NavigationIcon.BackIcon, is NavigationIcon.CloseIcon -> finish()
        else -> Unit
    }

    /**
     * Only CloseAction ends the screen; every other DocumentsViewEffect is ignored here.
     */
    private fun handleActivityEffect(effect: DocumentsViewEffect) = when (effect) {
        is CloseAction -> finish()
        else -> Unit
    }

    companion object {
        /**
         * Builds the launch intent, packing the origin arguments into extras that become the
         * identity view model's saved state.
         */
        fun createIntent(context: Context, origin: DocumentsUploadOrigin): Intent =
            Intent(context, DocumentsIdentityActivity::class.java).putExtras(
                DocumentsIdentityViewModel.createArguments(origin).toBundle(),
            )
    }
}
