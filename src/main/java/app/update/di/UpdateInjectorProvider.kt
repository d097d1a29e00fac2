package app.update.di

/** Implemented by the Application: the update screens take their injector from it. */
interface UpdateInjectorProvider {
    fun provideUpdateInjector(): UpdateInjector
}
