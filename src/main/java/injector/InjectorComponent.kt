package injector

/**
 * A part of the app's Dagger graph that the app component extends.
 */
interface InjectorComponent
