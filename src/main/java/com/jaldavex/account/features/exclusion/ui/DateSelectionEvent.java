/*
 * Four event kinds share DateSelectionEvent: DateSet carries a year, month and day, and the other
 * three are stateless singletons. DateSet is a value type, so two events with the same three
 * numbers are equal and hash alike wherever they are compared or stored.
 */
package com.jaldavex.account.features.exclusion.ui;

public interface DateSelectionEvent {
public static final class DateSet implements DateSelectionEvent {
private final int year;

private final int month;

private final int dayOfMonth;

/**
 * The three numbers are stored as given, with no range check, so values such as a day past the
 * month's end pass through unchanged.
 */
public DateSet(int year, int month, int dayOfMonth) {
    this.year = year;
    this.month = month;
    this.dayOfMonth = dayOfMonth;
}

public final int getDayOfMonth() { return this.dayOfMonth; }

public final int getMonth() { return this.month; }

public final int getYear() { return this.year; }

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof DateSet)) return false;
    
    DateSet that = (DateSet) obj;
    if (!(this.year == that.year)) return false;
    if (!(this.month == that.month)) return false;
    if (!(this.dayOfMonth == that.dayOfMonth)) return false;
    return true;
}

@Override
public int hashCode() {
    // Integer.hashCode returns the int itself, so the fields fold as
    // (year*31+month)*31+dayOfMonth. For year 1, month 2 and day 3 this gives (31+2)*31+3 = 1026.
    var result = Integer.hashCode(year);
    result = 31 * result + Integer.hashCode(month);
    result = 31 * result + Integer.hashCode(dayOfMonth);
    return result;
}

@Override
public String toString() {
    return "DateSet(year=" + this.year + ", month=" + this.month + ", dayOfMonth=" + this.dayOfMonth + ")";
}
}
public static final class None implements DateSelectionEvent {
/**
 * None has no fields, so equals matches any None and hashCode is a fixed value.
 */
public static final None INSTANCE = new None();

private None(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof None)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return 1017481986;
}

@Override
public String toString() {
    return "None";
}
}
public static final class DateValidationButtonClicked implements DateSelectionEvent {
public static final DateValidationButtonClicked INSTANCE = new DateValidationButtonClicked();

private DateValidationButtonClicked(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof DateValidationButtonClicked)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return -1199194620;
}

@Override
public String toString() {
    return "DateValidationButtonClicked";
}
}
public static final class BackCtaClicked implements DateSelectionEvent {
public static final BackCtaClicked INSTANCE = new BackCtaClicked();

private BackCtaClicked(){}

@Override
public boolean equals(Object obj) {
    if (this == obj) return true;







    if (!(obj instanceof BackCtaClicked)) return false;
    
    return true;
}

@Override
public int hashCode() {
    return 1635223432;
}

@Override
public String toString() {
    return "BackCtaClicked";
}
}
}
