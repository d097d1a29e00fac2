/*
 * Hosts the payment methods web screen by giving the base web activity a page view model and a
 * header view model. Each is built lazily through ViewModelProvider from a factory injected into
 * this activity. onCreate fills the injected fields, then runs the base setup, then applies the
 * window's secure flag. Two one-shot observers registered at construction read both lazy
 * properties on ON_CREATE, so the view models exist once creation has run.
 */
package com.jaldavex.androidsportmodule.features.paymentmethods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.toolbar.TitleHeaderConfiguration
import com.jaldavex.webview.BaseWebActivity
import javax.inject.Inject
import app.format.SecureWindowApplier
import sportdi.sportComponent
import translations.R

class PaymentMethodsActivity : BaseWebActivity() {

    @Inject
    lateinit var viewModelFactory: PaymentMethodsViewModel.Factory

    @Inject
    lateinit var headerViewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    /**
     * Built on first read. The saved-state factory ignores key, class and handle and returns
     * whatever the injected factory builds. ViewModelProvider only calls it when the activity's
     * ViewModelStore holds no instance yet, so after a configuration change the stored instance is
     * reused.
     */
    private val paymentViewModel: PaymentMethodsViewModel by lazy {
        val viewModel = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.createViewModel() as T
                }
            }
        ).get(PaymentMethodsViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${PaymentMethodsViewModel::class.java}" }
        // Lifecycle-bound view models become observers of this activity's lifecycle. The lazy
        // block runs once per activity instance, so each instance registers once.
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }
    private val headerViewModel: TitleHeaderViewModel by lazy {
        val viewModel = ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, intent.extras) {
                // The header shows the localized payment methods title with a back button on the
                // left.
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    @Suppress("UNCHECKED_CAST")
                    return headerViewModelFactory.create(
                        configuration = TitleHeaderConfiguration(
                            displayTitle = true,
                            title = getString(R.string.payment_methods_title),
                            leftButton = TitleHeaderConfiguration.TitleLeftButton.BACK
                        )
                    ) as T
                }
            }
        ).get(TitleHeaderViewModel::class.java)
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${TitleHeaderViewModel::class.java}" }
        if (viewModel is LifecycleBoundViewModel<*, *>) {
            lifecycle.addObserver(viewModel)
        }
        viewModel
    }

    @Inject
    lateinit var secureDisplayHelper: SecureWindowApplier

    override val toolbarViewModel: TitleHeaderViewModel
        get() = headerViewModel

    override val webViewModel: PaymentMethodsViewModel
        get() = paymentViewModel

    init {
        // Reading the lazy properties here forces creation. Each observer then removes itself, so
        // it does no work on later lifecycle events.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    paymentViewModel // For init
                    lifecycle.removeObserver(this)
                }
            }
        })
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    headerViewModel // For init
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    companion object {

        fun createIntent(context: Context) = Intent(context, PaymentMethodsActivity::class.java)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and therefore before ON_CREATE is dispatched. The lazy blocks
        // read these lateinit factories and would throw if they were still unset.
        sportComponent.inject(this)
        super.onCreate(savedInstanceState)
        secureDisplayHelper.applySecureFlag(this)
    }
}
