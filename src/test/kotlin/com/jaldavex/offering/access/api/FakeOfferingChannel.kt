package com.jaldavex.offering.access.api

import com.google.protobuf.Message
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Status

/**
 * Stands in for the offering server: answers each call of [fullMethodName] with [responses] (then
 * closes OK), or with [error] when set. Requests and responses go through the methods' own proto
 * marshallers, so they are serialized and parsed as on the wire; the parsed requests are kept.
 * Responses are delivered as the client requests them, as a real call does.
 */
class FakeOfferingChannel(
    private val fullMethodName: String,
    private val responses: List<Message> = emptyList(),
    private val error: Status? = null,
) : Channel() {

    val requests = mutableListOf<Any>()

    override fun authority() = "offering.test"

    override fun <Req, Resp> newCall(method: MethodDescriptor<Req, Resp>, options: CallOptions) =
        object : ClientCall<Req, Resp>() {
            private lateinit var listener: Listener<Resp>
            private var pending: ArrayDeque<Resp>? = null
            private var requested = 0
            private var draining = false
            private var closed = false

            override fun start(responseListener: Listener<Resp>, headers: Metadata) {
                listener = responseListener
            }

            override fun request(numMessages: Int) {
                requested += numMessages
                drain()
            }

            override fun cancel(message: String?, cause: Throwable?) {
                closed = true
            }

            override fun sendMessage(message: Req) {
                requests += method.parseRequest(method.streamRequest(message)) as Any
            }

            override fun halfClose() {
                check(method.fullMethodName == fullMethodName) { "unexpected call ${method.fullMethodName}" }
                if (error != null) {
                    closed = true
                    listener.onClose(error, Metadata())
                    return
                }
                pending = ArrayDeque(responses.map { method.parseResponse(it.toByteString().newInput()) })
                drain()
            }

            private fun drain() {
                val queue = pending ?: return
                if (draining) return
                draining = true
                while (!closed && requested > 0 && queue.isNotEmpty()) {
                    requested--
                    listener.onMessage(queue.removeFirst())
                }
                draining = false
                if (!closed && queue.isEmpty()) {
                    closed = true
                    listener.onClose(Status.OK, Metadata())
                }
            }
        }
}
