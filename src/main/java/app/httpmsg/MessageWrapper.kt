package app.httpmsg

// Wrapper around a protobuf request builder.
class MessageWrapper private constructor(
    private val builder: RequestBuilder
) {

    fun setValue(value: String) {
        builder.setName(value)
    }

    fun build(): Request {
        return builder.build()
    }

    companion object {
        /**
         * The wrapper keeps the given builder itself, so the caller's builder sees every setValue
         * change.
         */
        fun wrap(builder: RequestBuilder): MessageWrapper {
            return MessageWrapper(builder)
        }
    }
}
