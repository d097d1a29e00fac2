package analytics7

/**
 * Pairs a property name with a function that maps its nullable value.
 */
class EventPropertyTransform(val name: String, val transform: (value: Any?) -> Any?)
