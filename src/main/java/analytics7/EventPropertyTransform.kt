package analytics7

/**
 * Pairs a data-event name with the function that turns that data event into what a tracker posts.
 */
class EventPropertyTransform(val name: String, val transform: (event: DataEvent) -> Loggable)
