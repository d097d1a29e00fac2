/*
 * Declares a marker interface whose one variant, Close, is a stateless singleton. It has a private
 * constructor, an equals that accepts any Close, and a fixed hashCode that is consistent with that
 * equality.
 */
package com.jaldavex.feature.payment.ui.deposit;

import org.jetbrains.annotations.NotNull;

public interface DepositAction {
    public static final class Close implements DepositAction {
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
            return -1943586672;
        }

        @NotNull
        public String toString() {
            return "Close";
        }
    }
}
