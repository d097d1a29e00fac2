/*
 * Defines a dismiss navigation event that has exactly one shared object. The private constructor
 * leaves Instance as the only object made, equals accepts any Dismiss and rejects null, and
 * hashCode is fixed so equal values hash alike.
 */
package com.jaldavex.feature.supersub.ui.onboarding;

public interface SuperSubNavigationEvent {

    public static final class Dismiss implements SuperSubNavigationEvent {

        public static final Dismiss Instance = new Dismiss();

        private Dismiss() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Dismiss)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1089687765;
        }

        @Override
        public String toString() {
            return "Dismiss";
        }
    }
}
