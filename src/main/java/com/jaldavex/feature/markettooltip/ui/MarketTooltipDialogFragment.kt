/*
 * Shows a bottom-sheet tooltip with a title and an HTML description, both read from the view
 * model's state, inside a themed modal with one OK button. The view model is built by an injected
 * factory, so injection in onCreate must come before the first read of the view model in
 * onViewCreated. Each view state emission replaces the sheet's Compose content. Closing goes
 * through the view model: the button and dismiss requests call dismiss, and the fragment closes
 * itself only when a Dismiss effect comes back.
 */
package com.jaldavex.feature.markettooltip.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import base.BaseBottomSheetDialogFragment
import com.jaldavex.architecture.extensions.assistantViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.architecture.extensions.observeViewStates
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.themes.TacticsTheme
import databinding.NoTaxBannerTooltipDialogBinding
import designsystem.ColorResIds
import designsystem.TagSizes
import app.extensions.dismissFragment
import app.extensions.toBundle
import injection.injectorOf
import javax.inject.Inject

class MarketTooltipDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * The lambda reads the lateinit factory, so touching viewModel before injection throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: MarketTooltipViewModel by assistantViewModel { viewModelFactory.create(it) }

    @Inject
    lateinit var viewModelFactory: MarketTooltipViewModel.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a container and not kept as a field; onViewCreated binds the same
        // layout again from the returned root.
        return NoTaxBannerTooltipDialogBinding.inflate(inflater).root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before onViewCreated, so viewModelFactory is set by the
        // time viewModel is first used.
        injectorOf().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = NoTaxBannerTooltipDialogBinding.bind(view)
        // Every new state calls setContent again, rebuilding the modal with that state's title and
        // description.
        viewModel.observeViewStates(this) { viewState ->
            binding.composeView.setContent {
                TacticsTheme {
                    BasicModal(
                        modalViewState = ModalContent.BasicContentModal(
                            title = viewState.title,
                            upButton = ModalButton.TertiaryModalButton(stringResource(R.string.ok)),
                        ),
                        content = { modifier ->
                            Column(
                                modifier = modifier
                                    .heightIn(0.dp, 300.dp) // Bounded max height
                                    .verticalScroll(rememberScrollState()),
                            ) {
                                // The factory runs once to create the styled text view; the update
                                // block runs on creation and on recomposition, re-parsing
                                // description as HTML in compact mode. Together with the 0 to 300
                                // dp height bound and vertical scroll above, a long description
                                // scrolls instead of growing the sheet.
                                AndroidView(
                                    factory = { context ->
                                        AppCompatTextView(context).apply {
                                            setTextAppearance(TagSizes.TAG_SIZE_S)
                                            setTextColor(context.getColor(ColorResIds.COLOR_TEXT_PRIMARY))
                                        }
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    update = { view: TextView ->
                                        view.text = HtmlCompat.fromHtml(viewState.description, HtmlCompat.FROM_HTML_MODE_COMPACT)
                                    },
                                )
                            }
                        },
                        onUpButtonClick = viewModel::dismiss,
                        onDismissRequest = viewModel::dismiss,
                    )
                }
            }
        }

        viewModel.observeViewEffects(this) { event ->
            when (event) {
                // This is the only effect handled.
                MarketTooltipAction.Dismiss.INSTANCE -> dismissFragment()
            }
        }
    }

    companion object {
        /**
         * Callers build the fragment here so that marketId and title go through the view model's
         * createArgs.
         */
        fun newInstance(marketId: Long, title: String) = MarketTooltipDialogFragment().apply {
            // Kept in the fragment's arguments, which are restored when the fragment is recreated.
            arguments = MarketTooltipViewModel.createArgs(marketId = marketId, title = title).toBundle()
        }
    }
}
