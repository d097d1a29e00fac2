package app.injection2

/** Implemented by the Application: hands the registration screens their injector. */
interface RegisterInjectorProvider {
    fun injector(): AppInjector
}
