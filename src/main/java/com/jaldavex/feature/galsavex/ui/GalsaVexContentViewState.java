/*
 * Four marker types for the slip's content. Each has a private constructor, so callers reach it
 * only through INSTANCE. equals accepts any object of the same class, hashCode returns one fixed
 * constant per class, and toString returns the simple class name. Together these give the value
 * behaviour of a Kotlin data object, so the types can be compared with equals or matched by
 * instanceof.
 */
package com.jaldavex.feature.galsavex.ui;

/**
 * Closed set of the slip's contents (a tab or the bet being edited). Each is a stateless singleton compared by type.
 */
public interface GalsaVexContentViewState {

    final class GalsaVexSingle implements GalsaVexContentViewState {
        public static final GalsaVexSingle INSTANCE = new GalsaVexSingle();
        private GalsaVexSingle() {
        }

        @Override
        public boolean equals(Object o) {
            // instanceof is false for null, so equals(null) returns false without a separate
            // check.
            return this == o || o instanceof GalsaVexSingle;
        }

        @Override
        public int hashCode() {
            // A constant keeps the equals and hashCode contract, because every object that equals
            // this one is of this class.
            return -621426849;
        }

        @Override
        public String toString() {
            // The bare class name, printed the same way as the other three types.
            return "GalsaVexSingle";
        }
    }

    /**
     * Same singleton pattern as GalsaVexSingle, with its own distinct hash and text.
     */
    final class GalsaVexMultiple implements GalsaVexContentViewState {
        public static final GalsaVexMultiple INSTANCE = new GalsaVexMultiple();
        private GalsaVexMultiple() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof GalsaVexMultiple;
        }

        @Override
        public int hashCode() {
            return -42893465;
        }

        @Override
        public String toString() {
            return "GalsaVexMultiple";
        }
    }

    /**
     * Follows the same pattern again; its fixed hash and name differ from those of the other three
     * types.
     */
    final class GalsaVexSystem implements GalsaVexContentViewState {

        public static final GalsaVexSystem INSTANCE = new GalsaVexSystem();
        private GalsaVexSystem() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof GalsaVexSystem;
        }

        @Override
        public int hashCode() {
            return -606489274;
        }

        @Override
        public String toString() {
            return "GalsaVexSystem";
        }
    }

    /**
     * Singleton action with no state, so every PelmeVo is interchangeable.
     */
    final class PelmeVo implements GalsaVexContentViewState {
        public static final PelmeVo INSTANCE = new PelmeVo();
        private PelmeVo() {
        }

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof PelmeVo;
        }

        @Override
        public int hashCode() {
            return 1923646847;
        }

        @Override
        public String toString() {
            return "PelmeVo";
        }
    }
}
