/*
 * Defines a stateless singleton action. equals accepts any instance of the class, and hashCode and
 * toString return constants, so instances compare, hash and print alike.
 */
package com.jaldavex.feature.galsavex.ui;

public final class DismissLimitsModalAction implements GalsaVexAction {
    public static final DismissLimitsModalAction INSTANCE = new DismissLimitsModalAction();

    private DismissLimitsModalAction() {
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof DismissLimitsModalAction;
    }

    @Override
    public int hashCode() {
        return -211926266;
    }

    @Override
    public String toString() {
        return "DismissLimitsModal";
    }
}
