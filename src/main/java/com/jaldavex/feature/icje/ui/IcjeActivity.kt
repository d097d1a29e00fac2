/*
 * Hosts a Compose navigation flow of home, question and result screens inside a localized
 * activity. Field injection runs in onCreate before setContent reads the injected ViewModel
 * factories and navigator. The title header ViewModel is built lazily, and a one-shot lifecycle
 * observer forces it when ON_CREATE arrives. That event is dispatched after onCreate returns, so
 * the header factory is already injected by then.
 */
package com.jaldavex.feature.icje.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.dialog.LocalizedActivity
import app.home.HomeDestination
import app.home.IcjeHomeViewModel
import app.home.icjeHomeDestination
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.icje.ui.question.IcjeQuestionViewModel
import com.jaldavex.feature.icje.ui.question.icjeQuestionDestination
import com.jaldavex.feature.icje.ui.result.IcjeResultViewModel
import com.jaldavex.feature.icje.ui.result.icjeResultDestination
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfig
import com.jaldavex.toolbar.TitleHeaderConfiguration
import icje.IcjeNavigator
import icje.ui.di.getInjector
import javax.inject.Inject

class IcjeActivity : LocalizedActivity() {

    @Inject
    internal lateinit var navigator: IcjeNavigator

    @Inject
    internal lateinit var homeViewModelFactory: IcjeHomeViewModel.IcjeHomeViewModelProvider
    @Inject
    internal lateinit var questionViewModelFactory: IcjeQuestionViewModel.QuestionViewModelFactory
    @Inject
    internal lateinit var resultViewModelFactory: IcjeResultViewModel.IcjeResultViewModelFactory

    @Inject
    internal lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    /**
     * ViewModelProvider keeps instances in the activity's ViewModelStore, so the anonymous factory
     * runs only when no TitleHeaderViewModel is stored yet, for example on first launch but not
     * after a configuration change.
     */
    private val headerViewModel: TitleHeaderViewModel by lazy {
        (ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                // The factory ignores key, modelClass and handle and always builds a header
                // showing the closeTitle string with a close button on the left. The unchecked
                // cast holds because this provider is only ever asked for TitleHeaderViewModel.
                override fun <T : ViewModel> create(
                    key: String, modelClass: Class<T>, handle: SavedStateHandle
                ) = titleHeaderViewModelFactory.create(
                    TitleHeaderConfig(
                        displayTitle = true,
                        title = getString(R.string.closeTitle),
                        leftButton = TitleHeaderConfiguration.TitleLeftButton.CLOSE,
                    )
                ) as T
            }
        ).get(TitleHeaderViewModel::class.java)
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}"))
            .also { viewModel ->
                if (viewModel is LifecycleBoundViewModel<*, *>) {
                    // The lazy block runs once per activity instance, so a ViewModel retained
                    // across recreation is registered again as an observer on each new activity's
                    // lifecycle.
                    lifecycle.addObserver(viewModel)
                }
            }
    }

    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Reading the lazy property here is what builds or fetches the header ViewModel.
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Init header view model once the activity is created
                    headerViewModel
                    // ON_CREATE happens once per activity, so the observer detaches itself to skip
                    // checks on every later event.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    // --- Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must precede setContent, because the composition reads the lateinit factories
        // and navigator, and reading one before injection throws
        // UninitializedPropertyAccessException.
        getInjector().inject(this)

        setContent {
            TacticsTheme {
                val navController = rememberNavController()

                // Both transitions slide left over 300 ms. The pop transitions are not set, so
                // they default to these and going back also slides left.
                NavHost(
                    navController = navController,
                    startDestination = HomeDestination.INSTANCE.route,
                    enterTransition = {
                        slideIntoContainer(
                            AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(300)
                        )
                    },
                    exitTransition = {
                        slideOutOfContainer(
                            AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(300)
                        )
                    },
                ) {
                    // Home and result both receive the IcjeNavigator, while question gets only the
                    // navController to move within this graph.
                    icjeHomeDestination(
                        icjeHomeViewModelFactory = homeViewModelFactory,
                        navController = navController,
                        icjeNavigator = navigator,
                    )

                    icjeQuestionDestination(
                        icjeQuestionViewModelFactory = questionViewModelFactory,
                        navController = navController,
                    )

                    // The result destination gets no navController, so it has only the navigator
                    // to act on.
                    icjeResultDestination(resultViewModelFactory, navigator)
                }
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras, so intent.extras passed as default arguments to the header
         * factory is null when the activity is started this way.
         */
        fun createIntent(context: Context) = Intent(context, IcjeActivity::class.java)
    }
}
