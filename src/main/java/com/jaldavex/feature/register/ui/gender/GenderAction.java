/*
 * Defines the gender step's actions as an interface with four stateless singleton implementations.
 * Each class has a private constructor and a public INSTANCE, equals any object of its own class,
 * returns a fixed hash constant and prints its simple name. Handlers can therefore match actions
 * by instanceof or by identity with the same result.
 */
package com.jaldavex.feature.register.ui.gender;

public interface GenderAction {

    /**
     * The private constructor makes INSTANCE the only EasyFillButtonClicked this class creates.
     */
    public static final class EasyFillButtonClicked implements GenderAction {
        public static final EasyFillButtonClicked INSTANCE = new EasyFillButtonClicked();

        private EasyFillButtonClicked() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The trailing && true does not change the result. Equality is decided by the
            // instanceof test, which also returns false for null.
            return (obj instanceof EasyFillButtonClicked) && true;
        }

        /**
         * A fixed value stays consistent with equals because all objects of this class are equal.
         */
        public int hashCode() {
            return 887352448;
        }

        public String toString() {
            return "EasyFillButtonClicked";
        }
    }

    public static final class EasyPeasyButtonClicked implements GenderAction {
        public static final EasyPeasyButtonClicked INSTANCE = new EasyPeasyButtonClicked();

        private EasyPeasyButtonClicked() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Same rule as EasyFillButtonClicked: any EasyPeasyButtonClicked is equal to this one,
            // and null is not.
            return (obj instanceof EasyPeasyButtonClicked) && true;
        }

        public int hashCode() {
            return -105626027;
        }

        public String toString() {
            return "EasyPeasyButtonClicked";
        }
    }

    public static final class FemaleButtonClicked implements GenderAction {
        public static final FemaleButtonClicked INSTANCE = new FemaleButtonClicked();

        private FemaleButtonClicked() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // FemaleButtonClicked and MaleButtonClicked are distinct classes, so neither ever
            // equals the other, even though both have no state.
            return (obj instanceof FemaleButtonClicked) && true;
        }

        public int hashCode() {
            return -1704167111;
        }

        public String toString() {
            return "FemaleButtonClicked";
        }
    }

    public static final class MaleButtonClicked implements GenderAction {
        public static final MaleButtonClicked INSTANCE = new MaleButtonClicked();

        private MaleButtonClicked() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof MaleButtonClicked) && true;
        }

        public int hashCode() {
            return -1268567016;
        }

        public String toString() {
            return "MaleButtonClicked";
        }
    }
}
