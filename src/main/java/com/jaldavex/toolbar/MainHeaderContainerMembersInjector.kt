/*
 * Assigns a ToolbarNavigator to a MainHeaderContainer through a static call, so no instance of
 * this class is needed.
 */
package com.jaldavex.toolbar

abstract class MainHeaderContainerMembersInjector {

    companion object {
        /**
         * Sets the navigator on the given [MainHeaderContainer].
         */
        @JvmStatic
        fun injectNavigator(
            instance: MainHeaderContainer,
            navigator: ToolbarNavigator,
        ) {
            instance.navigator = navigator
        }
    }
}
