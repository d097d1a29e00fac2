/*
 * Defines navigation icon choices as two stateless singletons, BackIcon and CloseIcon, each equal
 * only to instances of its own class and each with a fixed hash.
 */
package com.jaldavex.toolbar;

public interface NavigationIcon {

    public static final class BackIcon implements NavigationIcon {
        public static final BackIcon INSTANCE = new BackIcon();

        private BackIcon() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof BackIcon) && true;
        }

        public int hashCode() {
            return 803417972;
        }

        /**
         * Prints Back rather than the class name; CloseIcon likewise prints Close.
         */
        public String toString() {
            return "Back";
        }
    }

    public static final class CloseIcon implements NavigationIcon {
        public static final CloseIcon INSTANCE = new CloseIcon();

        private CloseIcon() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof CloseIcon) && true;
        }

        /**
         * Any two CloseIcon values are equal, and the private constructor leaves INSTANCE as the
         * only one.
         */
        public int hashCode() {
            return -862583541;
        }

        public String toString() {
            return "Close";
        }
    }
}
