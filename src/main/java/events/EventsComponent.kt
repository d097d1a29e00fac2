package events

/**
 * The events part of the app's Dagger graph; the app component implements it.
 */
interface EventsComponent
