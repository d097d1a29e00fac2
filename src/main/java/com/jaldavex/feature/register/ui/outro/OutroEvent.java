/*
 * Defines the outro screen's user events as two data-free singletons, one for dismissing the
 * bottom sheet and one for tapping next. Each exposes INSTANCE behind a private constructor,
 * equals any instance of its own class, and returns a constant hash and its simple name.
 */
package com.jaldavex.feature.register.ui.outro;

public interface OutroEvent {

    public static final class OnBottomSheetDismissed implements OutroEvent {
        public static final OnBottomSheetDismissed INSTANCE = new OnBottomSheetDismissed();

        private OnBottomSheetDismissed() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Because equality depends only on the class, a handler can match this event by
            // instanceof or by equals against INSTANCE.
            return obj instanceof OnBottomSheetDismissed;
        }

        public int hashCode() {
            return -1250264880;
        }

        public String toString() {
            return "OnBottomSheetDismissed";
        }
    }

    public static final class OnNextButtonClicked implements OutroEvent {
        public static final OnNextButtonClicked INSTANCE = new OnNextButtonClicked();

        private OnNextButtonClicked() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof OnNextButtonClicked;
        }

        public int hashCode() {
            return -975067513;
        }

        public String toString() {
            return "OnNextButtonClicked";
        }
    }
}
