package analytics7

/**
 * Pairs an event name with a function that maps a nullable value.
 */
class EventTransform(val name: String, val transform: (value: Any?) -> Any?)
