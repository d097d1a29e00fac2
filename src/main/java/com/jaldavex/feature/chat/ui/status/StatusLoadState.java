/*
 * Three load states for the status screen, Checking, Closed and Error; each is a stateless
 * singleton whose equals matches any object of its class and whose hashCode is a fixed constant.
 */
package com.jaldavex.feature.chat.ui.status;

public interface StatusLoadState {

    /**
     * With no fields, each state can be compared with == against its INSTANCE as well as with
     * equals.
     */
    public static final class Checking implements StatusLoadState {
        public static final Checking INSTANCE = new Checking();

        private Checking() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Checking);
        }

        @Override
        public int hashCode() {
            return -1370614305;
        }

        @Override
        public String toString() {
            return "Checking";
        }
    }

    public static final class Closed implements StatusLoadState {
        public static final Closed INSTANCE = new Closed();

        private Closed() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Closed);
        }

        @Override
        public int hashCode() {
            return -828703055;
        }

        @Override
        public String toString() {
            return "Closed";
        }
    }

    /**
     * Within this interface and its nested classes, the simple name Error means this class, not
     * java.lang.Error, so the latter needs its full name here.
     */
    public static final class Error implements StatusLoadState {
        public static final Error INSTANCE = new Error();

        private Error() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof Error);
        }

        @Override
        public int hashCode() {
            return -1271629789;
        }

        @Override
        public String toString() {
            return "Error";
        }
    }
}
