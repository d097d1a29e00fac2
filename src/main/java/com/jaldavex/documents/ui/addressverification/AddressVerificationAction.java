/*
 * Closed set of user actions for the address verification screen, each a stateless singleton with
 * a private constructor. No equals overrides exist, so comparison is by identity, which holds
 * because each class has exactly one instance.
 */
package com.jaldavex.documents.ui.addressverification;

public interface AddressVerificationAction {

    public static final class Back implements AddressVerificationAction {
        public static final Back INSTANCE = new Back();

        private Back() {
        }
    }

    public static final class Continue implements AddressVerificationAction {
        public static final Continue INSTANCE = new Continue();

        private Continue() {
        }
    }

    public static final class Dismiss implements AddressVerificationAction {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
        }
    }

    public static final class Retry implements AddressVerificationAction {
        public static final Retry INSTANCE = new Retry();

        private Retry() {
        }
    }
}
