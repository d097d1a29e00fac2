package app.inject

/** Implemented by the Application: hands the fragments their [Injector]. */
interface ApplicationComponent {
    fun injector(): Injector
}
