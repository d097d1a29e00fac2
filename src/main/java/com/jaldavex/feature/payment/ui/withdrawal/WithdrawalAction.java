/*
 * Declares a marker interface with two stateless singleton variants, Close and
 * NavigateToDocuments. Each one's equals accepts only its own class, and each returns a fixed
 * hashCode. This Close is a different type from Close classes nested in other interfaces, so they
 * never compare equal.
 */
package com.jaldavex.feature.payment.ui.withdrawal;

import org.jetbrains.annotations.NotNull;

public interface WithdrawalAction {
    public static final class Close implements WithdrawalAction {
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
            return 951059280;
        }

        @NotNull
        public String toString() {
            return "Close";
        }
    }

    /**
     * Its private constructor leaves INSTANCE as the only NavigateToDocuments value, so reference
     * comparison identifies it.
     */
    public static final class NavigateToDocuments implements WithdrawalAction {
        public static final NavigateToDocuments INSTANCE = new NavigateToDocuments();
        private NavigateToDocuments() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof NavigateToDocuments;
        }

        public int hashCode() {
            return -1874367580;
        }

        @NotNull
        public String toString() {
            return "NavigateToDocuments";
        }
    }
}
