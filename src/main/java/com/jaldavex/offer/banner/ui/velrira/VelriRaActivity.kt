/*
 * Shows a web page with a close-style toolbar by handing two view models to BaseWebActivity. Each
 * view model comes from a saved-state factory that delegates to an injected factory. The page view
 * model is seeded with the intent extras. Observers set up in init force both lazies at ON_CREATE.
 * For that to work, onCreate must inject the factories before super.onCreate runs. createIntent
 * builds the extras that the page view model later reads.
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
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.webview.BaseWebActivity
import offer.di.getOfferInjectorFromActivity
import app.extensions.toBundle
import javax.inject.Inject

class VelriRaActivity : BaseWebActivity() {

    @Inject
    lateinit var viewModelFactory: VelriRaViewModel.Factory

    @Inject
    lateinit var mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory
    /**
     * Kotlin's default lazy is synchronized, so the factory runs once and the lifecycle observer
     * below is added at most once.
     */
    private val tooltipViewModel by lazy {
        val viewModel = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {

                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The factory ignores key and modelClass and always builds
                    // VelriRaViewModel. The cast is unchecked. The handle holds the intent
                    // extras built by createIntent.
                    return viewModelFactory.create(handle) as T
                }
            })[VelriRaViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${VelriRaViewModel::class.java}")
        // A LifecycleBoundViewModel is registered on this activity's lifecycle so it receives the
        // activity's lifecycle events.
        viewModel.also {
            if (it is LifecycleBoundViewModel<*, *>) lifecycle.addObserver(it as LifecycleObserver)
        }
    }

    private val mainHeaderViewModel by lazy {
        val viewModel = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {

                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // This factory ignores the SavedStateHandle and intent extras and always uses
                    // a Level3 toolbar with a CLOSE icon.
                    return mainHeaderViewModelFactory.create(
                        toolbarConfiguration = JaldavexToolbarConfiguration(
                            level = JaldavexToolbarConfiguration.ToolbarLevel.Level3,
                            icon = JaldavexToolbarConfiguration.ToolbarIcon.CLOSE
                        )
                    ) as T
                }
            })[MainHeaderViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}")
        viewModel.also {
            if (it is LifecycleBoundViewModel<*, *>) lifecycle.addObserver(it as LifecycleObserver)
        }
    }


    /**
     * Runs at construction, before onCreate. Each observer removes itself after the first
     * ON_CREATE, so the lazy is read once there.
     */
    init {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    tooltipViewModel // reads the lazy so the view model is created
                    lifecycle.removeObserver(this)
                }
            }
        })

        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    mainHeaderViewModel // reads the lazy so the view model is created
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate. An unset lateinit factory throws
        // UninitializedPropertyAccessException if a lazy is read first.
        getOfferInjectorFromActivity().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The first read from either the base class or the ON_CREATE observer builds the view model,
     * and later reads return the same instance.
     */
    override val webViewModel: VelriRaViewModel get() = tooltipViewModel

    override val toolbarViewModel: MainHeaderViewModel get() = mainHeaderViewModel

    companion object {

        /**
         * The title becomes the trackingScreen argument and may be null. Both values are packed by
         * createArguments and stored as extras.
         */
        fun createIntent(context: Context, tooltipUrl: String, title: String?): Intent {
            val arguments = VelriRaViewModel.createArguments(
                tooltipUrl = tooltipUrl,
                trackingScreen = title
            )

            // These extras are the default arguments of the saved-state factory, so they reach
            // VelriRaViewModel through its handle.
            return Intent(context, VelriRaActivity::class.java)
                .putExtras(arguments.toBundle())
        }
    }


}
