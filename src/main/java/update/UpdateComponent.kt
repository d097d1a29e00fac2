package update

/**
 * The update part of the app's Dagger graph (the update screens' injector); the app component implements it.
 */
interface UpdateComponent : app.update.di.UpdateInjector
