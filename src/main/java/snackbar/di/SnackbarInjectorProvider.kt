package snackbar.di

/** Implemented by the Application: hands out the snackbar injector. */
interface SnackbarInjectorProvider {
    val snackbarInjector: SnackbarInjector
}
