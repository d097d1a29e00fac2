/*
 * Models the events of the cashout screen as a marker interface of nested final classes.
 * CheckChanged carries a boolean and compares by it; the other seven cases are stateless
 * singletons with private constructors, used through INSTANCE. Singletons equal any object of
 * their own class, hash to a fixed per-class constant and print their simple name, so two
 * separately obtained references to a case always compare equal.
 */
package com.jaldavex.feature.cashout.ui;

public interface CashoutEvent {

    /**
     * Reports the new checked state; CheckChanged(true) and CheckChanged(false) are different
     * events, while two CheckChanged(true) objects are equal.
     */
    final class CheckChanged implements CashoutEvent {
        private final boolean checked;

        public CheckChanged(boolean checked) {
            this.checked = checked;
        }

        public final boolean getChecked() {
            return checked;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CheckChanged)) {
                return false;
            }
            // The instanceof test above has excluded null and other types before this cast.
            CheckChanged other = (CheckChanged) o;
            return checked == other.checked;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states hash
            // apart.
            return Boolean.hashCode(checked);
        }

        @Override
        public String toString() {
            // For true this prints CheckChanged(checked=true).
            return "CheckChanged(checked=" + checked + ")";
        }
    }

    /**
     * Singleton with no payload; compare it with INSTANCE or test with instanceof None.
     */
    final class None implements CashoutEvent {
        public static final None INSTANCE = new None();

        private None() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof None)) {
                return false;
            }
            // Type alone decides equality because the class has no fields.
            return true;
        }

        @Override
        public int hashCode() {
            return -114463907;
        }

        @Override
        public String toString() {
            return "None";
        }
    }

    final class BottomSheetSuccessDismissed implements CashoutEvent {
        public static final BottomSheetSuccessDismissed INSTANCE = new BottomSheetSuccessDismissed();

        private BottomSheetSuccessDismissed() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BottomSheetSuccessDismissed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fixed constant, consistent with the type-only equals above.
            return 943076405;
        }

        @Override
        public String toString() {
            return "BottomSheetSuccessDismissed";
        }
    }

    /**
     * ConfirmCashoutNegativeClick and ConfirmCashoutPositiveClick are separate classes, so the two
     * answers never compare equal to each other.
     */
    final class ConfirmCashoutNegativeClick implements CashoutEvent {
        public static final ConfirmCashoutNegativeClick INSTANCE = new ConfirmCashoutNegativeClick();

        private ConfirmCashoutNegativeClick() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ConfirmCashoutNegativeClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1360317427;
        }

        @Override
        public String toString() {
            return "ConfirmCashoutNegativeClick";
        }
    }

    final class ConfirmCashoutPositiveClick implements CashoutEvent {
        public static final ConfirmCashoutPositiveClick INSTANCE = new ConfirmCashoutPositiveClick();

        private ConfirmCashoutPositiveClick() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ConfirmCashoutPositiveClick)) {
                // A ConfirmCashoutNegativeClick fails this check and returns false.
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 403650735;
        }

        @Override
        public String toString() {
            return "ConfirmCashoutPositiveClick";
        }
    }

    /**
     * Paired with ReofferCanceled below; being separate classes, the two never compare equal.
     */
    final class ReofferConfirmed implements CashoutEvent {
        public static final ReofferConfirmed INSTANCE = new ReofferConfirmed();

        private ReofferConfirmed() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ReofferConfirmed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Constant hash; equal objects share it, which is all the hashing contract requires.
            return -1169189381;
        }

        @Override
        public String toString() {
            return "ReofferConfirmed";
        }
    }

    final class ReofferCanceled implements CashoutEvent {
        public static final ReofferCanceled INSTANCE = new ReofferCanceled();

        /**
         * Private, so code outside this interface uses INSTANCE.
         */
        private ReofferCanceled() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ReofferCanceled)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -966234499;
        }

        @Override
        public String toString() {
            return "ReofferCanceled";
        }
    }

    final class SuspendedClosed implements CashoutEvent {
        /**
         * Last singleton case; same pattern of private constructor, type-based equals and constant
         * hash.
         */
        public static final SuspendedClosed INSTANCE = new SuspendedClosed();

        private SuspendedClosed() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SuspendedClosed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1288500706;
        }

        @Override
        public String toString() {
            // Returns the bare name since there are no fields to show.
            return "SuspendedClosed";
        }
    }

}
