/*
 * Hosts the rating modal in a bottom-sheet dialog and carries out the view model's one-off effects
 * on the Android side. onCreate applies the dialog style and hands the fragment to the rating
 * injector component. onCreateView places the Compose modal in the view. onViewCreated subscribes
 * to effects, closing the sheet on Dismiss or opening the store with the app's own package name on
 * OpenStore.
 */
package com.jaldavex.feature.rating.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBottomSheetDialogFragment
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.compose.extensions.setComposeContent
import com.jaldavex.tactics.themes.TacticsTheme
import app.extensions.dismissFragment
import app.extensions.openPlayStore
import javax.inject.Inject
import rating.RatingInjectorProvider
import theme.BottomSheetStyle

class StoreRatingDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        fun create() = StoreRatingDialogFragment()

        /**
         * This reads the lateinit factory, so if the factory is still unset when the lazy
         * viewModel is first accessed, the read throws UninitializedPropertyAccessException.
         */
        private fun createViewModel(fragment: StoreRatingDialogFragment): RatePopupViewModel = fragment.viewModelFactory.create()

        private fun handleViewEffect(
            fragment: StoreRatingDialogFragment,
            viewEffect: RatingStoreAction,
        ) {
            when (viewEffect) {
                is RatingStoreAction.Dismiss -> fragment.dismissFragment()
                is RatingStoreAction.OpenStore ->
                    with(fragment.requireContext()) {
                        // packageName comes from the fragment's context, so the store is opened
                        // for this app's own package.
                        openPlayStore(packageName)
                    }
            }
        }
    }

    @Inject lateinit var viewModelFactory: RatePopupViewModel.Factory

    /**
     * This is first read by the Compose content or by onViewCreated, and both run after onCreate.
     */
    private val viewModel: RatePopupViewModel by lazy { createViewModel(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to come before super.onCreate, because DialogFragment applies the style and
        // theme when it builds its dialog.
        setStyle(STYLE_NO_TITLE, BottomSheetStyle.dialogTheme)
        super.onCreate(savedInstanceState)
        val component = RatingInjectorProvider.component(this)
        component.onRatingSelected(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A transparent window background leaves only the Compose modal's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return setComposeContent {
            TacticsTheme {
                StoreRatingComponent(viewModel)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are observed with this fragment as the owner, and each one is routed to
        // handleViewEffect.
        viewModel.observeViewEffects(
            this,
            onEffectSent = { handleViewEffect(this, it) },
        )
    }
}
