package app.sports

/**
 * Kind of sport event a stats widget describes; it picks the key the event id is sent under.
 */
enum class EventType {
    Match,
    Stage
}
