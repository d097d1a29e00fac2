/*
 * Shows the title header as an XML-declarable FrameLayout. It adds its own ComposeView in the
 * constructor and fills it with Compose content once attached. Left-button clicks are forwarded to
 * the bound view model as a LeftClick action.
 */
package com.jaldavex.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.jaldavex.architecture.extensions.bindViewModel
import com.jaldavex.tactics.themes.TacticsTheme
import javax.inject.Inject
import toolbarinjection.toolbarInjector

/**
 * To use it:
 *
 *     <com.jaldavex.toolbar.TitleHeader
 *        android:id="@+id/titleHeader"
 *        android:layout_width="match_parent"
 *        android:layout_height="wrap_content" />
 */
class TitleHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var viewModel: TitleHeaderViewModel? = null

    private val composeView = ComposeView(context)

    @Inject
    lateinit var viewModelFactory: TitleHeaderViewModel.TitleHeaderViewModelFactory

    init {
        toolbarInjector(this).inject(this)
        // The ComposeView fills the width and wraps its content height, matching the layout sizes
        // in the usage example.
        addView(composeView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindViewModel(this::viewModel)
        composeView.setContent {
            TacticsTheme {
                // The click lambda reads viewModel only when a click happens, after bindViewModel
                // has run above. If viewModel is still null at that point, the !! throws.
                TitleHeaderComponent(
                    onLeftButtonClick = { viewModel!!.handleAction(ToolbarClick.LeftClick.INSTANCE) }
                )
            }
        }
    }
}
