package events

/** A traced event (a finished span) on its way to the tracing back end. */
interface Event
