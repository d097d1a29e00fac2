/*
 * Hosts the app's top bar. It inflates layout_toolbar, wires each icon, badge and button to a
 * navigator screen or the Dradalor info dialog, and renders each JaldavexToolbarViewState the
 * injected view model emits. Callers push a ToolbarConfiguration through setupConfig, and the
 * state stream is subscribed on attach and bound to the view's lifetime, with each emission
 * running updateView. The left icon's visibility is then rechecked against the width left at the
 * start of the bar. It is checked again whenever either balance view is laid out anew, because
 * their size changes that room.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.toolbar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.jaldavex.androidsportmodule.features.dradalor.DradalorInfoDialogActivity
import com.jaldavex.sdk.widget.AnimatedBalanceTextView
import com.jaldavex.sdk.widget.RoundedButton
import com.jaldavex.sdk.extension.getDrawableCompat
import app.extensions.ignore
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.sdk.extension.setVisible as updateVisibility
import app.shared.sdk.rx.scheduling.applySchedulers
import app.shared.sport.R
import app.shared.sport.injection.injector
import app.shared.sport.navigation.Navigator
import com.trello.rxlifecycle3.android.RxLifecycleAndroid
import javax.inject.Inject

class JaldavexToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    /**
     * Filled by injector() in init but left unset in edit mode, so any code touching it must skip
     * edit mode the way onAttachedToWindow does.
     */
    @Inject
    lateinit var viewModel: JaldavexToolbarViewModel

    @Inject
    lateinit var navigator: Navigator

    /**
     * Only its intrinsic width is used, as the logo size passed to the space check.
     */
    private val logoIcon by lazy {
        context.getDrawableCompat(R.drawable.ic_logo)
    }

    private val defaultIconStartEndPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.toolbarIconPadding)
    }

    /**
     * Shared by both balance views, since any change in their bounds can change the room left for
     * the left icon, so the check reruns.
     */
    private val layoutChangeListener = OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        updateLeftIconVisibility()
    }

    enum class LeftIconType {
        NONE,
        LOGO,
        BACK,
        CLOSE
    }

    enum class ComponentState {
        ENABLED,
        DISABLED,
        SELECTED,
        GONE
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this, true)
        // Zero padding and absolute content insets let the inflated layout reach both edges of the
        // bar.
        setPadding(0, 0, 0, 0)

        setContentInsetsAbsolute(0, 0)

        findViewById<ConstraintLayout>(R.id.toolbar_container).run {
            val set = ConstraintSet()
            set.clone(this)
            // Drops the balance view's start constraint from the inflated layout at runtime,
            // leaving it positioned by its remaining constraints.
            set.clear(R.id.toolbar_balance, ConstraintSet.START)
            set.applyTo(this)
        }

        // The layout editor preview cannot run injection, so the @Inject fields stay uninitialized
        // there.
        if (!isInEditMode) {
            injector().inject(this)
        }

        // The context must be an Activity or this cast throws. Back press, deposit, EvtaVio and
        // the dialog all use it.
        val activity = context as Activity

        requireViewById<ImageView>(R.id.toolbar_left_icon).setOnClickListener { activity.onBackPressed() }
        requireViewById<RoundedButton>(R.id.toolbar_register_button).setOnClickListener {
            navigator.goToRegister(context)
        }
        requireViewById<RoundedButton>(R.id.toolbar_login_button).setOnClickListener {
            navigator.goToLogin(context)
        }
        requireViewById<BadgeView>(R.id.toolbar_user_badge).setOnClickListener {
            navigator.goToAccount(context)
        }
        // The icon and the balance text open the same dialog, each passing the view with the
        // shared_transition id.
        requireViewById<ImageView>(R.id.toolbar_dradalor_balance_icon).setOnClickListener {
            DradalorInfoDialogActivity.start(
                activity,
                findViewById(R.id.toolbar_dradalor_balance_icon_shared_transition)
            )
        }
        findViewById<AnimatedBalanceTextView>(R.id.toolbar_dradalor_balance).setOnClickListener {
            DradalorInfoDialogActivity.start(
                activity,
                findViewById(R.id.toolbar_dradalor_balance_icon_shared_transition)
            )
        }
        requireViewById<ImageView>(R.id.toolbar_balance_add_icon).setOnClickListener {
            navigator.goToDeposit(activity)
        }
        findViewById<AnimatedBalanceTextView>(R.id.toolbar_balance).setOnClickListener {
            navigator.goToDeposit(activity)
        }
        requireViewById<BadgeView>(R.id.toolbar_evtavio_badge).setOnClickListener {
            navigator.goToEvtaVio(activity)
        }

        findViewById<AnimatedBalanceTextView>(R.id.toolbar_balance).addOnLayoutChangeListener(
            layoutChangeListener
        )
        findViewById<AnimatedBalanceTextView>(R.id.toolbar_dradalor_balance).addOnLayoutChangeListener(
            layoutChangeListener
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Edit mode has no injected view model, so the subscription is skipped.
        if (isInEditMode) return

        // bindView ends the subscription when the view detaches, so a later attach subscribes
        // afresh instead of stacking subscriptions.
        viewModel.observeViewState()
            .compose(applySchedulers())
            .compose(RxLifecycleAndroid.bindView(this))
            .subscribe(::updateView)
            .ignore()
    }

    fun setupConfig(toolbarConfiguration: ToolbarConfiguration) {
        // Only updates the view model. The view changes when the resulting state arrives through
        // the subscription, so rendering waits until the toolbar is attached.
        viewModel.setConfiguration(toolbarConfiguration)
    }

    private fun updateView(state: JaldavexToolbarViewState) {
        // Clickability follows the state flag even when the space check later hides the icon.
        requireViewById<ImageView>(R.id.toolbar_left_icon).isClickable = state.leftIconVisible
        findViewById<ImageView>(R.id.toolbar_left_icon).run {
            updateVisibility(state.leftIconVisible)
            setImageResource(state.leftIconRes)
        }

        findViewById<ImageView>(R.id.toolbar_centered_logo).run {
            setVisible(state.centeredLogoVisible)
        }

        findViewById<TextView>(R.id.toolbar_title).run {
            // A null titleRes clears the title text.
            text = state.titleRes?.let { this@JaldavexToolbar.context.getString(it) }
        }

        findViewById<AnimatedBalanceTextView>(R.id.toolbar_dradalor_balance).run {
            setVisible(state.dradalorBalanceVisible)
            isEnabled = state.dradalorBalanceEnabled
        }
        // The balance value is passed on even while the view is hidden.
        findViewById<AnimatedBalanceTextView>(R.id.toolbar_dradalor_balance).updateBalance(state.dradalorBalance)

        findViewById<AnimatedBalanceTextView>(R.id.toolbar_balance).run {
            setVisible(state.balanceVisible)
            isEnabled = state.balanceEnabled
        }
        findViewById<AnimatedBalanceTextView>(R.id.toolbar_balance).updateBalance(state.balance)

        findViewById<BadgeView>(R.id.toolbar_user_badge).run {
            setCount(state.userBadgeCount)
            // Badges use GONE directly rather than setVisible, and take enabled, selected,
            // clickable and alpha straight from the state.
            visibility = if (state.userBadgeVisible) View.VISIBLE else View.GONE
            isEnabled = state.userBadgeEnabled
            isSelected = state.userBadgeSelected
            isClickable = state.userBadgeClickable
            alpha = state.userBadgeAlpha
        }

        findViewById<BadgeView>(R.id.toolbar_evtavio_badge).run {
            setCount(state.evtaVioBadgeCount)
            visibility = if (state.evtaVioBadgeVisible) View.VISIBLE else View.GONE
            isEnabled = state.evtaVioBadgeEnabled
            isSelected = state.evtaVioBadgeSelected
            isClickable = state.evtaVioBadgeClickable
            alpha = state.evtaVioBadgeAlpha
        }

        findViewById<RoundedButton>(R.id.toolbar_register_button).run {
            setVisible(state.registerButtonVisible)
        }

        findViewById<RoundedButton>(R.id.toolbar_login_button).run {
            setVisible(state.loginButtonVisible)
        }

        // Runs last so the space check can override the visibility set from state.leftIconVisible
        // above.
        updateLeftIconVisibility()
    }

    /**
     * Hides the left icon when the current state marks it invisible, or asks for a space check and
     * the view model reports too little room. With no current state, the icon is shown.
     */
    private fun updateLeftIconVisibility() {
        if (!androidx.core.view.ViewCompat.isLaidOut(findViewById<View>(R.id.toolbar_start_remaining_place))) {
            // The remaining width is only known once laid out, so retry after the next layout pass
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    updateLeftIconVisibility()
                }
            })
        } else {
            val hide = viewModel.currentViewState()
                ?.let {
                    val iconTypeCondition = it.shouldCheckRemainingPlace
                    // Example: if shouldCheckRemainingPlace is false, hide is false whatever the
                    // width. If it is true and hasEnoughRemainingPlace returns false, hide is
                    // true.
                    val enoughRemainingPlaceCondition = if (iconTypeCondition) {
                        val remainingPlace =
                            requireViewById<View>(R.id.toolbar_start_remaining_place).width

                        !viewModel.hasEnoughRemainingPlace(
                            remainingPlace,
                            logoIcon.intrinsicWidth,
                            defaultIconStartEndPadding
                        )
                    } else {
                        true
                    }
                    iconTypeCondition && enoughRemainingPlaceCondition
                } == true

            // hide only becomes true when the let block returns true, and a null state fails ==
            // true. The second state read keeps an icon hidden by the state hidden even when the
            // space allows it.
            findViewById<ImageView>(R.id.toolbar_left_icon)
                .setVisible(!hide && viewModel.currentViewState()?.leftIconVisible != false)
        }
    }
}
