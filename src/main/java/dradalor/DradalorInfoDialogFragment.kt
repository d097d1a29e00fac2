/*
 * Shows an informational bottom sheet whose body is a Compose component driven by
 * DradalorInfoViewModel, and closes the sheet when the model emits a dismiss event. The model is
 * built lazily through an injected factory, scoped either to the activity or to this fragment, and
 * attached to a lifecycle when it is a LifecycleObserver. Order matters: onCreate injects the
 * factory, then the fragment's ON_CREATE waits for the activity's ON_CREATE and forces the model,
 * and only after that do onCreateView and onViewCreated inflate the layout, set the Compose
 * content and subscribe to effects.
 */
package dradalor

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
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.extensions.dismissFragment
import app.galranor.injector
import base.BaseBottomSheetDialogFragment
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import databinding.NoTaxBannerTooltipDialogBinding
import theme.BottomSheetStyle

class DradalorInfoDialogFragment() : BaseBottomSheetDialogFragment() {
    /**
     * Set from outside through DradalorInfoFragmentBinder.bindViewModelFactory, and it must be set
     * before viewModelDelegate is first read, or the lazy block throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: DradalorInfoViewModel.DradalorInfoFactory

    private val viewModelDelegate: kotlin.Lazy<DradalorInfoViewModel> = lazy {
        // True only when DradalorInfoViewModel extends LifecycleBoundViewModel. The activity then
        // owns the model and supplies its intent extras, so the model outlives the dialog.
        val scopedToActivity = LifecycleBoundViewModel::class.java.isAssignableFrom(DradalorInfoViewModel::class.java)
        val viewModelOwner: LifecycleOwner = if (scopedToActivity) {
            requireActivity()
        } else {
            this
        }

        val arguments = if (scopedToActivity) requireActivity().intent.extras else this.arguments

        // This fragment is the saved-state owner, and the chosen bundle supplies the default
        // arguments. create ignores key, class and handle and returns whatever viewModelFactory
        // builds. ViewModelProvider calls it only when the owner's store holds no model for this
        // class yet.
        val factory = object : AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                return viewModelFactory.create() as T
            }
        }

        val providedViewModel: DradalorInfoViewModel? =
            ViewModelProvider(viewModelOwner as ViewModelStoreOwner, factory).get(DradalorInfoViewModel::class.java)
        // A null result fails here with IllegalStateException naming the class, rather than later
        // at first use.
        checkNotNull(providedViewModel) { "The ViewModel cannot be provided: ${DradalorInfoViewModel::class.java}" }

        // An activity-scoped model follows the activity's lifecycle. Otherwise each new view
        // lifecycle of this fragment gets the model as an observer.
        if (providedViewModel is LifecycleObserver) {
            if (scopedToActivity) {
                viewModelOwner.lifecycle.addObserver(providedViewModel)
            } else {
                viewLifecycleOwnerLiveData.observe(this, Observer { owner ->
                    owner.lifecycle.addObserver(providedViewModel)
                })
            }
        }

        providedViewModel
    }

    /**
     * Reads through the same Lazy that the init block forces, so both share one instance.
     */
    private val viewModel: DradalorInfoViewModel by viewModelDelegate

    init {
        // The view model is created as soon as the host activity reaches ON_CREATE.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Removes itself first, so the activity observer is registered only once.
                    this@DradalorInfoDialogFragment.lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    // If the activity is already at least CREATED, the lifecycle replays ON_CREATE
                    // to the new observer, so the model is built at once.
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                viewModelDelegate.value
                            }
                        }
                    })
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injector.injectDradalorInfoDialogFragment(this)
        setStyle(STYLE_NORMAL, BottomSheetStyle.theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog is null until it has been created, and then the call is skipped.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return NoTaxBannerTooltipDialogBinding.inflate(inflater)
            .also { viewBinding ->
                viewBinding.root.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinds the root returned by onCreateView to reach its composeView.
        NoTaxBannerTooltipDialogBinding.bind(view).composeView.setContent {
            TacticsTheme {
                DradalorInfoModalComponent(viewModel)
            }
        }

        // Each view effect from the model is routed to onDismissEvent.
        viewModel.observeViewEffects(this) { onDismissEvent(it) }
    }

    private fun onDismissEvent(event: DradalorInfoEvent) {
        // The when covers the whole sealed class, so a new event subtype needs its own branch
        // here.
        when (event) {
            DradalorInfoEvent.Dismiss -> dismissFragment()
        }
    }

    companion object {
        /**
         * No arguments are set, so the fragment-scoped path passes a null bundle to the factory.
         */
        fun newInstance() = DradalorInfoDialogFragment()
    }
}
