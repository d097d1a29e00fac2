/*
 * Hosts a bottom-sheet dialog whose body is a Compose modal driven by BasicDialogViewModel. The
 * view model is built lazily through the injected factory, so viewModelFactory must be set before
 * first use. The init block forces that creation once the fragment and its activity have both
 * reached ON_CREATE. onViewCreated renders each published state into BasicTextModal, and a
 * DismissEvent effect closes the fragment.
 */
package basicdialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import base.BaseBottomSheetDialogFragment
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.modals.BasicTextModal
import com.jaldavex.tactics.themes.TacticsTheme
import databinding.NoTaxBannerTooltipDialogBinding
import app.extensions.dismissFragment
import javax.inject.Inject
import theme.BottomSheetStyle

abstract class BasicDialogFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: BasicDialogViewModel.ViewModelFactory

    /**
     * Created once on first access; ViewModelProvider keeps the instance in the chosen owner's
     * store, so later gets return it instead of calling the factory again.
     */
    protected val viewModel: BasicDialogViewModel by lazy {
        // Activity-scoped view models are stored in and observed by the hosting activity
        val activityScoped =
            LifecycleBoundViewModel::class.java.isAssignableFrom(BasicDialogViewModel::class.java)
        // When activity-scoped, both the store and the starting arguments come from the activity,
        // so the model outlives this fragment; otherwise the fragment's own store and arguments
        // are used.
        val owner: LifecycleOwner = if (activityScoped) requireActivity() else this@BasicDialogFragment
        val args = if (activityScoped) requireActivity().intent.extras else arguments
        val factory = object : AbstractSavedStateViewModelFactory(this@BasicDialogFragment, args) {
            // Ignores key and modelClass and always delegates to the injected factory with the
            // handle seeded from args.
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as T
            }
        }
        val model: ViewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory)
            .get(BasicDialogViewModel::class.java)
        checkNotNull(model) { "The ViewModel cannot be provided: ${BasicDialogViewModel::class.java}" }
        if (model is LifecycleObserver) {
            if (activityScoped) {
                owner.lifecycle.addObserver(model)
            } else {
                // Re-attaches the model to every new view lifecycle, so a recreated view gets
                // lifecycle callbacks again.
                viewLifecycleOwnerLiveData.observe(this@BasicDialogFragment) {
                    it.lifecycle.addObserver(model)
                }
            }
        }
        model as BasicDialogViewModel
    }

    init {
        lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // requireActivity throws before the fragment is attached, so the activity
                    // observer is registered only at ON_CREATE; this observer removes itself to
                    // run once.
                    if (event == Lifecycle.Event.ON_CREATE) {
                        lifecycle.removeObserver(this)
                        with(requireActivity()) {
                            lifecycle.addObserver(
                                object : LifecycleEventObserver {
                                    override fun onStateChanged(
                                        source: LifecycleOwner,
                                        event: Lifecycle.Event
                                    ) {
                                        // An observer added after the activity is created still
                                        // receives ON_CREATE while catching up to the current
                                        // state, so this fires either way and just reads viewModel
                                        // to force its creation.
                                        if (event == Lifecycle.Event.ON_CREATE) {
                                            lifecycle.removeObserver(this)
                                            viewModel
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which happens after onCreate, for the
        // bottom-sheet style to apply.
        setStyle(
            STYLE_NORMAL,
            BottomSheetStyle.DEFAULT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dialog is null when the fragment is not shown as a dialog, and the safe call then skips
        // the background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = NoTaxBannerTooltipDialogBinding.inflate(inflater)
        // Inflating without a parent leaves the root without layout params, so full-size params
        // are set here.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = NoTaxBannerTooltipDialogBinding.bind(view)
        binding.composeView.setContent {
            TacticsTheme {
                val state = viewModel.viewStatesAsState()
                BasicTextModal(
                    title = state.value.title,
                    content = buildAnnotatedString { append(state.value.content) },
                    upButtonViewState = state.value.upButtonViewState,
                    downButtonViewState = state.value.downButtonViewState,
                    dismissRequest = state.value.dismissRequest,
                    dismissible = state.value.dismissible,
                )
            }
        }
        // The when is exhaustive over the sealed DialogEvent, so a new event needs a branch here.
        viewModel.observeViewEffects(this) { effect ->
            when (effect) {
                DialogEvent.DismissEvent -> dismissFragment()
            }
        }
    }

    companion object
}
