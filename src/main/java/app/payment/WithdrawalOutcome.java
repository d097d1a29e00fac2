/*
 * Result of a withdrawal: either the NoOutcome singleton or a SuccessOutcome carrying a boolean
 * flag, which may be false.
 */
package app.payment;

public interface WithdrawalOutcome {

    /**
     * Stateless singleton whose toString gives None, the same text as WithdrawalDisplayState.None.
     */
    public static final class NoOutcome implements WithdrawalOutcome {

        public static final NoOutcome INSTANCE = new NoOutcome();

        private NoOutcome() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NoOutcome)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 930419475;
        }

        @Override
        public String toString() {
            return "None";
        }
    }

    /**
     * SuccessOutcome(false) never equals NoOutcome, since equals checks the class first.
     */
    public static final class SuccessOutcome implements WithdrawalOutcome {

        private final boolean successful;

        public SuccessOutcome(boolean successful) {
            this.successful = successful;
        }

        public final boolean isSuccessful() {
            return this.successful;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SuccessOutcome)) {
                return false;
            }
            SuccessOutcome other = (SuccessOutcome) o;
            return successful == other.successful;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives different values for true and false, which matches equality
            // on the flag.
            return Boolean.hashCode(successful);
        }

        @Override
        public String toString() {
            // The text starts with Result rather than the class name, for example
            // Result(successful=true).
            return "Result(successful=" + successful + ")";
        }
    }

}
