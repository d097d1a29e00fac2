// Stand-in for the Salesforce live-agent chat SDK (com.salesforce.service:chat-core / chat-ui, served by no
// registry here), written from the app's calls (app/livechat). The result of an asynchronous operation: the handlers
// added with onResult receive the value once it is set (at once when it already is).
package com.salesforce.android.service.common.utilities.control

class Async<T> {
    fun interface ResultHandler<T> {
        fun handleResult(operation: Async<*>, result: T)
    }

    private val handlers = mutableListOf<ResultHandler<T>>()
    private var result: T? = null
    private var complete = false

    fun onResult(handler: ResultHandler<T>): Async<T> {
        val value = synchronized(handlers) {
            if (!complete) {
                handlers.add(handler)
                return this
            }
            result
        }
        @Suppress("UNCHECKED_CAST")
        handler.handleResult(this, value as T)
        return this
    }

    fun setResult(value: T): Async<T> {
        val waiting = synchronized(handlers) {
            result = value
            complete = true
            handlers.toList().also { handlers.clear() }
        }
        waiting.forEach { it.handleResult(this, value) }
        return this
    }

    companion object {
        @JvmStatic
        fun <T> create(): Async<T> = Async()
    }
}
