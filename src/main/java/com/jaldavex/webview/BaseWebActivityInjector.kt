/*
 * Static helpers that assign each injected dependency to the matching lateinit field of a
 * BaseWebActivity, one method per field. They must run before onCreate, because onCreate reads
 * jsInterface and the bridge handlers read the other fields, and a lateinit field that was never
 * set throws when it is read.
 */
package com.jaldavex.webview

import app.livechat.LiveChatLauncher
import com.jaldavex.streaming.pip.PictureInPictureManager
import com.jaldavex.user.SessionManager
import com.jaldavex.webview.bridge.BaseWebViewJsInterface
import navigation.Navigator

abstract class BaseWebActivityInjector {

    companion object {

        /**
         * Each helper overwrites whatever value the field already held, so calling it twice keeps
         * only the last dependency passed in.
         */
        @JvmStatic
        fun injectJsInterface(
            instance: BaseWebActivity,
            jsInterface: BaseWebViewJsInterface
        ) {
            instance.jsInterface = jsInterface
        }

        @JvmStatic
        fun injectLiveChatHelper(
            instance: BaseWebActivity,
            liveChatHelper: LiveChatLauncher
        ) {
            instance.liveChatHelper = liveChatHelper
        }

        @JvmStatic
        fun injectNavigator(
            instance: BaseWebActivity,
            navigator: Navigator
        ) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectPictureInPictureManager(
            instance: BaseWebActivity,
            pictureInPictureManager: PictureInPictureManager
        ) {
            instance.pictureInPictureManager = pictureInPictureManager
        }

        @JvmStatic
        fun injectUserManager(
            instance: BaseWebActivity,
            userManager: SessionManager
        ) {
            instance.userManager = userManager
        }

    }

}
