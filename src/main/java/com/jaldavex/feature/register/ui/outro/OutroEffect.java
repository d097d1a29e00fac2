/*
 * Defines the outro screen's one-off effects as five stateless singleton classes, each naming a
 * navigation target or a fingerprint prompt. Each class has a private constructor and a public
 * INSTANCE, so consumers can compare effects with == or equals and branch with instanceof. equals
 * accepts any instance of the same class, hashCode returns a fixed constant and toString returns
 * the class's simple name.
 */
package com.jaldavex.feature.register.ui.outro;

public interface OutroEffect {

    public static final class NavigateToDeposit implements OutroEffect {
        /**
         * This is the only instance, because the constructor is private; callers use it and do not
         * create their own.
         */
        public static final NavigateToDeposit INSTANCE = new NavigateToDeposit();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof NavigateToDeposit;
        }

        public int hashCode() {
            // A fixed hash stays consistent with equals, because every instance of this class
            // equals every other.
            return -377666799;
        }

        public String toString() {
            return "NavigateToDeposit";
        }

        private NavigateToDeposit() {
        }
    }

    public static final class NavigateToDigest implements OutroEffect {
        /**
         * Like NavigateToDeposit, this carries no data; the target is fixed by the class alone.
         */
        public static final NavigateToDigest INSTANCE = new NavigateToDigest();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof NavigateToDigest;
        }

        public int hashCode() {
            return -1394239759;
        }

        public String toString() {
            return "NavigateToDigest";
        }

        private NavigateToDigest() {
        }
    }

    public static final class NavigateToLogin implements OutroEffect {
        /**
         * Shares the same pattern: a single instance, equality by class, and a constant hash.
         */
        public static final NavigateToLogin INSTANCE = new NavigateToLogin();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof NavigateToLogin;
        }

        public int hashCode() {
            return -1284334436;
        }

        public String toString() {
            return "NavigateToLogin";
        }

        private NavigateToLogin() {
        }
    }

    public static final class ShowFingerprintEnrollment implements OutroEffect {
        /**
         * The two fingerprint effects differ only in their class, so a handler must check which of
         * the two it received.
         */
        public static final ShowFingerprintEnrollment INSTANCE = new ShowFingerprintEnrollment();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ShowFingerprintEnrollment;
        }

        public int hashCode() {
            return 229890794;
        }

        public String toString() {
            return "ShowFingerprintEnrollment";
        }

        private ShowFingerprintEnrollment() {
        }
    }

    public static final class ShowFingerprintOnboarding implements OutroEffect {
        /**
         * Its equals rejects ShowFingerprintEnrollment even though neither class holds any fields.
         */
        public static final ShowFingerprintOnboarding INSTANCE = new ShowFingerprintOnboarding();

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof ShowFingerprintOnboarding;
        }

        public int hashCode() {
            return 134917633;
        }

        public String toString() {
            return "ShowFingerprintOnboarding";
        }

        private ShowFingerprintOnboarding() {
        }
    }
}
