package com.jaldavex.androidsportmodule.core.ui.widget.bottombar

import androidx.annotation.DrawableRes
import app.moregames.di.Product
import reg.jaldavex.sport.R
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGame
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.user.SessionManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import productmapping.RegulationProductMapper

/**
 * The state of the legacy bottom tab bar: the tab last clicked, the missions (whether there are
 * any, how many wait to be claimed, and the signal of a new one), the cross-sell product of the
 * regulation, and the pins' texts and backgrounds.
 */
class BottomTabBarViewModel(
    private val userManager: SessionManager,
    private val productMapper: RegulationProductMapper,
    missionManager: MissionCoreManager,
) {
    private val clickedTabSubject = PublishSubject.create<BottomTabBarView.BottomTab>()

    val clickedTab: Observable<BottomTabBarView.BottomTab> = clickedTabSubject

    val hasMissions: Observable<Boolean> = missionManager.missionsUpdatesObservable.map { it.isNotEmpty() }

    val hasMissionsUpdate: Observable<Unit> = missionManager.missionsSignal

    /** The number of missions ready to be claimed. */
    val missionsUpdate: Observable<Int> = missionManager.claimableMissionsObservable.map { it.size }

    val hasPoker: Observable<Boolean> get() = Observable.just(getMoreGame() == MoreGame.POKER)

    fun onTabClicked(tab: BottomTabBarView.BottomTab) = clickedTabSubject.onNext(tab)

    fun isLoggedIn(): Boolean = userManager.isAuthenticated()

    fun getMoreGame(): MoreGame = when (productMapper.mapProduct()) {
        Product.CASINO -> MoreGame.CASINO
        Product.POKER -> MoreGame.POKER
        else -> MoreGame.MORE_GAMES
    }

    @DrawableRes
    fun getPinBackground(count: Int): Int =
        if (count > 0) R.drawable.background_badge_enabled else R.drawable.background_badge_disabled

    /** Empty for no item; with [showOverflow], counts above [MAX_PIN_COUNT] show as "9+". */
    fun getPinText(count: Int, showOverflow: Boolean): String = when {
        count <= 0 -> ""
        showOverflow && count > MAX_PIN_COUNT -> "$MAX_PIN_COUNT+"
        else -> count.toString()
    }

    private companion object {
        const val MAX_PIN_COUNT = 9
    }
}
