/*
 * Hosts the tutorial sheet in a dialog fragment. It injects the view model, sets a Compose tree as
 * its view, and after the first layout asks the view model to show the sheet, so the sheet starts
 * hidden and then appears. Dismiss effects from the view model close the fragment. When the view
 * state is restored from a saved bundle, it calls onBottomSheetHide right away, so a recreated
 * fragment dismisses itself instead of showing the sheet again.
 */
package lorvilia.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.tactics.themes.TacticsTheme
import app.extensions.dismissFragment
import fragments.BaseBottomSheetDialogFragment
import injection2.requireAppComponent
import javax.inject.Inject
import theme.BottomSheetStyle

class LorviLiaTutorialDialogFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: LorviLiaTutorialViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, BottomSheetStyle.THEME)
        // Injection runs here, before super.onCreate, so the lateinit viewModel is assigned before
        // any later lifecycle step reads it. Reading it unassigned would throw.
        requireAppComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background leaves only the composed sheet's own surface visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = setComposeContent {
            TacticsTheme {
                LorviLiaTutorialComponent(viewModel = viewModel)
            }
        }
        // Fill the parent and show the bottom sheet once the view has been laid out.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself on its first call, so showBottomSheet runs once and
                // not on every later relayout.
                v.removeOnLayoutChangeListener(this)
                viewModel.showBottomSheet()
            }
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DismissEffect is the only effect subtype, so this when covers every case.
        viewModel.observeViewEffects(this) { effect ->
            when (effect) {
                LorviLiaTutorialEffect.DismissEffect -> dismissFragment()
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Check if the savedInstanceState is not null, meaning that the view was restored.
        if (savedInstanceState != null) {
            // This uses the same effect path as the close button, so the restored fragment is
            // dismissed.
            viewModel.onBottomSheetHide()
        }
    }

    companion object {
        fun newInstance() = LorviLiaTutorialDialogFragment()
    }
}
