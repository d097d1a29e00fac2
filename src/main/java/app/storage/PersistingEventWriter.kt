package app.storage

import app.events.SerializableElement
import app.logging.InternalLogger
import app.storage.config.BatchWriter
import app.storage.config.EventFilter
import app.storage.config.EventType
import app.storage.config.RawBatchEvent
import com.datadog.android.core.persistence.Serializer
import com.datadog.android.core.persistence.serializeToByteArray

/**
 * An [EventFilter] that serializes events and feeds them to the [BatchWriter].
 * Events are simply persisted as they are without any modification.
 * This class is thread-safe.
 * @param serializer the serializer used to serialize event instances
 * @param internalLogger an [InternalLogger] instance
 */
internal class PersistingEventWriter(
    private val serializer: Serializer<SerializableElement>,
    private val internalLogger: InternalLogger
) : EventFilter<SerializableElement> {
    override fun write(writer: BatchWriter, element: SerializableElement, eventType: EventType): Boolean {
        // A null result means nothing was produced to store, so the write is skipped and false is
        // returned.
        val eventData = serializer.serializeToByteArray(element, internalLogger)

        val writeSucceeded = eventData?.let {
            // Serialization runs outside the lock, but writes through this instance are serialized
            // so concurrent callers never hit the writer at once.
            synchronized(this) {
                writer.write(RawBatchEvent(data = eventData), null, eventType)
            }
        } ?: false

        return writeSucceeded
    }
}
