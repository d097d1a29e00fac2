/*
 * Hosts the Compose screen for the first GarveLix page and turns its view model's one-off events
 * into navigation. onCreate fills the injected fields, sets TacticsTheme content around
 * GarveLixPage1Component, then subscribes to Page1Event effects, each of which finishes the
 * activity or hands off to DocumentsNavigator.
 */
package com.jaldavex.documents.ui.garvelix.page1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.extensions.createSavedStateViewModelFactory
import com.jaldavex.architecture.extensions.extraViewModels
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel.TitleHeaderViewModelFactory
import documents.getDocumentsInjector
import javax.inject.Inject
import documents.navigation.DocumentsNavigator
import strings.DocumentsStringIds

class GarveLixPage1Activity : LocalizedActivity() {

    @Inject
    lateinit var documentsNavigator: DocumentsNavigator

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModelFactory

    private val titleHeaderViewModel by extraViewModels {
        createSavedStateViewModelFactory {
            titleHeaderViewModelFactory.create(
                TitleHeaderConfiguration(
                    displayTitle = true,
                    title = getString(DocumentsStringIds.title),
                    leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK,
                )
            )
        }
    }

    @Inject
    lateinit var viewModelFactory: GarveLixPage1ViewModel.GarveLixPage1ViewModelEntryPoint
    /**
     * Created lazily on first access, which happens inside setContent after injection, so
     * viewModelFactory is already set by then.
     */
    private val viewModel by extraViewModels { createSavedStateViewModelFactory { viewModelFactory.createViewModel() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before anything reads the lateinit fields, because reading one
        // earlier throws UninitializedPropertyAccessException.
        getDocumentsInjector().inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                GarveLixPage1Component(viewModel)
            }
        }
        // PickImage closes this screen, TakePhoto opens the personal information page with a null
        // argument, and RemovePhoto goes to the documents home.
        viewModel.observeViewEffects(this) { effect: Page1Event ->
            when (effect) {
                is Page1Event.PickImage -> finish()
                is Page1Event.TakePhoto -> documentsNavigator.goToPersonalInformationPage(this, null)
                is Page1Event.RemovePhoto -> documentsNavigator.goToDocumentsHome(this)
            }
        }
    }

    companion object {

        /**
         * Builds an explicit intent with no extras, so the screen takes no input from its caller.
         */
        fun createIntent(context: Context): Intent = Intent(context, GarveLixPage1Activity::class.java)
    }
}
