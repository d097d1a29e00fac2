package app.match2;

/**
 * Has no string code, unlike CountryCode and Sport, so name() is its only text form.
 */
public enum PlayMode {
    REAL,
    VIRTUAL
}
