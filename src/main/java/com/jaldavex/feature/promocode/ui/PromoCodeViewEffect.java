/*
 * The promo code screen's only effect is to close its activity. It is one INSTANCE that equals any
 * FinishActivity and prints its simple name.
 */
package com.jaldavex.feature.promocode.ui;

import org.jetbrains.annotations.NotNull;

public interface PromoCodeViewEffect {
    public static final class FinishActivity implements PromoCodeViewEffect {
        public static final FinishActivity INSTANCE = new FinishActivity();
        private FinishActivity() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof FinishActivity;
        }

        public int hashCode() {
            // A fixed hash keeps hashCode consistent with that type-based equals.
            return -1910650425;
        }

        @NotNull
        public String toString() {
            return "FinishActivity";
        }
    }
}
