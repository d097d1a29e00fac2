/*
 * Defines the referral screen's actions as an interface with eight stateless singleton
 * implementations, one per action. Each nested class has a private constructor and a public
 * INSTANCE, so callers tell actions apart by identity or instanceof, not by carried data. Equality
 * depends on class only, each hashCode returns a fixed constant, and toString returns the bare
 * class name, so these values work as map keys and read clearly in logs.
 */
package com.jaldavex.feature.referral.ui.referral;

public interface ReferralAction {

    /**
     * The private constructor means INSTANCE is the only Close this class creates, so callers
     * compare against it or test with instanceof.
     */
    public static final class Close implements ReferralAction {
        public static final Close INSTANCE = new Close();

        private Close() {
        }

        /**
         * Any two Close objects are equal because the class has no fields. The identity check is
         * only a shortcut, and null or another action type gives false through instanceof.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Close)) return false;
            return true;
        }

        /**
         * A fixed constant stays consistent with equals because every Close is equal. The value
         * may change as long as it stays constant.
         */
        public int hashCode() {
            return -8880757;
        }

        /**
         * Returns the bare action name, so logged actions read as the action itself.
         */
        public String toString() {
            return "Close";
        }
    }

    /**
     * Finalize and every class below repeat the Close pattern: a private constructor, an INSTANCE,
     * class-only equality, a constant hash and a name string.
     */
    public static final class Finalize implements ReferralAction {
        public static final Finalize INSTANCE = new Finalize();

        private Finalize() {
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Finalize)) return false;
            return true;
        }

        public int hashCode() {
            return -52645973;
        }

        public String toString() {
            return "Finalize";
        }
    }

    public static final class GoToReferralCenter implements ReferralAction {
        public static final GoToReferralCenter INSTANCE = new GoToReferralCenter();

        private GoToReferralCenter() {
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof GoToReferralCenter)) return false;
            return true;
        }

        public int hashCode() {
            return -1093486078;
        }

        public String toString() {
            return "GoToReferralCenter";
        }
    }

    public static final class ShareCode implements ReferralAction {
        public static final ShareCode INSTANCE = new ShareCode();

        private ShareCode() {
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ShareCode)) return false;
            return true;
        }

        public int hashCode() {
            return 724502655;
        }

        public String toString() {
            return "ShareCode";
        }
    }

    public static final class CopyCode implements ReferralAction {
        public static final CopyCode INSTANCE = new CopyCode();

        private CopyCode() {
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CopyCode)) return false;
            return true;
        }

        public int hashCode() {
            return 122151567;
        }

        public String toString() {
            return "CopyCode";
        }
    }

    public static final class DisplayQrCode implements ReferralAction {
        public static final DisplayQrCode INSTANCE = new DisplayQrCode();

        private DisplayQrCode() {
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DisplayQrCode)) return false;
            return true;
        }

        public int hashCode() {
            return 1016758179;
        }

        public String toString() {
            return "DisplayQrCode";
        }
    }

    /**
     * DisplayFirstBetTooltip and DismissFirstBetTooltip are separate singletons that never equal
     * each other, so a handler must match each one explicitly.
     */
    public static final class DisplayFirstBetTooltip implements ReferralAction {
        public static final DisplayFirstBetTooltip INSTANCE = new DisplayFirstBetTooltip();

        private DisplayFirstBetTooltip() {
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DisplayFirstBetTooltip)) return false;
            return true;
        }

        public int hashCode() {
            return -22035283;
        }

        public String toString() {
            return "DisplayFirstBetTooltip";
        }
    }

    public static final class DismissFirstBetTooltip implements ReferralAction {
        public static final DismissFirstBetTooltip INSTANCE = new DismissFirstBetTooltip();

        private DismissFirstBetTooltip() {
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DismissFirstBetTooltip)) return false;
            return true;
        }

        public int hashCode() {
            return -1434361371;
        }

        public String toString() {
            return "DismissFirstBetTooltip";
        }
    }
}
