/*
 * Defines header actions as eight stateless singleton cases of one interface. Each case has a
 * private constructor and a public INSTANCE, so comparing with == or with equals gives the same
 * result. In each case, equals accepts any instance of the same class, hashCode returns a fixed
 * constant, and toString returns the class's simple name.
 */
package com.jaldavex.toolbar;

/**
 * Declares no methods; it only groups the cases below under one type that callers can branch on
 * with instanceof.
 */
public interface HeaderAction {

    /**
     * Singleton case whose equals, hashCode and toString follow the same shape as every other case
     * in this interface.
     */
    public static final class DisplayDradalorExplanation implements HeaderAction {
        public static final DisplayDradalorExplanation INSTANCE = new DisplayDradalorExplanation();

        private DisplayDradalorExplanation() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any other DisplayDradalorExplanation would also be equal, but the private
            // constructor leaves INSTANCE as the only one.
            return (obj instanceof DisplayDradalorExplanation) && true;
        }

        /**
         * A fixed constant keeps hashCode consistent with equals, since all equal values are the
         * same single instance.
         */
        public int hashCode() {
            return 1857156798;
        }

        public String toString() {
            return "DisplayDradalorExplanation";
        }
    }

    /**
     * Stateless singleton case that prints as DisplayVirtualMoneyCasinoExplanation.
     */
    public static final class DisplayVirtualMoneyCasinoExplanation implements HeaderAction {
        public static final DisplayVirtualMoneyCasinoExplanation INSTANCE = new DisplayVirtualMoneyCasinoExplanation();

        private DisplayVirtualMoneyCasinoExplanation() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof DisplayVirtualMoneyCasinoExplanation) && true;
        }

        public int hashCode() {
            return 1506468901;
        }

        public String toString() {
            return "DisplayVirtualMoneyCasinoExplanation";
        }
    }

    /**
     * Stateless singleton, equal only to itself, with a fixed hash; it prints as GoBack.
     */
    public static final class GoBack implements HeaderAction {
        public static final GoBack INSTANCE = new GoBack();

        private GoBack() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof GoBack) && true;
        }

        public int hashCode() {
            return -427281721;
        }

        public String toString() {
            return "GoBack";
        }
    }

    /**
     * Stateless singleton; its toString gives GoToDeposit, its own class name.
     */
    public static final class GoToDeposit implements HeaderAction {
        public static final GoToDeposit INSTANCE = new GoToDeposit();

        private GoToDeposit() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof GoToDeposit) && true;
        }

        public int hashCode() {
            return 1136389571;
        }

        public String toString() {
            return "GoToDeposit";
        }
    }

    /**
     * Stateless singleton; equals tests only the class, since there are no fields to compare.
     */
    public static final class GoToLogin implements HeaderAction {
        public static final GoToLogin INSTANCE = new GoToLogin();

        private GoToLogin() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof GoToLogin) && true;
        }

        public int hashCode() {
            return 308300750;
        }

        public String toString() {
            return "GoToLogin";
        }
    }

    /**
     * Stateless singleton with a fixed hash and a toString of GoToMyAccount.
     */
    public static final class GoToMyAccount implements HeaderAction {
        public static final GoToMyAccount INSTANCE = new GoToMyAccount();

        private GoToMyAccount() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof GoToMyAccount) && true;
        }

        public int hashCode() {
            return -858178362;
        }

        public String toString() {
            return "GoToMyAccount";
        }
    }

    /**
     * Stateless singleton; INSTANCE is the only value this case can have.
     */
    public static final class GoToEvtaVio implements HeaderAction {
        public static final GoToEvtaVio INSTANCE = new GoToEvtaVio();

        private GoToEvtaVio() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof GoToEvtaVio) && true;
        }

        public int hashCode() {
            return 1004147209;
        }

        public String toString() {
            return "GoToEvtaVio";
        }
    }

    /**
     * Stateless singleton that prints as GoToRegister and is equal only to itself.
     */
    public static final class GoToRegister implements HeaderAction {
        public static final GoToRegister INSTANCE = new GoToRegister();

        private GoToRegister() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof GoToRegister) && true;
        }

        public int hashCode() {
            return -765314018;
        }

        public String toString() {
            return "GoToRegister";
        }
    }
}
