/*
 * Gson serializer that turns an EventBatch into one JSON object keyed by event group id, with each
 * key holding an array of that group's serialized events. The group id comes from a
 * liveagentlogging BatchedEvent annotation on each event's class; events whose class lacks it are
 * logged and dropped.
 */
package chat.logging;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.salesforce.android.service.common.utilities.logging.ServiceLogging;

import java.lang.reflect.Type;
import java.util.Collection;

import events.BatchedEvent;

import batching.EventBatch;

public class BatchedEventSerializer implements JsonSerializer<EventBatch> {

    private static final com.salesforce.android.service.common.utilities.logging.ServiceLogger log =
        ServiceLogging.getLogger(BatchedEventSerializer.class);

    @Override
    public JsonElement serialize(
        EventBatch src,
        Type typeOfSrc,
        JsonSerializationContext context) {
        JsonObject result = new JsonObject();

        Collection<BatchedEvent> events = src.getEvents();
        for (BatchedEvent event : events) {
            String eventGroup = groupIdFromEvent(event);

            if (eventGroup == null) {
                log.warn("Ignoring unknown batched event {}", event);
                continue;
            }

            // Arrays are created lazily, so only groups that actually occur become keys; an empty
            // batch yields {}.
            if (!result.has(eventGroup)) {
                result.add(eventGroup, new JsonArray());
            }

            // Each event is serialized through the context with BatchedEvent as its declared type
            // and appended in batch order.
            JsonElement serialized = context.serialize(event, BatchedEvent.class);
            JsonArray eventArray = result.get(eventGroup).getAsJsonArray();
            eventArray.add(serialized);
        }

        return result;
    }

    /**
     * Gets id of the event group from the event
     *
     * @param event desired event
     * @return groupId, or null if the event's class has no group annotation
     */
    private String groupIdFromEvent(Object event) {
        // Looks up the annotation on the runtime class and returns its groupId unchanged; the
        // caller uses it directly as the JSON key.
        Class<?> clazz = event.getClass();
        if (clazz.isAnnotationPresent(com.salesforce.android.service.common.liveagentlogging.BatchedEvent.class)) {
            return clazz.getAnnotation(com.salesforce.android.service.common.liveagentlogging.BatchedEvent.class).groupId();
        } else {
            return null;
        }
    }
}
