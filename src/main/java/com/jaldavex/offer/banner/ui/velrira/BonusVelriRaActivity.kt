/*
 * Hosts a web page in a BaseWebActivity subclass and supplies it with a web view model and a
 * toolbar view model. Both factories arrive by field injection in onCreate. Each view model is
 * then built lazily through ViewModelProvider, so one instance per ViewModelStore survives
 * recreation. Both lazies are forced when the ON_CREATE event fires, and the base class gets them
 * through the overridden toolbarViewModel and webViewModel properties.
 */
package com.jaldavex.offer.banner.ui.velrira

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.webview.BaseWebActivity
import javax.inject.Inject
import offer.di.getOfferInjectorFromActivity

class BonusVelriRaActivity : BaseWebActivity() {
    companion object {
        /**
         * Builds an explicit intent with no extras, so both saved-state factories start with null
         * default arguments.
         */
        fun createIntent(context: Context) = Intent(context, BonusVelriRaActivity::class.java)
    }

    /**
     * Filled by the injector call in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: VelriRaWebViewModel.Factory

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory

    private val viewModelLazy: Lazy<VelriRaWebViewModel> = lazy {
        // The key, class and SavedStateHandle are ignored because the injected factory takes no
        // arguments. This object is consulted only when the ViewModelStore holds no
        // VelriRaWebViewModel yet, so after recreation the stored instance is returned unchanged.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }
        val viewModel = checkNotNull(ViewModelProvider(this, factory)[VelriRaWebViewModel::class.java]) {
            "The ViewModel cannot be provided: ${VelriRaWebViewModel::class.java}"
        }
        // Each new activity instance registers the model with its own lifecycle, so a model kept
        // across recreation is attached to the new activity again.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }

    private val headerViewModelLazy: Lazy<MainHeaderViewModel> = lazy {
        // Same pattern as above, except the toolbar model is always created with a Level3
        // configuration and a CLOSE icon.
        val factory = object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                @Suppress("UNCHECKED_CAST")
                return mainHeaderViewModelFactory.create(
                    JaldavexToolbarConfiguration(
                        level = JaldavexToolbarConfiguration.ToolbarLevel.Level3,
                        icon = JaldavexToolbarConfiguration.ToolbarIcon.CLOSE,
                    ),
                ) as T
            }
        }
        val viewModel = checkNotNull(ViewModelProvider(this, factory)[MainHeaderViewModel::class.java]) {
            "The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}"
        }
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }
        viewModel
    }

    // Creates each view model as soon as the activity reaches ON_CREATE.
    init {
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        viewModelLazy.value
                        // Removing itself makes the observer one-shot, so later lifecycle events
                        // do not reach it.
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )

        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        headerViewModelLazy.value
                        lifecycle.removeObserver(this)
                    }
                }
            },
        )
    }

    override val toolbarViewModel: MainHeaderViewModel get() = headerViewModelLazy.value

    override val webViewModel: VelriRaWebViewModel get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate, because the ON_CREATE observers force both
        // lazies, and those read the lateinit factory fields.
        getOfferInjectorFromActivity().inject(this)
        super.onCreate(savedInstanceState)
    }
}
