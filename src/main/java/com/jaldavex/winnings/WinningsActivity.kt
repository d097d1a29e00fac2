/*
 * Shows a user's winnings as a list of bets and lets the user share an image of that list. The
 * injected viewModel supplies the data and handles close, back, share and screenshot events. It
 * answers with view effects (finish, share chooser, error toast) and with a view state that swaps
 * the share button for a loader. Both the share button and a detected screenshot hand the
 * viewModel a callback that runs the lazily built capturer on the list. In that capture, the
 * header's Lottie animations become still images of their final frame.
 */
package com.jaldavex.winnings

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.RawRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.jaldavex.androidusermodule.android.recyclerview.MarginItemDecoration
import com.jaldavex.winnings.di.WinningsComponent
import com.jaldavex.winnings.sharing.screenshot.RecyclerViewCapturer
import com.jaldavex.winnings.sharing.screenshot.RecyclerViewCapturerBuilder
import com.jaldavex.winnings.sharing.screenshot.ScreenshotInterceptor
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_winnings.*
import shared.common.core.context.ContextWrapper
import shared.common.core.extensions.addTo
import shared.common.core.extensions.applyStatusBarPadding
import shared.common.core.extensions.hide
import shared.common.core.extensions.makeStatusBarTransparent
import shared.common.core.extensions.setVisibilityForce
import shared.common.core.logging.logError

class WinningsActivity : RxAppCompatActivity() {

    @Inject
    lateinit var viewModel: WinningsViewModel

    @Inject
    lateinit var capturerBuilder: RecyclerViewCapturerBuilder

    @Inject
    lateinit var screenshotInterceptor: ScreenshotInterceptor

    /**
     * Only top and bottom padding come from dimensions; left and right stay 0.
     */
    private val screenShotMargin: Rect by lazy {
        Rect(0,
            resources.getDimensionPixelSize(R.dimen.winnings_screenshot_margin_top),
            0,
            resources.getDimensionPixelSize(R.dimen.winnings_screenshot_margin_bottom))
    }

    /**
     * Built on the first share or screenshot callback, after onCreate has injected
     * capturerBuilder; touching it earlier would throw on the uninitialized lateinit property.
     */
    private val capturer: RecyclerViewCapturer by lazy {
        capturerBuilder.apply {
            setBackgroundDrawable(resources.getDrawable(R.drawable.app_background, null))
            setLayerTypeList(listOf(5))
            setPadding(screenShotMargin)
            setHeaderDrawer(::screenshotHeaderDrawer)
            // The limit passed is one more than the configured maximum number of bet items.
            setItemsMaxSize(resources.getInteger(R.integer.screenshot_nb_bets_items_max) + 1)
            // Views of view type 1 are passed to screenshotItemHeaderApplier before being
            // captured.
            setViewHolder(1, ::screenshotItemHeaderApplier)
        }.create()
    }

    companion object {
        /**
         * The extra key must match the one read in onCreate.
         */
        fun createIntent(context: Context, username: String): Intent {
            return Intent(context, WinningsActivity::class.java).apply {
                putExtra("winnings_username", username)
            }
        }
    }

    /**
     * attachBaseContext runs before onCreate, so every later resource lookup goes through the
     * wrapped context.
     */
    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(ContextWrapper.wrap(context))
    }

    /**
     * super is not called, so the activity closes only when the viewModel emits Finish.
     */
    override fun onBackPressed() {
        viewModel.onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_winnings)

        // Injection must come before any use of viewModel or the capturer below.
        WinningsComponent.getWinningsComponent(this)
            .inject(this)

        makeStatusBarTransparent()
        winnings_toolbar.applyStatusBarPadding()

        // Returns null if the activity was started without createIntent's extra; the value goes to
        // the adapter unchanged.
        val username = intent.getStringExtra("winnings_username")
        val adapter = WinningsAdapter(username, viewModel.winnings.totalWinnings) { viewModel.onWinningsItemClicked() }
        adapter.setData(viewModel.winnings.bets)

        winnings_list.layoutManager =
            LinearLayoutManager(this)
        winnings_list.adapter = adapter

        val listItemMargin = resources.getDimensionPixelSize(R.dimen.winnings_list_item_margin)
        winnings_list.addItemDecoration(
            MarginItemDecoration(listItemMargin)
        )

        findViewById<View>(R.id.toolbar_simple_close).setOnClickListener {
            viewModel.onClose()
        }

        findViewById<View>(R.id.toolbar_share).setOnClickListener {
            // The viewModel decides whether and when to invoke this lambda; the capture itself
            // runs only inside it.
            viewModel.onShareClicked {
                val recyclerView = winnings_list
                capturer.start(recyclerView)
            }
        }

        // Effects touch views, so they are observed on the main thread; bindToLifecycle disposes
        // the subscription when the activity is destroyed.
        viewModel.viewEffect
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(::onViewEffect)
            .addTo()

        viewModel.viewStateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe { state: WinningsViewState ->
                (findViewById<View>(R.id.toolbar_share)).setVisibilityForce(!state.isShareLoading)

                (findViewById<View>(R.id.toolbar_share_loader)).setVisibilityForce(
                    state.isShareLoading
                )
            }
            .addTo()
    }

    override fun onPause() {
        super.onPause()

        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Subscribed on every resume; bindToLifecycle started in onResume ends at the matching
        // onPause, so screenshots are only intercepted while the activity is in the foreground.
        screenshotInterceptor.intercept()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe {
                viewModel.onScreenshotCaptured {
                    val recyclerView = winnings_list
                    capturer.start(recyclerView)
                }
            }
            .addTo()
    }

    /**
     * Supplies the logo view, sized to its content, that the capturer draws as the image header.
     */
    private fun screenshotHeaderDrawer(): View {
        return ImageView(this).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setImageResource(R.drawable.ic_logo)
        }
    }

    /**
     * Share wraps the viewModel's intent in a chooser titled by a string resource; ShareError
     * shows a short toast.
     */
    private fun onViewEffect(viewEffect: WinningsViewEffect) {
        when (viewEffect) {
            is WinningsViewEffect.Finish -> finish()
            is WinningsViewEffect.Share -> startActivity(
                Intent.createChooser(
                    viewEffect.intent,
                    resources.getText(R.string.brisavan_phrase)
                )
            )
            is WinningsViewEffect.ShareError -> Toast.makeText(
                this,
                R.string.error_message_tryagain,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun screenshotItemHeaderApplier(view: View) {
        (view as? ConstraintLayout)?.apply {
            startLottieAnimation(this, R.id.winnings_clap, R.raw.animation_wings)
            startLottieAnimation(this, R.id.winnings_boom_animation, R.raw.animation_flames)
        } ?: logError(IllegalStateException("TYPE_HEADER -> view must be a ConstraintLayout"))
    }

    // Hides the animated view and puts an ImageView drawing the composition in its place.
    private fun startLottieAnimation(parent: ConstraintLayout, @IdRes viewIdRes: Int, @RawRes lottieRes: Int) {
        val lottieClap = parent.findViewById<LottieAnimationView>(viewIdRes).apply {
            hide()
        }
        val lottieDrawable = LottieDrawable()
        // Loads synchronously on the calling thread; if loading fails, value is null and the
        // drawable is left without a composition.
        val result = LottieCompositionFactory.fromRawResSync(this@WinningsActivity, lottieRes)
        result.value?.apply {
            lottieDrawable.setComposition(this)
            // Progress 1 is the last frame, so the still image shows the animation's end state.
            lottieDrawable.setProgress(1f)
        }
        ImageView(this@WinningsActivity).apply {
            // A fresh id avoids clashing with the hidden view's id.
            id = View.generateViewId()
            // Reusing the hidden view's layout params gives the image the same size and
            // constraints.
            layoutParams = lottieClap.layoutParams
            setImageDrawable(lottieDrawable)
        }.also {
            // Index 0 puts the image first in child order, so later siblings draw on top of it.
            parent.addView(it, 0)
        }
    }
}
