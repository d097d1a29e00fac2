/*
 * Four stateless navigation targets share ExclusionNavigation, so a consumer can branch on the
 * type of the value it receives. Each is final with a private constructor, leaving INSTANCE as its
 * only object, so equality by type and a fixed hashCode behave like identity.
 */
package com.jaldavex.account.features.exclusion.ui;

public interface ExclusionNavigation {
public static final class GoToSelfExclusion implements ExclusionNavigation {
public static final GoToSelfExclusion INSTANCE = new GoToSelfExclusion();

private GoToSelfExclusion(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof GoToSelfExclusion)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return -1805655551;
}

@Override
public String toString() {
    return "GoToSelfExclusion";
}
}
public static final class GoToSelfExclusionPl implements ExclusionNavigation {
/**
 * GoToSelfExclusionPl is a separate type from GoToSelfExclusion, and equals never matches across
 * the two even though both are stateless.
 */
public static final GoToSelfExclusionPl INSTANCE = new GoToSelfExclusionPl();

private GoToSelfExclusionPl(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof GoToSelfExclusionPl)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return -68194339;
}

@Override
public String toString() {
    return "GoToSelfExclusionPl";
}
}
public static final class GoToAccountClosure implements ExclusionNavigation {
public static final GoToAccountClosure INSTANCE = new GoToAccountClosure();

private GoToAccountClosure(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof GoToAccountClosure)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return -1872256753;
}

@Override
public String toString() {
    return "GoToAccountClosure";
}
}
/**
 * This FinishActivity is distinct from PopularBetsNavigation.FinishActivity. Both print
 * "FinishActivity" from toString, yet they never compare equal, so an import must pick the
 * intended one.
 */
public static final class FinishActivity implements ExclusionNavigation {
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
    return -1582858976;
}

@Override
public String toString() {
    return "FinishActivity";
}
}
}
