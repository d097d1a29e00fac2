package app.consent2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.text.toSpannable
import androidx.fragment.app.DialogFragment
import app.dialog.DialogHostActivity
import app.extensions.applyClickSpan
import app.extensions.applyThemeStyles
import app.extensions.applyTypeface
import app.extensions.getTypeface
import app.extensions.processEmojis
import app.extensions.setVisible
import app.extensions.toBundle
import app.extensions.underlineTarget
import com.jaldavex.architecture.extensions.lazyViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.observeViewStates
import com.jaldavex.compose.extensions.appendStyledText
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import consent.R
import deeplink.Deeplink
import deeplink.DeeplinkNavigator
import design.R as DesignR
import injection.consentComponent
import javax.inject.Inject
import typography.R as TypographyR
import view.binding.CardLayoutBinding

class ConsentDialogFragment : DialogHostActivity() {

    private val viewModel by lazyViewModel { handle -> viewModelFactory.createViewModel(handle) }

    @Inject
    lateinit var viewModelFactory: PrivacyCenterViewModel.AssistedFactory

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    /**
     * Builds "<prefix> <label>" and makes only the label part underlined and clickable, so a tap
     * there calls openLegalInfo.
     */
    private fun buildPolicyText(): CharSequence {
        val policyLabel = getString(R.string.consent_policy_link)
        // The two strings are joined with a single space, e.g. "Read our" and "policy" give "Read
        // our policy".
        val fullText = String.format("%s %s", getString(R.string.consent_policy_prefix), policyLabel)

        val underlined = SpannableString.valueOf(fullText).underlineTarget(policyLabel)

        return underlined.applyClickSpan(policyLabel, viewModel::openLegalInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate because the lazy view model reads
        // viewModelFactory on first access.
        consentComponent(this).inject(this)
        super.onCreate(savedInstanceState)
        // Set here, before onCreateDialog, so the theme passed to the Dialog is DialogStyle.
        setStyle(DialogFragment.STYLE_NORMAL, DesignR.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * Back is ignored while the popin flow is active, so the user has to pick a button.
             */
            override fun onBackPressed() {
                // Back is only honoured when the view model allows it
                if (viewModel.isWithoutPopin()) super.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window's default background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.consent_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cardBinding = CardLayoutBinding.bind(view)

        cardBinding.headerBinding.descriptionText.apply {
            // Without LinkMovementMethod the click span on the policy label gets no taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = buildPolicyText()
        }

        viewModel.observeViewStates(this) { state ->
            applyUiState(cardBinding, state)
        }

        viewModel.observeViewEffects(this) { event ->
            handleEvent(event)
        }

        // Category toggles push their enabled state into the view model through these relays.
        viewModel.bindRelays(
            publicityRelay = cardBinding.headerBinding.categoryView.categoryEnabledRelay,
            audienceRelay = cardBinding.headerBinding.secondCategoryView.categoryEnabledRelay
        )

        cardBinding.headerBinding.primaryButton.onClick = viewModel::saveCustomChoices

        cardBinding.bodyBinding.buttonOne.onClick = viewModel::acceptAll

        cardBinding.headerBinding.secondaryButton.onClick = viewModel::goBack

        cardBinding.bodyBinding.buttonTwo.onClick = viewModel::openSettings

        cardBinding.bodyBinding.buttonThree.apply {
            onClick = viewModel::declineAll
            setText(buildAnnotatedString {
                appendStyledText(
                    text = getString(R.string.consent_refuse_all),
                    uiStyles = boldItalicUnderlineTags()
                )
            })
        }

        cardBinding.bodyBinding.labelOne.text = getString(R.string.consent_header)
            .toSpannable()
            .applyThemeStyles(requireContext())
            .processEmojis()

        cardBinding.bodyBinding.labelTwo.text = getString(R.string.consent_body)
            .toSpannable()
            .applyThemeStyles(requireContext())
            .processEmojis()

        cardBinding.bodyBinding.labelThree.text = getString(R.string.consent_detail_first)
            .toSpannable()
            .applyTypeface("b", requireContext().getTypeface(TypographyR.font.bold))
            .applyThemeStyles(requireContext())
            .processEmojis()

        cardBinding.bodyBinding.labelFour.text = getString(R.string.consent_detail_second)
            .toSpannable()
            .applyTypeface("b", requireContext().getTypeface(TypographyR.font.bold))
            .applyThemeStyles(requireContext())
            .processEmojis()

        cardBinding.bodyBinding.labelFive.text = getString(R.string.consent_detail_third)
            .toSpannable()
            .applyTypeface("b", requireContext().getTypeface(TypographyR.font.bold))
            .applyThemeStyles(requireContext())
            .processEmojis()
    }

    private fun applyUiState(binding: CardLayoutBinding, state: RgpdPrivacyCenterViewState) {
        // Both panels are set from every state, so popin and center can each be shown or hidden on
        // their own.
        binding.bodyBinding.root.setVisible(state.popinVisible)
        binding.headerBinding.root.setVisible(state.centerVisible)
        binding.headerBinding.categoryView.categoryEnabled = state.publicityEnabled
        binding.headerBinding.secondCategoryView.categoryEnabled = state.audienceEnabled
    }

    private fun handleEvent(event: ConsentEvent) {
        // Exhaustive over the sealed ConsentEvent, so a new event type needs a branch here.
        when (event) {
            is ConsentEvent.OpenDeepLink -> deeplinkNavigator.handleDeeplink(requireActivity(), Deeplink(event.key))
            ConsentEvent.Dismiss -> dismiss()
        }
    }

    companion object {
        fun newInstance(withoutPopin: Boolean = false) = ConsentDialogFragment().apply {
            // withoutPopin defaults to false and reaches the view model through the fragment
            // arguments.
            arguments = PrivacyCenterViewModel.buildArguments(withPopin = !withoutPopin).toBundle()
        }
    }
}
