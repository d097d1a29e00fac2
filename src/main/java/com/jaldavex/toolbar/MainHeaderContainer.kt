/*
 * Hosts the main header as an XML-declarable FrameLayout whose Compose content sits in an inflated
 * binding. Injection runs in the constructor. On each attach, the view model is bound and the
 * content is set. Every HeaderAction effect is then routed through handleEvent to the navigator,
 * the Activity or an explanation helper.
 */
package com.jaldavex.toolbar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.jaldavex.architecture.extensions.bindViewModel
import com.jaldavex.architecture.extensions.observeViewEffects
import com.jaldavex.tactics.themes.TacticsTheme
import explanation.showVirtualMoneyCasinoExplanation
import javax.inject.Inject
import app.toolbar.ToolbarComposeBinding
import toolbarinjection.toolbarInjector

/**
 * To use it:
 *
 *     <com.jaldavex.toolbar.MainHeaderContainer
 *        android:id="@+id/mainHeaderView"
 *        android:layout_width="match_parent"
 *        android:layout_height="wrap_content" />
 */
class MainHeaderContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var viewModel: MainHeaderViewModel? = null

    private val binding = ToolbarComposeBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var navigator: ToolbarNavigator

    init {
        toolbarInjector(this).inject(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindViewModel(this::viewModel)
        binding.composeView.setContent {
            TacticsTheme {
                // Drag offsets are truncated to whole pixels and applied as left and top margins,
                // so an offset of (12.7, 30.2) gives margins of 12 and 30. contentView needs
                // MarginLayoutParams, or the cast throws.
                MainHeaderComponent(
                    onBalanceDragged = { offset ->
                        (binding.contentView.layoutParams as ViewGroup.MarginLayoutParams)
                            .setMargins(offset.x.toInt(), offset.y.toInt(), 0, 0)
                        binding.contentView.requestLayout()
                    }
                )
            }
        }
        // Must follow bindViewModel, because viewModel is dereferenced with !! and throws if it is
        // still null.
        viewModel!!.observeViewEffects(view = this) { event -> handleEvent(event) }
    }

    private fun handleEvent(event: HeaderAction) {
        // With a non-Activity context the as? casts yield null, so GoBack does nothing. The
        // Dradalor case casts hard and throws unless the context is a FragmentActivity.
        when (event) {
            is HeaderAction.GoBack -> (context as? Activity)?.onBackPressed()
            is HeaderAction.GoToLogin -> navigator.onAttach(context)
            is HeaderAction.GoToEvtaVio -> navigator.onActivityPaused(context as? Activity)
            is HeaderAction.GoToMyAccount -> navigator.onContextDetached(context)
            is HeaderAction.GoToDeposit -> navigator.onActivityResumed(context as? Activity)
            is HeaderAction.DisplayDradalorExplanation -> navigator.onFragmentAttached(context as FragmentActivity)
            is HeaderAction.DisplayVirtualMoneyCasinoExplanation -> showVirtualMoneyCasinoExplanation(this)
            is HeaderAction.GoToRegister -> navigator.onContextReady(context)
        }
    }

}
