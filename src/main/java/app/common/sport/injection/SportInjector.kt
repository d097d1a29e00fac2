package app.common.sport.injection

/**
 * Injects the legacy sport screens (an inject method per screen); the app's component implements it.
 */
interface SportInjector
