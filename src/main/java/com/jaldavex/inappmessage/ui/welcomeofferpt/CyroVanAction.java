/*
 * Declares two stateless actions a CyroVanAction handler can receive, the close click and the
 * call-to-action click. Each is a singleton reached through its static instance field.
 */
package com.jaldavex.inappmessage.ui.welcomeofferpt;

public interface CyroVanAction {

    final class OnCloseClicked implements CyroVanAction {
        public static final OnCloseClicked instance = new OnCloseClicked();

        private OnCloseClicked() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // This checks the type rather than identity, so any OnCloseClicked compares equal. The
            // fixed hash below stays consistent with that.
            return other instanceof OnCloseClicked;
        }

        @Override
        public int hashCode() {
            return -322344591;
        }

        @Override
        public String toString() {
            return "OnCloseClicked";
        }
    }

    /**
     * Mirrors OnCloseClicked: private constructor, type-based equals and a constant hash.
     */
    final class OnCtaClicked implements CyroVanAction {
        public static final OnCtaClicked instance = new OnCtaClicked();

        private OnCtaClicked() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof OnCtaClicked;
        }

        @Override
        public int hashCode() {
            return -1184126247;
        }

        @Override
        public String toString() {
            return "OnCtaClicked";
        }
    }
}
