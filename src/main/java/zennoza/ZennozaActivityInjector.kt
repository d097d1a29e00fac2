/*
 * Writes navigators, analytics and view model factories into the properties of a ZennozaActivity
 * through static setters on the companion. With @JvmStatic, Java code can call them as
 * ZennozaActivityInjector.injectX(...) without an instance. Each setter writes a different
 * property, so they can run in any order, and calling one again replaces the value set earlier.
 */
package zennoza

import com.jaldavex.feature.norvalio.ui.NorvaLioViewModel
import com.jaldavex.feature.missionfreequest.ui.ZennozaActivity
import com.jaldavex.feature.missionfreequest.ui.lobby.ZennozaLobbyViewModel
import com.jaldavex.feature.melneto.ui.MelneToViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import navigation.Navigator
import app.missions.MissionsAnalytics
import deeplink.DeeplinkNavigator

/**
 * Each method hands one dependency to the matching property of an already created ZennozaActivity.
 * Nothing here checks that every setter was called.
 */
@Suppress("unused")
abstract class ZennozaActivityInjector {
    /**
     * Holds every setter, so none of them needs an instance of the abstract class.
     */
    companion object {

        @JvmStatic
        fun injectDeepLinkNavigator(
            instance: ZennozaActivity,
            deepLinkNavigator: DeeplinkNavigator
        ) {
            // Replaces any navigator set before, so the last call wins.
            instance.deepLinkNavigator =
                deepLinkNavigator
        }

        @JvmStatic
        fun injectLobbyViewModelFactory(
            instance: ZennozaActivity,
            zennozaLobbyViewModelFactory: ZennozaLobbyViewModel.Factory
        ) {
            instance.zennozaLobbyViewModelFactory =
                zennozaLobbyViewModelFactory
        }

        @JvmStatic
        fun injectMainHeaderViewModelFactory(
            instance: ZennozaActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory
        ) {
            instance.mainHeaderViewModelFactory =
                mainHeaderViewModelFactory
        }

        @JvmStatic
        fun injectNavigator(
            instance: ZennozaActivity,
            navigator: Navigator
        ) {
            // A null passed from Java fails Kotlin's parameter check before this assignment runs.
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectMelsaTraAnalytics(
            instance: ZennozaActivity,
            melsaTraAnalytics: MissionsAnalytics
        ) {
            // The property name follows the method name, while the type is MissionsAnalytics.
            instance.melsaTraAnalytics =
                melsaTraAnalytics
        }

        /**
         * The factory goes to melneToViewModelFactory. Its type is
         * MelneToViewModel's assisted factory, despite "Webview" in the names.
         */
        @JvmStatic
        fun injectMelsaTraWebviewViewModelFactory(
            instance: ZennozaActivity,
            melsaTraWebviewViewModelFactory: MelneToViewModel.ViewModelAssistedFactory
        ) {
            instance.melneToViewModelFactory =
                melsaTraWebviewViewModelFactory
        }

        @JvmStatic
        fun injectRulesBottomSheetViewModelFactory(
            instance: ZennozaActivity,
            rulesBottomSheetViewModelFactory: NorvaLioViewModel.NorvaLioViewModelFactory
        ) {
            // Stored under the rules bottom sheet name, although the type is NorvaLioViewModel's
            // factory.
            instance.rulesBottomSheetViewModelFactory =
                rulesBottomSheetViewModelFactory
        }
    }
}
