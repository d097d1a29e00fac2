package app.match2;

/**
 * Has no string code, unlike Country2 and Sport, so name() is its only text form.
 */
public enum PlayMode {
    REAL,
    VIRTUAL
}
