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
 * Each method hands one dependency to the matching setter on an already created ZennozaActivity.
 * Nothing here checks that every setter was called.
 */
@Suppress("unused")
abstract class ZennozaActivityInjector {
    companion object {

        @JvmStatic
        fun injectDeepLinkNavigator(
            instance: ZennozaActivity,
            deepLinkNavigator: DeeplinkNavigator
        ) {
            instance.setDeepLinkNavigator(
                deepLinkNavigator
            )
        }

        @JvmStatic
        fun injectLobbyViewModelFactory(
            instance: ZennozaActivity,
            zennozaLobbyViewModelFactory: ZennozaLobbyViewModel.Factory
        ) {
            instance.setLobbyViewModelFactory(
                zennozaLobbyViewModelFactory
            )
        }

        @JvmStatic
        fun injectMainHeaderViewModelFactory(
            instance: ZennozaActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.Factory
        ) {
            instance.setMainHeaderViewModelFactory(
                mainHeaderViewModelFactory
            )
        }

        @JvmStatic
        fun injectNavigator(
            instance: ZennozaActivity,
            navigator: Navigator
        ) {
            instance.setNavigator(navigator)
        }

        /**
         * The analytics parameter is typed MissionsAnalytics, whatever the method name says.
         */
        @JvmStatic
        fun injectMelsaTraAnalytics(
            instance: ZennozaActivity,
            melsaTraAnalytics: MissionsAnalytics
        ) {
            instance.setMelsaTraAnalytics(
                melsaTraAnalytics
            )
        }

        /**
         * The factory goes to setMelneToViewModelFactory. Its type is
         * MelneToViewModel's assisted factory, despite "Webview" in the names.
         */
        @JvmStatic
        fun injectMelsaTraWebviewViewModelFactory(
            instance: ZennozaActivity,
            melsaTraWebviewViewModelFactory: MelneToViewModel.ViewModelAssistedFactory
        ) {
            instance.setMelneToViewModelFactory(
                melsaTraWebviewViewModelFactory
            )
        }

        @JvmStatic
        fun injectRulesBottomSheetViewModelFactory(
            instance: ZennozaActivity,
            rulesBottomSheetViewModelFactory: NorvaLioViewModel.NorvaLioViewModelFactory
        ) {
            instance.setRulesBottomSheetViewModelFactory(
                rulesBottomSheetViewModelFactory
            )
        }
    }
}
