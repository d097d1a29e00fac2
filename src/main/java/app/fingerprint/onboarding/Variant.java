/*
 * Closed set of two variants. Each is a singleton held in its static instance field behind a
 * private constructor, so identity comparison tells them apart.
 */
package app.fingerprint.onboarding;

public interface Variant {
    public final class VariantPrimary implements Variant {

        public static final Variant.VariantPrimary instance = new Variant.VariantPrimary();

        private VariantPrimary() {}
    }

    public final class VariantSecondary implements Variant {

        public static final Variant.VariantSecondary instance = new Variant.VariantSecondary();

        private VariantSecondary() {}
    }
}
