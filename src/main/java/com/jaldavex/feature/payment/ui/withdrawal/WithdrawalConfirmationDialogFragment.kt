/*
 * Shows a withdrawal result in a bottom sheet whose Compose content is driven by
 * WithdrawalConfirmationViewModel. newInstance packs status, type, amount and method into the
 * fragment arguments, and the saved-state factory passes them to the view model through a
 * SavedStateHandle. Dependencies are injected in onCreate, and the view model is created lazily
 * once both the fragment and its activity have reached ON_CREATE. After the first layout the sheet
 * is told to show, and view effects either dismiss the fragment or hand the activity to the
 * navigator. Dismissal acknowledges automatic withdrawals and then runs onDismissAction.
 */
package com.jaldavex.feature.payment.ui.withdrawal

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
import bottomsheet.BaseBottomSheetDialogFragment
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.tactics.themes.TacticsTheme
import app.extensions.dismissFragment
import app.extensions.toBundle
import javax.inject.Inject
import app.activity.ActivityAware
import payment.fragmentPaymentInjector
import theme.BottomSheetStyle
import app.payment.WithdrawalMethod
import app.payment.TransactionStatus
import app.payment.WithdrawalType

/**
 * Bottom sheet displaying the result of a withdrawal (success or failure).
 */
class WithdrawalConfirmationDialogFragment :
    BaseBottomSheetDialogFragment() {
    /**
     * If the view model class is a LifecycleBoundViewModel, it is stored in the activity's
     * ViewModelStore and seeded from the activity intent extras. Otherwise it uses the fragment's
     * store and arguments. The check is made on classes, so it gives the same answer on every run.
     */
    private val viewModelLazy: Lazy<ViewModel> =
        lazy {
            // View models bound to the activity are shared with the host activity
            val activityScoped =
                LifecycleBoundViewModel::class.java.isAssignableFrom(WithdrawalConfirmationViewModel::class.java)
            val owner: LifecycleOwner = if (activityScoped) requireActivity() else this
            val defaultArgs = if (activityScoped) requireActivity().intent.extras else arguments
            // The factory ignores key and modelClass and always delegates to the injected
            // viewModelFactory. viewModelFactory must therefore be injected before this lazy is
            // first read, which onCreate ensures by injecting before super.onCreate.
            val factory =
                object : AbstractSavedStateViewModelFactory(this, defaultArgs) {
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        handle: SavedStateHandle,
                    ): T {
                        @Suppress("UNCHECKED_CAST")
                        return viewModelFactory.create(handle) as T
                    }
                }
            // ViewModelProvider returns the instance already held in the owner's store when there
            // is one, so the factory runs only when the store lacks this view model.
            val createdViewModel: ViewModel =
                checkNotNull(
                    ViewModelProvider(owner as ViewModelStoreOwner, factory).get(WithdrawalConfirmationViewModel::class.java),
                ) { "The ViewModel cannot be provided: ${WithdrawalConfirmationViewModel::class.java}" }
            if (createdViewModel is LifecycleObserver) {
                if (activityScoped) {
                    owner.lifecycle.addObserver(createdViewModel)
                } else {
                    // A fragment-scoped observer view model is added to every new view lifecycle,
                    // so it follows each view recreation rather than only the first.
                    viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
                        lifecycleOwner.lifecycle.addObserver(createdViewModel)
                    }
                }
            }
            createdViewModel
        }.also { lazyViewModel ->
            // Creates the view model once the host activity is created
            lifecycle.addObserver(
                object : LifecycleEventObserver {
                    override fun onStateChanged(
                        source: LifecycleOwner,
                        event: Lifecycle.Event,
                    ) {
                        // This fires on the fragment's ON_CREATE, after onCreate has injected the
                        // factory, and removes itself so it runs once. An observer added to a
                        // lifecycle that is already past CREATED is replayed ON_CREATE at once, so
                        // the inner observer also fires when the activity was created earlier.
                        if (event == Lifecycle.Event.ON_CREATE) {
                            lifecycle.removeObserver(this)
                            val activity = requireActivity()
                            activity.lifecycle.addObserver(
                                object : LifecycleEventObserver {
                                    override fun onStateChanged(
                                        source: LifecycleOwner,
                                        event: Lifecycle.Event,
                                    ) {
                                        if (event == Lifecycle.Event.ON_CREATE) {
                                            activity.lifecycle.removeObserver(this)
                                            // Reading value forces the lazy block above, so the
                                            // view model exists before any view callback touches
                                            // it.
                                            lazyViewModel.value
                                        }
                                    }
                                },
                            )
                        }
                    }
                },
            )
        }

    /**
     * Every access goes through the lazy. The cast relies on the provider having been asked for
     * WithdrawalConfirmationViewModel.
     */
    private val viewModel: WithdrawalConfirmationViewModel
        get() = viewModelLazy.value as WithdrawalConfirmationViewModel

    /**
     * Runs from onDismiss after the acknowledgement. It is a plain field, so a fragment recreated
     * by the system falls back to the no-op default.
     */
    var onDismissAction: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run before the dialog is built, and injection before super.onCreate, so
        // that viewModelFactory is set when the lazy view model is forced.
        setStyle(STYLE_NORMAL, BottomSheetStyle.DEFAULT)
        fragmentPaymentInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The transparent window background leaves only the Compose content visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view =
            setComposeContent {
                TacticsTheme {
                    WithdrawalConfirmationComponent(
                        viewModel = viewModel,
                    )
                }
            }
        view.layoutParams =
            ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // This is a one-shot listener: it removes itself on the first layout pass and then calls
        // showLoading, which sets displayBottomSheet to true.
        view.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    viewModel.showLoading()
                }
            },
        )
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The view model clears the payment session only for AUTOMATIC withdrawals, and it does so
        // before the caller's action and the base dismissal.
        viewModel.acknowledgeAutomaticWithdrawal()
        onDismissAction()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are observed with the fragment as owner and routed to handleUiEvent.
        viewModel.observeViewEffects(this) { handleUiEvent(it) }
    }

    /**
     * Close dismisses this fragment. NavigateToDocuments passes the current activity to
     * paymentNavigator.
     */
    private fun handleUiEvent(event: WithdrawalAction) {
        when (event) {
            WithdrawalAction.Close.INSTANCE -> dismissFragment()
            WithdrawalAction.NavigateToDocuments.INSTANCE -> {
                paymentNavigator.onActivityAttached(requireActivity())
            }
        }
    }

    @Inject
    lateinit var paymentNavigator: ActivityAware

    @Inject
    internal lateinit var viewModelFactory: WithdrawalConfirmationViewModel.Factory

    companion object {
        /**
         * Only status and type are required, because the view model reads them with !!. A null
         * amount or method is still written to the map, and the view model reads it back as null.
         */
        fun newInstance(
            status: TransactionStatus,
            type: WithdrawalType,
            amount: Double? = null,
            method: WithdrawalMethod? = null,
        ): WithdrawalConfirmationDialogFragment {
            return WithdrawalConfirmationDialogFragment().apply {
                arguments =
                    WithdrawalConfirmationViewModel
                        .toSavedStateArgs(
                            status = status,
                            type = type,
                            amount = amount,
                            method = method,
                        ).toBundle()
            }
        }
    }
}
