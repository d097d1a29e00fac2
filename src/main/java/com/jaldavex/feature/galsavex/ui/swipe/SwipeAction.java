/*
 * Models swipe actions. Idle is the only one defined, a stateless singleton reached through
 * INSTANCE.
 */
package com.jaldavex.feature.galsavex.ui.swipe;

public interface SwipeAction {
    final class Idle implements com.jaldavex.feature.galsavex.ui.swipe.SwipeAction {

        public static final com.jaldavex.feature.galsavex.ui.swipe.SwipeAction.Idle INSTANCE = new com.jaldavex.feature.galsavex.ui.swipe.SwipeAction.Idle();

        private Idle() {
        }

    }
}
