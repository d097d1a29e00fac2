/*
 * Shows the rating prompt as a bottom sheet dialog whose Compose content is driven by a
 * RatingViewModel, and closes itself when that view model emits either effect. The lazy viewModel
 * calls viewModelFactory on first access, so the factory field must be set before the view is
 * built. onCreate hands the fragment to the rating component through onRatingSubmitted before any
 * view exists. The first read of viewModel happens inside the Compose content from onCreateView,
 * and onViewCreated then subscribes to its effects.
 */
package com.jaldavex.feature.rating.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.dismissFragment
import rating.RatingInjectorProvider
import theme.BottomSheetStyle
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.tactics.themes.TacticsTheme
import base.BaseBottomSheetDialogFragment
import javax.inject.Inject

class NoStoreRatingDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        fun create(): NoStoreRatingDialogFragment {
            return NoStoreRatingDialogFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: RatingViewModel.ViewModelFactory

    /**
     * The view model comes from calling the factory directly on first access, so each fragment
     * instance gets its own view model.
     */
    private val viewModel: RatingViewModel by lazy { viewModelFactory.create() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before super.onCreate, because a DialogFragment applies it when
        // it builds its dialog.
        setStyle(STYLE_NO_TITLE, BottomSheetStyle.theme)
        super.onCreate(savedInstanceState)
        RatingInjectorProvider.component(this).onRatingSubmitted(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the Compose content visible; the safe calls
        // skip this when there is no dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return setComposeContent {
            TacticsTheme {
                NoStoreRatingComponent(viewModel)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeViewEffects(this) { viewEffect ->
            handleViewEffect(viewEffect)
        }
    }

    /**
     * Both effects close the fragment, and the rating and comment carried by OnRating are not read
     * here.
     */
    private fun handleViewEffect(viewEffect: RatingViewEffect) {
        when (viewEffect) {
            is RatingViewEffect.OnRating -> {
                dismissFragment()
            }

            is RatingViewEffect.Dismiss -> dismissFragment()
        }
    }
}
