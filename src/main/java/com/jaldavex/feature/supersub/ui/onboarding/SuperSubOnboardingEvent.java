/*
 * Defines a dismiss event that has exactly one shared object. The private constructor leaves
 * Instance as the only object made, equals accepts any OnDismiss and rejects null, and hashCode is
 * fixed so equal values hash alike.
 */
package com.jaldavex.feature.supersub.ui.onboarding;

public interface SuperSubOnboardingEvent {

    public static final class OnDismiss implements SuperSubOnboardingEvent {

        public static final OnDismiss Instance = new OnDismiss();

        private OnDismiss() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnDismiss)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -629807717;
        }

        @Override
        public String toString() {
            return "OnDismiss";
        }
    }
}
