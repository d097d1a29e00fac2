/*
 * Decodes a JSON string into a StreamingDto with a Moshi adapter that is built once, at
 * construction.
 */
package streaming.remote

import com.jaldavex.streaming.api.dto.StreamingDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class StreamingDtoParser(moshi: Moshi) {
    private val streamingDtoAdapter: JsonAdapter<StreamingDto> = moshi.adapter(StreamingDto::class.java)

    /**
     * Moshi returns null for a JSON null literal and throws on malformed input.
     */
    fun parseStreamingDto(json: String): StreamingDto? = streamingDtoAdapter.fromJson(json)
}
