package analytics7

/**
 * Pairs an event name with the function that turns that event into what a tracker posts (a Rox,
 * AppsFlyer or Firebase event).
 */
class EventTransform(val name: String, val transform: (event: Event) -> Loggable)
