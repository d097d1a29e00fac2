/*
 * Shows the fingerprint offer as a Compose bottom sheet and turns the user's answer into a
 * callback. FingerprintOnboardingViewModel holds whether the sheet shows and what its subtitle
 * says. Both buttons and the sheet's own hiding call the view model's onButtonClicked, which hides
 * the sheet and emits the chosen Variant as a one-off effect. The fragment observes that effect,
 * tells the listener and then dismisses itself, so the host must call setListener before the user
 * can answer.
 */
package app.fingerprint.onboarding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.extensions.dismissFragment
import base.BaseBottomSheetDialogFragment
import com.jaldavex.architecture.extensions.lifecycleBoundViewModels
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.themes.TacticsTheme
import reg.jaldavex.sport.R

/**
 * Offers to log in with the fingerprint from now on. The choice goes to the listener the host
 * sets: the primary button to [Callbacks.onSuccess], "later" or closing the sheet to
 * [Callbacks.onError]; the dialog then closes.
 */
class FingerprintOnboardingDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Null until setListener is called; while it is null, an answer still dismisses the dialog but
     * reports nothing.
     */
    private var listener: Callbacks? = null

    /**
     * Created through the lifecycle-bound factory on first access; requireContext throws if that
     * access happens before the fragment is attached.
     */
    private val viewModel: FingerprintOnboardingViewModel by lifecycleBoundViewModels {
        FingerprintOnboardingViewModel(requireContext().applicationContext)
    }

    fun setListener(callbacks: Callbacks) {
        listener = callbacks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the sheet drawn by the content is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return setComposeContent {
            TacticsTheme {
                FingerprintOnboardingSheet(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any variant that is not VariantPrimary goes to onError, whether it comes from the later
        // button or from the sheet being hidden. The listener is called before the dialog is
        // dismissed.
        viewModel.observeViewEffects(this) { variant ->
            if (variant is Variant.VariantPrimary) listener?.onSuccess() else listener?.onError()
            dismissFragment()
        }
    }

    companion object {
        fun newInstance(): FingerprintOnboardingDialogFragment = FingerprintOnboardingDialogFragment()
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun FingerprintOnboardingSheet(viewModel: FingerprintOnboardingViewModel) {
    val state by viewModel.viewStatesAsState()
    // Shared by the later button and onHidden, so closing the sheet without pressing a button
    // counts as declining.
    val decline = { viewModel.onButtonClicked(Variant.VariantSecondary.instance) }
    // The sheet follows state.showBottomSheet, which the view model sets to true on creation and
    // to false on any answer.
    BottomSheetWithVisibility(
        show = state.showBottomSheet,
        bottomSheetType = BottomSheetViewState.Custom(
            title = stringResource(R.string.fingerprint_prompt_title),
            subtitle = state.explanationText,
            buttonPrimary = ButtonViewState(annotatedText = AnnotatedString(stringResource(R.string.yes))),
            buttonPrimaryOnClick = { viewModel.onButtonClicked(Variant.VariantPrimary.instance) },
            buttonSecondary = ButtonViewState(
                annotatedText = AnnotatedString(stringResource(R.string.later)),
                specs = ButtonSpecs(type = ButtonType.GHOST),
            ),
            buttonSecondaryOnClick = decline,
        ),
        onHidden = decline,
    )
}
