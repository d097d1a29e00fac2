/*
 * Two stateless singleton page actions share ExclusionPageAction. The private constructors leave
 * INSTANCE as each class's one object, so type-based equals and a constant hashCode match
 * identity.
 */
package com.jaldavex.account.features.exclusion.ui;

public interface ExclusionPageAction {
public static final class ClosePage implements ExclusionPageAction {
public static final ClosePage INSTANCE = new ClosePage();

private ClosePage(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof ClosePage)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return 377734578;
}

@Override
public String toString() {
    return "ClosePage";
}
}
/**
 * Every GoToGarriRio compares equal to every other, since the class holds no fields.
 */
public static final class GoToGarriRio implements ExclusionPageAction {
public static final GoToGarriRio INSTANCE = new GoToGarriRio();

private GoToGarriRio(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof GoToGarriRio)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return -1463450611;
}

@Override
public String toString() {
    return "GoToGarriRio";
}
}
}
