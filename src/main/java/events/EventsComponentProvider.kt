package events

/**
 * Implemented by the Application, which hands out its app component as the events component.
 */
interface EventsComponentProvider {
    fun eventsComponent(): EventsComponent
}
