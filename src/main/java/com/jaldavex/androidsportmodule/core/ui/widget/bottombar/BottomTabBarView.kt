/*
 * A bottom navigation bar that inflates its own layout, gets a view model and navigator injected,
 * and makes each tab label's click call the navigator and then report the tab to the view model.
 * Selection is driven by the view model's clickedTab stream: each emitted tab clears the selected
 * flag on the children and sets it on one label. Other view model streams relabel the my-bets and
 * cross-sell tabs, update the missions pin and trigger a Lottie animation over the my-bets tab. A
 * trigger that arrives while the bar is hidden is held in pendingEvtaVioAnimation until the bar
 * becomes visible. Every subscription is observed on the main thread and bound to this view with
 * RxLifecycleAndroid.bindView.
 */
package com.jaldavex.androidsportmodule.core.ui.widget.bottombar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGame
import app.common.sport.R
import app.common.sport.injection.ComponentInjector
import app.common.sport.navigation.Navigator
import app.common.utils.extensions.ContextColors
import app.common.utils.extensions.ViewAnimations
import app.common.utils.extensions.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class BottomTabBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    /**
     * Filled in by the injection step in init, so it must not be read before that call.
     */
    @Inject
    lateinit var viewModel: BottomTabBarViewModel
    @Inject
    lateinit var navigator: Navigator

    /**
     * Each value maps to one label in setSelection; CROSS_SELL reaches its label through the else
     * branch.
     */
    enum class BottomTab {
        SPORT,
        ALL_BETS,
        POPULAR_BETS,
        MY_BETS,
        CROSS_SELL
    }

    /**
     * Set when an animation request arrives while the bar is not shown, and cleared in
     * onVisibilityChanged when the animation is played, so one request plays at most once.
     */
    private var pendingEvtaVioAnimation = false

    init {
        // Inflation runs first because every later step looks up views by id, and attachToRoot
        // makes the labels children of this layout for clearSelection and clearClickListeners.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_tab_bar, this, true)
        // setupClicks and the subscriptions below read viewModel and navigator, so they must come
        // after this injection.
        ComponentInjector.component(this).inject(this)
        setupAllBetsIcon()
        setupClicks()
        findViewById<TextView>(R.id.bottom_bar_my_bets)!!.setText(context.getString(R.string.tab_EvtaVio))
        setSelection(BottomTab.POPULAR_BETS) // Default tab on first load
        // Clicks do not select a label directly; they call onTabClicked, and the label is selected
        // when this stream emits. A MY_BETS emission also stops the animation.
        viewModel.clickedTab
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe { tab: BottomTab ->
                if(tab==BottomTab.MY_BETS){
                    hideEvtaVioAnimation()
                }
                setSelection(
                    tab
                )
            }

        // True switches the my-bets label and icon to missions; false restores them.
        viewModel.hasMissions
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe { hasMissions: Boolean ->
                initMissionsTab(hasMissions)
            }

        // Each emission asks for the animation, which plays now or waits until the bar is shown.
        viewModel.hasMissionsUpdate
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe {
                requestEvtaVioAnimation()
            }


        // initCrossSellTab picks its label from viewModel.getMoreGame() at the time of each
        // emission.
        viewModel.hasPoker
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe { hasPoker: Boolean ->
                initCrossSellTab(hasPoker)
            }
        // The missions pin passes showOverflow as true, while setAllBetsPinCount keeps the default
        // false.
        viewModel.missionsUpdate
            .observeOn(AndroidSchedulers.mainThread())
            .compose(com.trello.rxlifecycle3.android.RxLifecycleAndroid.bindView(this))
            .subscribe { count ->
                setPinText(
                    findViewById<TextView>(R.id.bottom_bar_missions_pin),
                    count, true
                )
            }
    }

    /**
     * Also called when an ancestor's visibility changes, so a pending animation plays once the bar
     * becomes visible.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE && pendingEvtaVioAnimation) {
            pendingEvtaVioAnimation = false
            showEvtaVioAnimation()
        }
    }

    private fun clearSelection() {
        ViewUtils.children(this)
            .forEach { it.isSelected = false }
    }

    private fun setupAllBetsIcon() {
        val textView = findViewById<TextView>(R.id.bottom_bar_all_bets)
        // The icon goes in the top drawable slot, above the label text.
        val drawable = BottomTabIcons.get(context, R.drawable.ic_calendar_selector_24dp)
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
    }

    /**
     * Each listener navigates first and then reports its tab, so the selection change follows
     * through the clickedTab stream.
     */
    private fun setupClicks() {
        val safeContext = context as Activity
        val sports = findViewById<TextView>(R.id.bottom_bar_sports)
        sports.setOnClickListener {
            navigator.openSports(safeContext)
            viewModel.onTabClicked(BottomTab.SPORT)
        }
        val allBets = findViewById<TextView>(R.id.bottom_bar_all_bets)
        allBets.setOnClickListener {
            navigator.openAllBets(safeContext)
            viewModel.onTabClicked(BottomTab.ALL_BETS)
        }
        val bravaTra = findViewById<TextView>(R.id.bottom_bar_top_bets)
        bravaTra.setOnClickListener {
            navigator.openBravaTra(safeContext)
            viewModel.onTabClicked(BottomTab.POPULAR_BETS)
        }
        val evtaVio = findViewById<TextView>(R.id.bottom_bar_my_bets)
        evtaVio.setOnClickListener {
            // Logged-in users get the animation stopped and the plain screen; others get the
            // screen opened with tab index 1. MY_BETS is reported in both cases.
            if (viewModel.isLoggedIn()) {
                hideEvtaVioAnimation()
                navigator.openEvtaVio(safeContext)
            } else {
                navigator.openEvtaVioWithTab(safeContext, 1)
            }
            viewModel.onTabClicked(BottomTab.MY_BETS)
        }
        val ourProducts = findViewById<TextView>(R.id.bottom_bar_our_products)
        ourProducts.setOnClickListener {
            // The destination is chosen from getMoreGame() at click time.
            when (viewModel.getMoreGame()) {
                MoreGame.CASINO -> navigator.openCasino(safeContext)
                MoreGame.POKER -> navigator.openPoker(safeContext)
                MoreGame.MORE_GAMES -> navigator.openMoreGames(safeContext)
            }
            viewModel.onTabClicked(BottomTab.CROSS_SELL)
        }
    }

    private fun requestEvtaVioAnimation() {
        // isShown is false if this view or any ancestor is not visible or the view is detached,
        // which is when the request is deferred.
        if(isShown){
            showEvtaVioAnimation()
        }else{
            pendingEvtaVioAnimation = true
        }
    }

    /**
     * Cancelling before hiding stops the animation mid-play, and hiding the background too leaves
     * no overlay behind.
     */
    private fun hideEvtaVioAnimation() {
        requireViewById<LottieAnimationView>(R.id.bottom_bar_my_bets_lottie)
            .cancelAnimation()
        ViewUtils.hide(findViewById<LottieAnimationView>(R.id.bottom_bar_my_bets_lottie)
        ).also { ViewUtils.hide(findViewById<View>(R.id.bottom_bar_my_bets_lottie_background)) }
    }

    private fun setSelection(tab: BottomTab) {
        val viewSelected = when (tab) {
            BottomTab.SPORT -> findViewById<TextView>(R.id.bottom_bar_sports)

            BottomTab.ALL_BETS -> findViewById<TextView>(R.id.bottom_bar_all_bets)

            BottomTab.POPULAR_BETS -> findViewById<TextView>(R.id.bottom_bar_top_bets)

            BottomTab.MY_BETS -> findViewById<TextView>(R.id.bottom_bar_my_bets)

            else -> findViewById<TextView>(R.id.bottom_bar_our_products)

        }
        // Clearing before setting leaves exactly one label selected, for example POPULAR_BETS then
        // SPORT leaves only the sports label selected.
        clearSelection()
        viewSelected.isSelected = true
    }

    fun clearClickListeners() {
        for (child in ViewUtils.children(this)) {
            child.setOnClickListener(null)
        }
    }

    /**
     * Shows the background, then the Lottie view, then plays; both views are hidden again in the
     * end callback.
     */
    fun showEvtaVioAnimation() {
        ViewUtils.show(findViewById<View>(R.id.bottom_bar_my_bets_lottie_background))
        ViewUtils.show(findViewById<LottieAnimationView>(R.id.bottom_bar_my_bets_lottie)
        )
        requireViewById<LottieAnimationView>(R.id.bottom_bar_my_bets_lottie)
            .playAnimation()
        // hide after animation is finished
        ViewAnimations.onAnimationEnd(findViewById<LottieAnimationView>(R.id.bottom_bar_my_bets_lottie)) {
            ViewUtils.hide(findViewById<LottieAnimationView>(R.id.bottom_bar_my_bets_lottie)
            )
            ViewUtils.hide(findViewById<View>(R.id.bottom_bar_my_bets_lottie_background))
        }
    }

    /**
     * Uses the default showOverflow of false for the all-bets badge.
     */
    fun setAllBetsPinCount(count: Int) {
        setPinText(findViewById<TextView>(R.id.bottom_bar_all_bets_pin), count)
    }

    /**
     * Both the badge background and its text come from the view model for the given count.
     */
    private fun setPinText(view: View?, count: Int, showOverflow: Boolean = false) {
        val textView = view as TextView
        ViewUtils.setBackground(textView, viewModel.getPinBackground(count))
        textView.text = viewModel.getPinText(count, showOverflow)
    }

    /**
     * The Lottie click listener is added only when hasMissions is true; a later false emission
     * restores the my-bets label and icon but leaves that listener in place.
     */
    private fun initMissionsTab(hasMissions: Boolean) {
        val label = if (hasMissions) R.string.tab_missions else R.string.tab_EvtaVio
        val icon =
            if (hasMissions) R.drawable.ic_missions_selector_24dp else R.drawable.ic_my_bets_selector_24dp
        val evtaVio = requireViewById<TextView>(R.id.bottom_bar_my_bets).also { it.setText(label) }
        // The icon is placed in the top slot, matching the other tabs.
        evtaVio!!.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        if (hasMissions) {
            requireViewById<LottieAnimationView>(R.id.bottom_bar_my_bets_lottie).setOnClickListener {
                (context as? Activity)
                    ?.let { context ->
                        navigator.openEvtaVio(context)
                    }
            }
        }
    }

    private fun initCrossSellTab(hasMoreGames: Boolean) {
        val title: Int
        val icon: Int
        // The when covers all three MoreGame values, so title and icon are both assigned before
        // use.
        when (viewModel.getMoreGame()) {
            MoreGame.CASINO -> {
                title = R.string.casino
                icon = R.drawable.ic_casino_selector_24dp
            }
            MoreGame.POKER -> {
                title = R.string.Poker
                icon = R.drawable.ic_poker_selector_24dp
            }
            MoreGame.MORE_GAMES -> {
                title = R.string.menu_ourProducts
                icon = R.drawable.ic_games_selector_24dp
            }
        }
        requireViewById<TextView>(R.id.bottom_bar_our_products).setText(title)
        requireViewById<TextView>(R.id.bottom_bar_our_products)
            .setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextColors.getDrawable(context, icon),
                null,
                null
            )
    }
}
