/*
 * Hosts a Compose screen for entering a bank account, driven by a DocumentsBankAccountViewModel
 * created lazily through a saved-state factory whose SavedStateHandle starts from the intent
 * extras. onCreate injects dependencies, sets the content and routes the view model's effects to
 * handleEffect: a save finishes the activity, an edit opens the camera and a delete goes to proof
 * of identity. Text the camera returns with RESULT_OK is passed back to the view model as the IBAN
 * value, closing the loop from effect to result.
 */
package com.jaldavex.documents.ui.bankaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.jaldavex.camera.CameraActivity
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import documents.getDocumentsInjector
import javax.inject.Inject
import documents.navigation.DocumentsNavigator
import strings.DocumentsStringIds
import documents.upload.DocumentsUploadActivity
import documents.upload.DocumentsViewEffect

class DocumentsBankAccountActivity : DocumentsUploadActivity() {

    @Inject
    lateinit var documentsNavigator: DocumentsNavigator

    @Inject
    lateinit var viewModelFactory: DocumentsBankAccountViewModel.Factory

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    // Created once the activity reaches ON_CREATE, even though it is never read here
    private val titleHeaderViewModel: TitleHeaderViewModel by lazy {
        // The title header factory ignores the handle and builds the view model from a fixed
        // configuration: the title is shown, taken from a string resource, with a back button on
        // the left.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return titleHeaderViewModelFactory.create(
                    TitleHeaderConfiguration(
                        displayTitle = true,
                        title = getString(DocumentsStringIds.foreignIbanTitle),
                        leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK
                    )
                ) as T
            }
        }
        // ViewModelProvider hands back any instance already stored under this class, so the
        // factory runs only when none exists yet.
        val viewModel = ViewModelProvider(this, factory)[TitleHeaderViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}")
        // Lifecycle-bound view models are added as observers so they receive this activity's
        // lifecycle events.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { viewModelLazy ->
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    private val bankAccountViewModel: DocumentsBankAccountViewModel by lazy {
        // Passing the handle through gives the bank account view model state that is kept in the
        // saved-state registry.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.createViewModel(handle) as T
            }
        }
        val viewModel = ViewModelProvider(this, factory)[DocumentsBankAccountViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${DocumentsBankAccountViewModel::class.java}")
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }.also { viewModelLazy ->
        // Forces creation of the view model once the activity reaches ON_CREATE
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    viewModelLazy.value
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Exposes the same lazily created instance to DocumentsUploadActivity.
     */
    override fun getViewModel(): DocumentsBankAccountViewModel {
        return bankAccountViewModel
    }

    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // A missing result intent or a missing EXTRA_TEXT leaves the IBAN unchanged, as does
            // any result code other than RESULT_OK.
            result.data?.getStringExtra(Intent.EXTRA_TEXT)?.let { bankAccountViewModel.setIbanValue(it) }
        }
    }

    /**
     * Registering in a field initializer happens before the activity is started, which the
     * Activity Result API requires.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so the lateinit factories are set before the
        // ON_CREATE observers force the lazy view models.
        getDocumentsInjector().inject(this)
        super.onCreate(savedInstanceState)

        setContent {
            TacticsTheme {
                DocumentsBankAccountComponent(viewModel = bankAccountViewModel)
            }
        }

        // Each effect emitted by the view model is handed to handleEffect with this activity as
        // the lifecycle owner.
        bankAccountViewModel.observeViewEffects(this) { handleEffect(it) }
    }

    private fun handleEffect(effect: DocumentsViewEffect) {
        // Effects of any other type match no branch and are ignored.
        when (effect) {
            is SaveBankAccountAction -> finish()
            is EditBankAccountAction -> openCamera()
            is DeleteBankAccountAction -> documentsNavigator.goToProofOfIdentity(this)
        }
    }

    private fun openCamera() {
        // The camera's result comes back through handleActivityResult.
        activityResultLauncher.launch(CameraActivity.createIntent(this))
    }

    companion object {
        /**
         * The intent carries no extras, so both view model factories start from empty saved state
         * when launched this way.
         */
        fun createIntent(context: Context) =
            Intent(context, DocumentsBankAccountActivity::class.java)
    }
}
