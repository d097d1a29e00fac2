/*
 * Set of country markers, each a stateless nested class with one shared INSTANCE and a private
 * constructor. toString gives a short uppercase code, equals holds for any object of the same
 * class, and hashCode returns a fixed constant, so equal objects always hash alike. The five
 * classes share no state and differ only in their code string and hash constant.
 */
package app.country;

/**
 * Available countries.
 */
public interface Country {
    final class CountryCi implements Country {
        public static final Country.CountryCi INSTANCE = new Country.CountryCi();
        @Override
        public String toString() {
            return "CI";
        }

        @Override
        public boolean equals(Object o) {
            // The identity check is only a shortcut; the instanceof check alone decides the
            // result, so any CountryCi equals this one.
            if (this == o) {
                return true;
            }
            if (!(o instanceof Country.CountryCi)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value keeps the hash consistent with equals, which treats all CountryCi
            // objects as equal.
            return 971748618;
        }

        /**
         * The private constructor leaves INSTANCE as the only object this class creates.
         */
        private CountryCi() {
        }
    }

    /**
     * Follows the CountryCi pattern with the code COM.
     */
    final class CountryCom implements Country {
        public static final Country.CountryCom INSTANCE = new Country.CountryCom();
        @Override
        public String toString() {
            return "COM";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Country.CountryCom)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 59436349;
        }

        private CountryCom() {
        }
    }

    /**
     * Follows the CountryCi pattern with the code FR.
     */
    final class CountryFr implements Country {
        public static final Country.CountryFr INSTANCE = new Country.CountryFr();
        @Override
        public String toString() {
            return "FR";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Country.CountryFr)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 971748720;
        }

        private CountryFr() {
        }
    }

    /**
     * Follows the CountryCi pattern with the code PL.
     */
    final class CountryPl implements Country {
        public static final Country.CountryPl INSTANCE = new Country.CountryPl();
        @Override
        public String toString() {
            return "PL";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Country.CountryPl)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 971749024;
        }

        private CountryPl() {
        }
    }

    /**
     * Follows the CountryCi pattern with the code PT.
     */
    final class CountryPt implements Country {
        public static final Country.CountryPt INSTANCE = new Country.CountryPt();
        @Override
        public String toString() {
            return "PT";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Country.CountryPt)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 971749032;
        }

        private CountryPt() {
        }
    }
}
