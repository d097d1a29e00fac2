/*
 * Two singleton popin actions, Confirm and Dismiss. Neither overrides equals or hashCode, so
 * comparisons use the identity of each shared instance.
 */
package com.jaldavex.mission.ui.onboarding.popin;

public interface PopinAction {

    final class Confirm implements PopinAction {
        public static final Confirm instance = new Confirm();

        private Confirm() {}
    }

    final class Dismiss implements PopinAction {
        public static final Dismiss instance = new Dismiss();

        private Dismiss() {}
    }
}
