/*
 * Shows a deposit result as a bottom sheet dialog whose Compose content is driven by
 * DepositConfirmationViewModel. Arguments built in newInstance seed the view model's
 * SavedStateHandle. Injection in onCreate supplies viewModelFactory, and a lifecycle observer
 * registered in init then forces the lazy view model once both the fragment and its activity have
 * reached ON_CREATE. After the first layout the view model is asked to show its sheet, Close
 * effects dismiss the dialog, and dismissal notifies the view model before dismissAction runs.
 */
package com.jaldavex.feature.payment.ui.deposit

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.dialog.BaseBottomSheetDialogFragment
import app.extensions.dismissFragment
import app.extensions.toBundle
import app.payment.PaymentMethod
import app.payment.PaymentStatus
import app.theme.BottomSheetStyle
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.tactics.themes.TacticsTheme
import payment.fragmentPaymentInjector

class DepositConfirmationDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * The bundle comes from the view model's own createArguments, so its keys always match
         * what the view model reads back. A missing method is stored as null.
         */
        fun newInstance(
            status: PaymentStatus,
            amount: Double,
            method: PaymentMethod? = null,
        ) = DepositConfirmationDialogFragment().apply {
            arguments = DepositConfirmationViewModel.createArguments(status, amount, method).toBundle()
        }
    }

    /**
     * Set through injection in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException, so the view model must not be created before
     * injection.
     */
    lateinit var viewModelFactory: DepositConfirmationViewModel.DepositConfirmationViewModelFactory

    /**
     * Deferred so that the view model is built on first access rather than at construction, when
     * neither injection nor arguments are available yet.
     */
    private val viewModelLazy: Lazy<DepositConfirmationViewModel> = lazy { createViewModel() }

    private val viewModel: DepositConfirmationViewModel
        get() = viewModelLazy.value

    init {
        // The view model is created once both the fragment and its activity have reached ON_CREATE
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Removed on the first ON_CREATE so the nested activity observer is registered
                    // only once.
                    this@DepositConfirmationDialogFragment.lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    // If the activity is already past CREATED, adding the observer replays
                    // ON_CREATE at once, so the view model is usually created right away.
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // Reading the value forces createViewModel; the result is not
                                // needed here.
                                viewModelLazy.value
                            }
                        }
                    })
                }
            }
        })
    }

    var dismissAction: () -> Unit = {}

    private fun createViewModel(): DepositConfirmationViewModel {
        // Activity-bound view models are scoped to the activity and use its extras
        val useActivity = LifecycleBoundViewModel::class.java.isAssignableFrom(DepositConfirmationViewModel::class.java)
        val lifecycleOwner: LifecycleOwner
        val storeOwner: ViewModelStoreOwner
        if (useActivity) {
            val activity = requireActivity()
            lifecycleOwner = activity
            storeOwner = activity
        } else {
            lifecycleOwner = this
            storeOwner = this
        }
        // These defaults seed the SavedStateHandle from which the view model reads status, amount
        // and method.
        val defaultArgs = if (useActivity) requireActivity().intent.extras else arguments
        // Delegates to the injected viewModelFactory and passes on the handle that the saved-state
        // machinery builds.
        val factory = object : AbstractSavedStateViewModelFactory(this, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                viewModelFactory.create(handle) as T
        }
        val viewModel: DepositConfirmationViewModel? =
            ViewModelProvider(storeOwner, factory)[DepositConfirmationViewModel::class.java]
        checkNotNull(viewModel) { "The ViewModel cannot be provided: ${DepositConfirmationViewModel::class.java}" }
        if (viewModel is LifecycleObserver) {
            if (useActivity) {
                lifecycleOwner.lifecycle.addObserver(viewModel)
                return viewModel
            }
            // The fragment-scoped view model is attached to every new view lifecycle, so each
            // recreated view registers it again.
            viewLifecycleOwnerLiveData.observe(this) { owner -> owner.lifecycle.addObserver(viewModel) }
        }
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before super.onCreate so that the dialog is created with the
        // bottom sheet theme.
        setStyle(STYLE_NORMAL, BottomSheetStyle.THEME_BOTTOM_SHEET)
        // Runs before super.onCreate, and so before ON_CREATE is dispatched to the init observer,
        // which guarantees that viewModelFactory is set when the view model is first read.
        fragmentPaymentInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // With a transparent window background, only the Compose content is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return setComposeContent {
            TacticsTheme {
                DepositConfirmationComponent(viewModel = viewModel)
            }
        }.also { composeView ->
            composeView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            composeView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                ) {
                    // Removed on the first callback, so showLoading runs once for each created
                    // view rather than on every relayout.
                    v?.removeOnLayoutChangeListener(this)
                    viewModel.showLoading()
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view model is told first, then the caller's dismissAction runs, and the dismissal is
        // handled by super last.
        viewModel.onDialogDismissed()
        dismissAction.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every effect is routed to handleCloseEvent, which reacts only to Close.
        viewModel.observeViewEffects(this) { handleCloseEvent(it) }
    }

    /**
     * Any action other than Close is ignored.
     */
    private fun handleCloseEvent(action: DepositAction) = when (action) {
        is DepositAction.Close -> dismissFragment()
        else -> Unit
    }
}
