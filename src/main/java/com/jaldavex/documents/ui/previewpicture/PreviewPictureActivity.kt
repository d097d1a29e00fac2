/*
 * Hosts the picture preview screen, which renders PreviewPictureComponent and turns the preview
 * view model's effects into activity results or navigation. A header view model and a preview view
 * model are each created lazily from an injected factory and forced by a one-shot observer at
 * ON_CREATE. Going back finishes with RESULT_CANCELED; validation or completion finishes with
 * RESULT_OK and a PreviewPictureResult extra. Callers start the screen with the intent from
 * createIntent, whose extras become the preview view model's saved-state arguments.
 */
package com.jaldavex.documents.ui.previewpicture

import android.app.Activity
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
import app.dialog.LocalizedActivity
import app.extensions.toBundle
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.documents.domain.model.DocumentsUploadOrigin
import com.jaldavex.documents.domain.model.PreviewPictureResult
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import documents.getDocumentsInjector
import documents.navigation.DocumentsNavigator
import resources.CapturablePage
import javax.inject.Inject

class PreviewPictureActivity : LocalizedActivity() {

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    @Inject
    lateinit var viewModelFactory: PreviewPictureViewModel.PreviewPictureContract

    @Inject
    lateinit var documentsNavigator: DocumentsNavigator

    private val headerViewModel: Lazy<TitleHeaderViewModel> = lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            // The key, class and handle are ignored: the header always gets a shown title from
            // CapturablePage.backLabel with a back button on the left.
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(
                    configuration = TitleHeaderConfiguration(
                        displayTitle = true,
                        title = getString(CapturablePage.backLabel),
                        leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK
                    )
                ) as T
            }
        }
        // ViewModelProvider stores instances per class in this activity's store, so the factory
        // runs only when no header view model is stored there yet.
        val providedViewModel = checkNotNull(ViewModelProvider(this, factory)[TitleHeaderViewModel::class.java]) {
            "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}"
        }
        // A lifecycle-bound view model is also registered as an observer of this activity, so it
        // receives the activity's lifecycle events.
        if (providedViewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(providedViewModel as LifecycleObserver)
        }
        providedViewModel
    }.also { headerViewModelLazy ->
        // Creates the view model as soon as the activity reaches ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    headerViewModelLazy.value
                    // The observer removes itself after the first ON_CREATE, so the view model is
                    // forced only once per activity instance.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val viewModelLazy: Lazy<PreviewPictureViewModel> = lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        val providedViewModel = checkNotNull(ViewModelProvider(this, factory)[PreviewPictureViewModel::class.java]) {
            "The ViewModel cannot be provided: ${PreviewPictureViewModel::class.java}"
        }
        if (providedViewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(providedViewModel as LifecycleObserver)
        }
        providedViewModel
    }.also { previewViewModelLazy ->
        // Creates the view model as soon as the activity reaches ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    previewViewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * The first call creates or fetches the view model; every later call returns that cached
     * instance.
     */
    private fun viewModel() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the injected factories are set before anything reads either lazy
        // view model.
        getDocumentsInjector().inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                PreviewPictureComponent(viewModel())
            }
        }
        // Each effect the view model emits is passed to handleEffect, with this activity as the
        // owner of the observation.
        viewModel().observeViewEffects(this) { effect ->
            handleEffect(effect)
        }
    }

    private fun handleEffect(effect: PreviewPictureEffect) {
        when (effect) {
            PreviewPictureEffect.GoBackToGetPicture -> {
                // Finishes with no result data, which the caller receives as a cancelled preview.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            is PreviewPictureEffect.ReturnValidatedPicture -> {
                // A validated front-side picture is returned by its file path only, wrapped as
                // RectoValidated.
                val intent = Intent().putExtra(
                    EXTRA_RESULT,
                    PreviewPictureResult.RectoValidated(effect.filePath)
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            is PreviewPictureEffect.ReturnDocumentUploadModel -> {
                // A finished upload returns the whole upload model, wrapped as Completed.
                val intent = Intent().putExtra(
                    EXTRA_RESULT,
                    PreviewPictureResult.Completed(effect.documentUploadModel)
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            is PreviewPictureEffect.GoToLogin -> {
                // The navigation branches below neither set a result nor call finish; they only
                // ask the navigator to open other screens.
                documentsNavigator.goToBankAccount(this)
                documentsNavigator.goToGarveLixPage1(this)
            }

            PreviewPictureEffect.GoBackToDocumentsHome -> {
                documentsNavigator.goToProofOfIdentity(this)
            }

            PreviewPictureEffect.GoToPopularBets -> {
                documentsNavigator.goToBankAccount(this)
            }
        }
    }

    companion object {
        private const val EXTRA_RESULT = "PreviewPictureResult"

        /**
         * CLEAR_TOP means that if this activity already sits in the task, the activities above it
         * are cleared instead of stacking a second copy on top.
         */
        fun createIntent(
            context: Context,
            previewPictureData: PreviewPictureData,
            documentsUploadOrigin: DocumentsUploadOrigin,
            trackingScreenName: String
        ) = Intent(context, PreviewPictureActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtras(
                PreviewPictureViewModel.createArguments(
                    previewPictureData,
                    documentsUploadOrigin,
                    trackingScreenName
                ).toBundle()
            )
    }
}
