/*
 * Gives each bottom bar tab its title, off and on icons, selection animation and button name
 * string, as one data object per tab. Only Missions sets both optional animations, Poker sets just
 * the notification one, and every other tab leaves both null.
 */
package reg.jaldavex.sport.features.bottombar

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import reg.jaldavex.sport.R

/**
 * Resource ids shown for one tab. A null notification or additional animation means that tab never
 * plays it. The ids come from the app's R class.
 */
sealed class TabSpecs(
    @param:StringRes val titleRes: Int,
    @param:DrawableRes val offIconRes: Int,
    @param:DrawableRes val onIconRes: Int,
    @RawRes val selectionAnimationRes: Int,
    @RawRes val notificationAnimationRes: Int? = null,
    @RawRes val additionalAnimationRes: Int? = null,
    val buttonName: String,
) {
    /**
     * Sports heads every list that BottomBarTabsProvider builds.
     */
    data object Sports : TabSpecs(
        titleRes = R.string.menu_sports,
        offIconRes = R.drawable.ic_sports_off,
        onIconRes = R.drawable.ic_sports_on,
        selectionAnimationRes = R.raw.animation_selection_sports,
        buttonName = "SportButton"
    )

    /**
     * Popular is the spec paired with BottomBarTab.PopularBets in every list.
     */
    data object Popular : TabSpecs(
        titleRes = R.string.menu_bravaTra,
        offIconRes = R.drawable.ic_top_bet_off,
        onIconRes = R.drawable.ic_top_bet_on,
        selectionAnimationRes = R.raw.animation_selection_top_bet,
        buttonName = "BravatraButton"
    )

    /**
     * Missions alone sets additionalAnimationRes, and it appears in every regulation's list except
     * COM.
     */
    data object Missions : TabSpecs(
        titleRes = R.string.tab_missions,
        offIconRes = R.drawable.ic_mission_off,
        onIconRes = R.drawable.ic_mission_on,
        selectionAnimationRes = R.raw.animation_selection_mission,
        notificationAnimationRes = R.raw.animation_notification_mission,
        additionalAnimationRes = R.raw.zenvaza_thunder_animation,
        buttonName = "MissionsButton"
    )

    /**
     * Now is the spec that BottomBarTabsProvider pairs with the AllBets tab, so renaming either
     * side must keep that pairing.
     */
    data object Now : TabSpecs(
        titleRes = R.string.menu_now,
        offIconRes = R.drawable.ic_now_off,
        onIconRes = R.drawable.ic_now_on,
        selectionAnimationRes = R.raw.animation_selection_now,
        buttonName = "LiveButton"
    )

    /**
     * Poker appears only in the FR list.
     */
    data object Poker : TabSpecs(
        titleRes = R.string.Poker,
        offIconRes = R.drawable.ic_cross_sell_off,
        onIconRes = R.drawable.ic_cross_sell_on,
        selectionAnimationRes = R.raw.animation_selection_cross_sell,
        notificationAnimationRes = R.raw.animation_notification_cross_sell,
        buttonName = "PokerButton"
    )

    /**
     * LiveBetting reuses Poker's icons and selection animation but has no notification animation.
     */
    data object LiveBetting : TabSpecs(
        titleRes = R.string.livebetting_newpage_name,
        offIconRes = R.drawable.ic_cross_sell_off,
        onIconRes = R.drawable.ic_cross_sell_on,
        selectionAnimationRes = R.raw.animation_selection_cross_sell,
        buttonName = "LiveBettingButton"
    )

    /**
     * Casino is used by the PT, COM and CI tab lists.
     */
    data object Casino : TabSpecs(
        titleRes = R.string.casino,
        offIconRes = R.drawable.ic_casino_off,
        onIconRes = R.drawable.ic_casino_on,
        selectionAnimationRes = R.raw.animation_selection_casino,
        buttonName = "CasinoButton"
    )
}
