/*
 * Defines one stateless singleton event, FinishActivity, used through INSTANCE. Equality depends
 * only on the class: identity is checked first, instanceof then rejects null and other types, and
 * the constant hashCode stays consistent with that rule.
 */
package com.jaldavex.feature.limits.ui.universe;

public interface LimitsUniverseEvent {

    public static final class FinishActivity implements LimitsUniverseEvent {

        public static final FinishActivity INSTANCE = new FinishActivity();

        private FinishActivity() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FinishActivity)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 591284700;
        }

        @Override
        public String toString() {
            return "FinishActivity";
        }
    }
}
