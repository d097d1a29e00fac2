/*
 * Lists the actions the tnc digest screen can send: three data-free singletons, ShowTnC, Skip and
 * Submit, plus UpdateConsent, which carries one boolean. Each singleton equals any instance of its
 * own class and returns a fixed hash code, so a handler can match it either by equals or by
 * comparing with INSTANCE. UpdateConsent is a value class instead: two instances are equal exactly
 * when their consent flags match, and a new one is built for each change.
 */
package com.jaldavex.feature.login.ui.digest.tnc;

public interface TncDigestAction {

    final class ShowTnC implements TncDigestAction {

        public static final TncDigestAction.ShowTnC INSTANCE = new TncDigestAction.ShowTnC();

        private ShowTnC() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TncDigestAction.ShowTnC)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 2031092069;
        }

        @Override
        public String toString() {
            return "ShowTnC";
        }
    }

    final class Skip implements TncDigestAction {

        public static final TncDigestAction.Skip INSTANCE = new TncDigestAction.Skip();

        private Skip() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TncDigestAction.Skip)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -646675578;
        }

        @Override
        public String toString() {
            return "Skip";
        }
    }

    final class Submit implements TncDigestAction {

        public static final TncDigestAction.Submit INSTANCE = new TncDigestAction.Submit();

        private Submit() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TncDigestAction.Submit)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1324054623;
        }

        @Override
        public String toString() {
            return "Submit";
        }
    }

    final class UpdateConsent implements TncDigestAction {

        /**
         * Set once in the constructor and never changed; it is the only state that equals,
         * hashCode and toString read.
         */
        private final boolean consent;

        public UpdateConsent(boolean consent) {
            super();
            this.consent = consent;
        }

        public final boolean getConsent() {
            return this.consent;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TncDigestAction.UpdateConsent)) {
                return false;
            }
            TncDigestAction.UpdateConsent that = (TncDigestAction.UpdateConsent) other;
            // Equality is by value, so new UpdateConsent(true) equals any other
            // UpdateConsent(true) and differs from UpdateConsent(false).
            return this.consent == that.consent;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so equal instances always
            // share a hash.
            return Boolean.hashCode(this.consent);
        }

        @Override
        public String toString() {
            // Prints, for example, UpdateConsent(consent=true).
            return "UpdateConsent(consent=" + this.consent + ")";
        }
    }
}
