/*
 * Passes each model through the mapper first, then hands the mapped result to the wrapped
 * serializer.
 */
package app.bet.mapping2

import com.datadog.android.core.persistence.Serializer
import org.json.JSONException

/** [Serializer] implementation that supports event mapping. */
internal class EventMappingSerializer(
    private val eventMapper: Transformer,
    private val serializer: Serializer<Any>
) : Serializer<Any> {
    /**
     * If the mapper returns null, let is skipped and serialize returns null without calling the
     * wrapped serializer.
     */
    @Throws(JSONException::class)
    override fun serialize(model: Any): String? = eventMapper.apply(model)?.let(serializer::serialize)
}
