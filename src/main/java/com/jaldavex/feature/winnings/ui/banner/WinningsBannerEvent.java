/*
 * Closed set of banner user events, each a stateless singleton: a banner click and a close click.
 * Equality is by type, so any two objects of the same event type compare equal. hashCode returns a
 * fixed constant for each type to match.
 */
package com.jaldavex.feature.winnings.ui.banner;

public interface WinningsBannerEvent {

    public static final class OnBannerClicked implements WinningsBannerEvent {
        public static final OnBannerClicked INSTANCE = new OnBannerClicked();

        /**
         * The private constructor keeps INSTANCE as the only object, so callers pass or compare
         * INSTANCE.
         */
        private OnBannerClicked() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof check also covers null and returns false for it.
            return obj instanceof OnBannerClicked;
        }

        @Override
        public int hashCode() {
            return -1820661401;
        }

        @Override
        public String toString() {
            return "OnBannerClicked";
        }
    }


    public static final class OnCloseClicked implements WinningsBannerEvent {
        public static final OnCloseClicked INSTANCE = new OnCloseClicked();

        private OnCloseClicked() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof OnCloseClicked;
        }

        @Override
        public int hashCode() {
            return 494684035;
        }

        @Override
        public String toString() {
            return "OnCloseClicked";
        }
    }
}
