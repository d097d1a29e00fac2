/*
 * Models three actions: AcceptClicked and DeclineClicked, which are stateless singletons, and
 * PermissionSet, which carries a granted flag. The singletons compare equal to any instance of
 * their own class. PermissionSet compares by its flag, so two separate new PermissionSet(true)
 * objects are equal and hash alike, and reference checks must not be used for it.
 */
package com.jaldavex.feature.notification.ui.onboarding;

import org.jetbrains.annotations.NotNull;

public interface OnboardingPermissionAction {
    public static final class AcceptClicked implements OnboardingPermissionAction {
        public static final AcceptClicked INSTANCE = new AcceptClicked();
        private AcceptClicked() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof AcceptClicked;
        }

        public int hashCode() {
            return 1575284303;
        }

        @NotNull
        public String toString() {
            return "AcceptClicked";
        }
    }

    public static final class DeclineClicked implements OnboardingPermissionAction {
        public static final DeclineClicked INSTANCE = new DeclineClicked();
        private DeclineClicked() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof DeclineClicked;
        }

        public int hashCode() {
            return 611613185;
        }

        @NotNull
        public String toString() {
            return "DeclineClicked";
        }
    }

    /**
     * Unlike the other two, this is created per use rather than shared.
     */
    public static final class PermissionSet implements OnboardingPermissionAction {
        private final boolean isGranted;
        public PermissionSet(boolean isGranted) {
            this.isGranted = isGranted;
        }

        public final boolean isGranted() {
            return this.isGranted;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // This returns false for null or any other type, because the instanceof test fails
            // before the flag is read.
            return !(obj instanceof PermissionSet) ? false : this.isGranted == ((PermissionSet) obj).isGranted;
        }

        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, which agrees with equals
            // because both depend only on the flag.
            return Boolean.hashCode(this.isGranted);
        }

        @NotNull
        public String toString() {
            boolean granted = this.isGranted;
            // For example, new PermissionSet(false) prints as PermissionSet(isGranted=false).
            return "PermissionSet(isGranted=" + granted + ")";
        }

    }
}
