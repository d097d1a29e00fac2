/*
 * Wraps a request builder behind a private constructor reached through wrap; setValue writes the
 * builder's name field, and build produces the request.
 */
package app.httpmsg

// Wrapper around a protobuf request builder.
class MessageWrapper private constructor(
    private val builder: HttpProto.Request.Builder
) {

    fun setValue(value: String) {
        builder.setName(value)
    }

    fun build(): HttpProto.Request {
        return builder.build()
    }

    companion object {
        fun wrap(builder: HttpProto.Request.Builder): MessageWrapper {
            return MessageWrapper(builder)
        }
    }
}
