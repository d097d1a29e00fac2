/*
 * Declares no methods; its singleton Empty keeps Object's identity-based equals and hashCode.
 */
package com.jaldavex.feature.forgotpassword.ui.request;

public interface RequestEvent {

    public static final class Empty implements RequestEvent {

        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
