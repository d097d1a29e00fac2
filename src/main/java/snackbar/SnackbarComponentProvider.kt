package snackbar

/**
 * Implemented by the Application, which hands out its app component as the snackbar component.
 */
interface SnackbarComponentProvider {
    fun snackbarComponent(): SnackbarComponent
}
