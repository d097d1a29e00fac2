/*
 * Dagger factory that creates ScoreboardNotificationMapper objects; it is a stateless singleton.
 */
package app.eventfactory;

public final class EventProvider implements dagger.internal.Factory {

    public static final EventProvider INSTANCE = new EventProvider();

    private EventProvider() {

    }

    public static final EventProvider getInstance() {
        return INSTANCE;
    }

    public static final ScoreboardNotificationMapper createEvent() {
        return new ScoreboardNotificationMapper();
    }

    @Override
    public ScoreboardNotificationMapper get() {
        // Builds a new mapper on every call, since createEvent does no caching.
        return createEvent();
    }
}
