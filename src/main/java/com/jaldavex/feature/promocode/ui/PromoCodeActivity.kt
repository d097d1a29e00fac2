/*
 * Hosts the promo code screen: it injects two view model factories, builds a PromoCodeViewModel
 * and a TitleHeaderViewModel through ViewModelProvider, and renders PromoCodeComponent inside
 * TacticsTheme. Injection in onCreate must come before either lazy view model is first read,
 * because both factories read lateinit fields. One-shot lifecycle observers registered in init
 * read each lazy property at ON_CREATE so that both are built with the activity. View effects from
 * the promo code view model are observed so that the activity finishes when asked.
 */
package com.jaldavex.feature.promocode.ui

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
import app.dialog.LocalizedActivity
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import com.jaldavex.toolbar.TitleHeaderConfig
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.toolbar.TitleHeaderViewModel
import promocode.ui.di.promocodeComponent
import javax.inject.Inject
import resources.MatchDestinationStyles

class PromoCodeActivity : LocalizedActivity() {

    /**
     * Set by promocodeComponent().inject(this) in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: PromoCodeViewModel.PromoCodeViewModelProvider

    @Inject
    lateinit var titleHeaderViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    /**
     * ViewModelProvider keeps one instance per class in this activity's ViewModelStore, so after a
     * configuration change get returns the stored model and the factory below is not called again.
     */
    private val viewModel by lazy {
        checkNotNull(
            ViewModelProvider(
                this,
                object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    // Key, model class and SavedStateHandle are ignored; every request is answered
                    // by viewModelFactory.create() with an unchecked cast.
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T = viewModelFactory.create() as T
                }
            ).get(PromoCodeViewModel::class.java)
        ) { "The ViewModel cannot be provided: ${PromoCodeViewModel::class.java}" }
            .also {
                // A LifecycleBoundViewModel receives this activity's lifecycle events; a recreated
                // activity registers the reused model again on its own lifecycle.
                if (it is LifecycleBoundViewModel<*, *>) {
                    lifecycle.addObserver(it)
                }
            }
    }

    private val titleHeaderViewModel by lazy {
        checkNotNull(
            ViewModelProvider(
                this,
                object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T {
                        // The header title is resolved from resources at creation time, so it
                        // follows the activity's current locale.
                        val title = getString(MatchDestinationStyles.title)
                        val config =
                            TitleHeaderConfig(
                                displayTitle = true,
                                title = title,
                                leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK
                            )
                        return titleHeaderViewModelFactory.create(
                            configuration = config
                        ) as T
                    }
                }
            ).get(TitleHeaderViewModel::class.java)
        ) { "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}" }
            .also {
                if (it is LifecycleBoundViewModel<*, *>) {
                    lifecycle.addObserver(it)
                }
            }
    }

    /**
     * Each observer fires on the first ON_CREATE only and then removes itself, so the lazy
     * properties are touched once per activity instance.
     */
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Forces creation of the view model once the activity is created
                    viewModel
                    // Removing itself inside the callback makes the observer one-shot.
                    lifecycle.removeObserver(this)
                }
            }
        })
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Forces creation of the title header view model once the activity is created
                    titleHeaderViewModel
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    companion object {
        /**
         * With FLAG_ACTIVITY_CLEAR_TOP, an existing instance in the task has the activities above
         * it cleared instead of a second copy being stacked on top.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PromoCodeActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and before any read of viewModel or titleHeaderViewModel,
        // whose factories depend on the injected fields.
        promocodeComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            TacticsTheme {
                PromoCodeComponent(viewModel)
            }
        }

        // Effects are bound to this activity as lifecycle owner; FinishActivity.INSTANCE is the
        // only effect handled here, and it closes the screen.
        viewModel.observeViewEffects(this) {
            when (it) {
                PromoCodeViewEffect.FinishActivity.INSTANCE -> {
                    finish()
                }
            }
        }
    }
}
