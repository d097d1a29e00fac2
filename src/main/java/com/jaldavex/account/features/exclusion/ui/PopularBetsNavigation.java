/*
 * Two stateless singleton navigation results share PopularBetsNavigation. Each class is final with
 * a private constructor, so INSTANCE is its one object and equals by type agrees with identity.
 */
package com.jaldavex.account.features.exclusion.ui;

public interface PopularBetsNavigation {
/**
 * This FinishActivity is its own type and is never equal to ExclusionNavigation.FinishActivity,
 * even though both have the same toString text.
 */
public static final class FinishActivity implements PopularBetsNavigation {
public static final FinishActivity INSTANCE = new FinishActivity();

private FinishActivity(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof FinishActivity)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return 1823875244;
}

@Override
public String toString() {
    return "FinishActivity";
}
}
public static final class GoBackToPopularBets implements PopularBetsNavigation {
public static final GoBackToPopularBets INSTANCE = new GoBackToPopularBets();

private GoBackToPopularBets(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof GoBackToPopularBets)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return -777595993;
}

@Override
public String toString() {
    return "GoBackToPopularBets";
}
}
}
