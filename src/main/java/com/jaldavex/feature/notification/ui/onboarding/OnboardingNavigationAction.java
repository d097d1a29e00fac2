/*
 * Declares a marker interface with two stateless variants, Close and TriggerPermission, so callers
 * can tell the actions apart by type. Each variant has a private constructor, so its INSTANCE
 * field is the only value. Its equals accepts any object of the same class, and its hashCode is a
 * fixed constant.
 */
package com.jaldavex.feature.notification.ui.onboarding;

import org.jetbrains.annotations.NotNull;

public interface OnboardingNavigationAction {
    public static final class Close implements OnboardingNavigationAction {
        public static final Close INSTANCE = new Close();
        private Close() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Close;
        }

        public int hashCode() {
            // A constant hash is consistent with equals because every Close is equal to every
            // other Close.
            return 761458019;
        }

        @NotNull
        public String toString() {
            return "Close";
        }
    }

    /**
     * Like Close, this holds no state, so a type check or a reference comparison against INSTANCE
     * picks it out.
     */
    public static final class TriggerPermission implements OnboardingNavigationAction {
        public static final TriggerPermission INSTANCE = new TriggerPermission();
        private TriggerPermission() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof TriggerPermission;
        }

        public int hashCode() {
            return 858224786;
        }

        @NotNull
        public String toString() {
            return "TriggerPermission";
        }
    }
}
