/*
 * Data-free action used through its one INSTANCE; the private constructor blocks other instances,
 * and equality holds for any ClickOnTlsBanner.
 */
package com.jaldavex.offer.popular.ui;

public final class ClickOnTlsBanner implements PopularAction {
    public static final ClickOnTlsBanner INSTANCE = new ClickOnTlsBanner();

    private ClickOnTlsBanner() {
    }

    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ClickOnTlsBanner);
    }

    public int hashCode() {
        return -2146369213;
    }

    public String toString() {
        return "ClickOnTlsBanner";
    }
}
