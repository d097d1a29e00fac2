package snackbar

/**
 * The snackbar part of the app's Dagger graph; the app component implements it.
 */
interface SnackbarComponent
