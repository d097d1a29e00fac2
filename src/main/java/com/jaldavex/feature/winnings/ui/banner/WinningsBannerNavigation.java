/*
 * Navigation targets the winnings banner can request. OpenBoomPage is the only one, a singleton
 * with type-based equality and a fixed hash code.
 */
package com.jaldavex.feature.winnings.ui.banner;

public interface WinningsBannerNavigation {

    public static final class OpenBoomPage implements WinningsBannerNavigation {
        public static final OpenBoomPage INSTANCE = new OpenBoomPage();

        private OpenBoomPage() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof OpenBoomPage;
        }

        @Override
        public int hashCode() {
            return 347433433;
        }

        @Override
        public String toString() {
            // A plain name string, with no fields to print, because the object has no state.
            return "OpenBoomPage";
        }
    }
}
