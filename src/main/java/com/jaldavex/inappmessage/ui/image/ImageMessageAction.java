/*
 * Defines three stateless image-message actions: call-to-action click, close click and modal
 * dismissal. Each is a final singleton that implements ImageMessageAction, so a handler can branch
 * on the concrete type.
 */
package com.jaldavex.inappmessage.ui.image;

public interface ImageMessageAction {

    /**
     * The private constructor leaves the static instance field as the way to get this action.
     * Equals still accepts any CtaClick, so comparison does not depend on identity.
     */
    final class CtaClick implements ImageMessageAction {
        public static final CtaClick instance = new CtaClick();

        private CtaClick() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof CtaClick;
        }

        @Override
        public int hashCode() {
            // A fixed hash stays consistent with equals because every CtaClick equals every other
            // CtaClick.
            return -1061494677;
        }

        @Override
        public String toString() {
            return "CtaClick";
        }
    }

    final class CloseClick implements ImageMessageAction {
        public static final CloseClick instance = new CloseClick();

        private CloseClick() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof CloseClick;
        }

        @Override
        public int hashCode() {
            return 1725381827;
        }

        @Override
        public String toString() {
            return "CloseClick";
        }
    }

    /**
     * Follows the same singleton pattern as the two actions above, with its own constant hash and
     * name.
     */
    final class DismissModal implements ImageMessageAction {
        public static final DismissModal instance = new DismissModal();

        private DismissModal() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof DismissModal;
        }

        @Override
        public int hashCode() {
            return 1134976982;
        }

        @Override
        public String toString() {
            return "DismissModal";
        }
    }
}
