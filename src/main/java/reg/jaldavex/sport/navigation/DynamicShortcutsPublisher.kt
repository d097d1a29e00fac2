/*
 * Builds the launcher's dynamic shortcuts from string and drawable resources and publishes them
 * through ShortcutManager. Each shortcut comes from createShortcutInfo, which wraps one deeplink
 * intent made from the global deeplink scheme and a host for its product. publishShortcuts always
 * collects three betting shortcuts, then adds at most one cross-sell shortcut chosen by the
 * regulation mapper, and hands the finished list to a coroutine on the injected dispatcher.
 */
package reg.jaldavex.sport.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import androidx.annotation.DrawableRes
import app.moregames.di.Product
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import productmapping.RegulationProductMapper
import reg.jaldavex.sport.R

class DynamicShortcutsPublisher(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val xSellRegulationBehavior: RegulationProductMapper,
) {
    private fun buildDeeplinkIntent(host: String): Intent =
        Intent.parseUri(
            Uri
                .Builder()
                .scheme(context.getString(R.string.deeplink_scheme_global))
                .authority(host)
                .build()
                .toString(),
            Intent.URI_INTENT_SCHEME,
        )

    /**
     * The intents array holds a single deeplink intent, which the launcher starts when the
     * shortcut is tapped.
     */
    private fun createShortcutInfo(
        id: String,
        label: String,
        host: String,
        @DrawableRes iconResId: Int,
    ): ShortcutInfo =
        ShortcutInfo
            .Builder(context, id)
            .setShortLabel(label)
            .setIcon(Icon.createWithResource(context, iconResId))
            .setIntents(arrayOf(buildDeeplinkIntent(host)))
            .build()

    private fun casinoShortcut(): ShortcutInfo =
        createShortcutInfo(
            id = "CASINO",
            label = context.getString(R.string.casino),
            host = context.getString(R.string.deeplink_host_casino),
            iconResId = R.drawable.ic_shortcut_casino,
        )

    private fun evtaVioShortcut(): ShortcutInfo =
        createShortcutInfo(
            id = "MY_BETS",
            label = context.getString(R.string.tab_EvtaVio),
            host = context.getString(R.string.deeplink_host_my_bets),
            iconResId = R.drawable.ic_shortcut_my_bets,
        )

    private fun allBetsShortcut(): ShortcutInfo =
        createShortcutInfo(
            id = "ALL_BETS",
            label = context.getString(R.string.menu_now),
            host = context.getString(R.string.deeplink_host_all_bets),
            iconResId = R.drawable.ic_shortcut_now,
        )

    private fun pokerShortcut(): ShortcutInfo =
        createShortcutInfo(
            id = "POKER",
            label = context.getString(R.string.poker_quickaction),
            host = context.getString(R.string.deeplink_host_poker),
            iconResId = R.drawable.ic_shortcut_poker,
        )

    private fun sportsShortcut(): ShortcutInfo =
        createShortcutInfo(
            id = "SPORTS",
            label = context.getString(R.string.menu_sports),
            host = context.getString(R.string.deeplink_host_sports),
            iconResId = R.drawable.ic_shortcut_sports,
        )

    /**
     * Yields three or four shortcuts in this order: sports, all bets, my bets, then casino or
     * poker. For example, a regulation mapped to POKER publishes four, while one mapped to
     * NO_CROSS_SELL publishes three.
     */
    fun publishShortcuts(shortcutManager: ShortcutManager) {
        val shortcuts = mutableListOf<ShortcutInfo>()

        shortcuts.add(sportsShortcut())
        shortcuts.add(allBetsShortcut())
        shortcuts.add(evtaVioShortcut())

        // Adds the shortcut of the cross-sell product, if the regulation has one
        when (xSellRegulationBehavior.mapProduct()) {
            Product.CASINO -> shortcuts.add(casinoShortcut())
            Product.POKER -> shortcuts.add(pokerShortcut())
            // Live betting and no cross-sell add nothing, which leaves only the three betting
            // shortcuts.
            Product.LIVE_BETTING,
            Product.NO_CROSS_SELL,
            -> {
            }
        }

        // Publishing runs later on the injected dispatcher, so this method returns first.
        // Assigning dynamicShortcuts replaces every dynamic shortcut published before.
        coroutineScope.launch(dispatcher) {
            shortcutManager.dynamicShortcuts = shortcuts
        }
    }

    private companion object
}
