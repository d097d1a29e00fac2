package app.country

/**
 * Holds the app-level regulation.
 */
class AppRegulationHolder {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appRegulation: Country
}
