/*
 * Dialog fragment that hosts a caller-provided content View inside the compose bottom sheet.
 * viewModelFactory must be assigned, by the injector call in onCreate or by the binder, before the
 * view model is first used. contentView must be set before onCreateView, or the compose content
 * stays empty. Once the view exists, the content view's state relay feeds the view model, and the
 * view model's close effect dismisses the fragment.
 */
package talbetix.bottomsheet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.errorhandling.ErrorReporter
import app.extensions.actionBarSize
import app.extensions.dismissFragment
import app.extensions.navigationBarHeight
import app.theme.BottomSheetStyle
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.rxViewModel
import com.jaldavex.compose.extensions.setComposeContent
import injection2.requireAppComponent
import ui.IconResources
import ui.StateRelayHolder

open class WidgetBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Used by the factory lambda of the view model delegate; if it is still unassigned when that
     * lambda runs, Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: WidgetBottomSheetViewModel.Factory

    private val viewModel by rxViewModel(factory = { viewModelFactory.create() })
    /**
     * Set by the caller before the view is created and cleared in onDestroyView, so the fragment
     * holds the view only while its own view exists.
     */
    var contentView: View? = null

    protected open fun computeScreenHeight(): Int {
        val activity = requireActivity()
        val iconSize = resources.getDimensionPixelSize(IconResources.size)
        // The height given to newInstance takes priority; Bundle.getInt returns 0 for a missing
        // key, so the decor view height is used only when there are no arguments at all.
        val screenHeight = arguments?.getInt("SCREEN_HEIGHT") ?: requireActivity().window.decorView.height
        // Space taken by the system bars and the sheet's header
        val insetEnd = activity.navigationBarHeight + activity.actionBarSize + iconSize
        // Example: a 2000 px screen with a 100 px navigation bar, a 150 px action bar and a 50 px
        // icon gives 1700. If the insets reach the screen height, the raw height is kept so the
        // result cannot drop to zero or below.
        return when {
            screenHeight > insetEnd -> screenHeight - insetEnd
            else -> screenHeight
        }
    }

    private fun handleEvent(action: SheetAction) {
        when (action) {
            is SheetAction.CloseAction -> dismissFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, BottomSheetStyle.dialogTheme)
        requireAppComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background leaves only the compose sheet visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return setComposeContent {
            // Nothing is composed while contentView is null; the height is recomputed each time
            // this lambda recomposes.
            contentView?.let { WidgetBottomSheetComponent(viewModel, it, computeScreenHeight()) }
        }.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDestroyView() {
        // Dropping the reference here lets the content View be released together with the
        // fragment's view hierarchy.
        contentView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (contentView as? StateRelayHolder)?.also {
            viewModel.bindState(it.stateRelay)
        } ?: run {
            ErrorReporter.report(ContentViewException("contentView need to implement ContentViewStateProvider ($contentView)"))
        }

        // Effects emitted by the view model, such as the CloseAction from dismiss(), are routed to
        // handleEvent.
        viewModel.observeViewEffects(this) { handleEvent(it) }
    }

    companion object {

        fun newInstance(screenHeight: Int): WidgetBottomSheetDialogFragment =
            WidgetBottomSheetDialogFragment().apply {
                // computeScreenHeight reads the height back under the same SCREEN_HEIGHT key.
                arguments = bundleOf("SCREEN_HEIGHT" to screenHeight)
            }
    }
}

private class ContentViewException(message: String) : Exception(message)
