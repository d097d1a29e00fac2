/*
 * Shows the action sheet as a bottom-sheet dialog whose Compose content renders an
 * AlroZaViewModel's state. newInstance stores the sheet data in the arguments and keeps the
 * caller's callback in a field. onCreate injects the factory, and the lazily built view model
 * reads that data from its SavedStateHandle. After the first layout the callback is pushed into
 * the view model's state, and a Dismiss effect from the view model closes the fragment.
 */
package alroza

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.tactics.themes.TacticsTheme
import dialogs.BaseBottomSheetDialogFragment
import app.extensions.dismissFragment
import app.extensions.toBundle
import javax.inject.Inject
import app.brisavan.fragmentInjector
import theme.BottomSheetStyle

class AlroZaDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * The lazy viewModel reads this factory, so it must be set in onCreate before the view model
     * is first built.
     */
    @Inject lateinit var viewModelFactory: AlroZaViewModel.ViewModelFactory

    // Activity-bound view models live in and observe the activity, others follow the view lifecycle.
    private val viewModel: AlroZaViewModel by lazy {
        // The check is made on the class, not the instance, so every fragment takes the same
        // branch.
        val lifecycleBound = LifecycleBoundViewModel::class.java.isAssignableFrom(AlroZaViewModel::class.java)
        val owner: LifecycleOwner = if (lifecycleBound) requireActivity() else this
        val defaultArgs = if (lifecycleBound) requireActivity().intent.extras else arguments
        // Wraps the injected factory so the view model gets a SavedStateHandle seeded from
        // defaultArgs, such as the ACTION_SHEET_DATA entry set by newInstance.
        val factory = object : AbstractSavedStateViewModelFactory(this, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                viewModelFactory.create(handle) as T
        }
        val createdViewModel: ViewModel = ViewModelProvider(owner as ViewModelStoreOwner, factory)[AlroZaViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${AlroZaViewModel::class.java}")
        if (createdViewModel is LifecycleObserver) {
            if (lifecycleBound) {
                owner.lifecycle.addObserver(createdViewModel)
            } else {
                // Each new view lifecycle registers the view model again, so a recreated view
                // still drives its hooks.
                viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(createdViewModel)
                }
            }
        }
        createdViewModel as AlroZaViewModel
    }

    /**
     * Held only in memory, not in the arguments, so a fragment recreated by the system keeps this
     * no-op default.
     */
    private var onActionSheetAction: (AlroZaAction) -> Unit = {}

    init {
        // Creates the view model once the hosting activity is created.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    // Removing the observer first makes this a one-shot hook.
                    lifecycle.removeObserver(this)
                    val activity = requireActivity()
                    // If the activity is already created, adding the observer replays ON_CREATE at
                    // once, so the view model is built right after the fragment's own creation.
                    activity.lifecycle.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_CREATE) {
                                activity.lifecycle.removeObserver(this)
                                // Reading the lazy property forces the view model to be created.
                                viewModel
                            }
                        }
                    })
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before the dialog is built, so it goes ahead of super.onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, BottomSheetStyle.DEFAULT)
        // Injection must happen before the ON_CREATE hook touches viewModel, because the factory
        // field is lateinit.
        fragmentInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.run {
            // A transparent window lets the composed sheet draw its own background.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return setComposeContent {
            TacticsTheme {
                AlroZaComponent(viewModel)
            }
        }.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so the actions are pushed once for each created
                    // view.
                    view?.removeOnLayoutChangeListener(this)
                    viewModel.updateActions(onActionSheetAction)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A Dismiss effect, for example from dismiss() after a tapped action, closes this
        // fragment.
        viewModel.observeViewEffects(this) { effect ->
            when (effect) {
                ActionSheetEffect.Dismiss -> dismissFragment()
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On restore the callback has reverted to the no-op default, so the sheet closes instead
        // of offering dead actions.
        if (savedInstanceState != null) {
            viewModel.dismiss()
        }
    }

    companion object {

        fun newInstance(message: AlroZaMessage): AlroZaDialogFragment =
            AlroZaDialogFragment().apply {
                // The map key matches the one the view model reads from its SavedStateHandle.
                arguments = AlroZaViewModel.toSavedState(message.data).toBundle()
                // The lambda reads viewModel lazily when it is called, so the sheet is dismissed
                // after the caller's callback runs.
                onActionSheetAction = {
                    message.onActionSheetAction(it)
                    viewModel.dismiss()
                }
            }
    }
}
