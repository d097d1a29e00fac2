// The backend's stand-in, not the real backend: the gRPC side of StubServer. Every method of the app's own
// method descriptors (the offering access API's *ServiceMethods and the sync stream's SyncMethodDescriptors) is
// served. No answer is written here: a call is answered from `<data>/grpc/<full method name>@<text>.txtpb` when its
// request (in text format) contains <text> (the longest such text), else from `<data>/grpc/<full method name>.txtpb`
// (e.g. grpc/offering.access.api.SportMenuService/GetSportMenu.txtpb), the protobuf text format of the method's own
// response type; several messages separated by a line `---` are sent in order (a server stream, which then stays open
// until the app cancels it or the server stops, unless a line `--- end` follows its last message: then it ends OK; a
// unary call ends). NOT_FOUND when there is no file. Each call is
// logged and recorded as method "GRPC", the full method name as path and the request message in text format as body.
package server

import app.httpmsg.SyncMethodDescriptors
import com.google.protobuf.Descriptors
import com.google.protobuf.DynamicMessage
import com.google.protobuf.TextFormat
import com.jaldavex.offering.access.api.ExternalServiceMethods
import com.jaldavex.offering.access.api.JalvedorServiceMethods
import com.jaldavex.offering.access.api.MatchServiceMethods
import com.jaldavex.offering.access.api.MyCombiServiceMethods
import com.jaldavex.offering.access.api.ScoreboardServiceMethods
import com.jaldavex.offering.access.api.SearchServiceMethods
import com.jaldavex.offering.access.api.SportMenuServiceMethods
import com.jaldavex.offering.access.api.TooltipServiceMethods
import com.jaldavex.offering.access.api.VirtualMatchServiceMethods
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import java.io.File
import java.lang.reflect.Modifier

class StubGrpc(private val server: StubServer) {
    private val holders = listOf(
        ExternalServiceMethods::class.java, JalvedorServiceMethods::class.java, MatchServiceMethods::class.java,
        MyCombiServiceMethods::class.java, ScoreboardServiceMethods::class.java, SearchServiceMethods::class.java,
        SportMenuServiceMethods::class.java, TooltipServiceMethods::class.java, VirtualMatchServiceMethods::class.java,
        SyncMethodDescriptors::class.java,
    )

    /** The holders' getters that return a method descriptor (static, or on a Kotlin object's INSTANCE). */
    @Suppress("UNCHECKED_CAST")
    fun services(): List<ServerServiceDefinition> = holders.flatMap { holder ->
        holder.methods.filter { it.parameterCount == 0 && it.returnType == MethodDescriptor::class.java }
            .map { it.invoke(if (Modifier.isStatic(it.modifiers)) null else holder.getField("INSTANCE").get(null)) as MethodDescriptor<Any, Any> }
    }.groupBy { it.serviceName!! }.map { (service, methods) ->
        ServerServiceDefinition.builder(service).apply { methods.forEach { addMethod(it, handler(it)) } }.build()
    }

    // The app's message classes are read and written by their own generated code (some of the first commit's have
    // renamed accessors that protobuf's reflection can't find): text format goes through a DynamicMessage of the
    // class's own descriptor, and from it to the class through the method's marshaller.
    private fun descriptor(marshaller: MethodDescriptor.Marshaller<*>): Descriptors.Descriptor =
        (marshaller as MethodDescriptor.PrototypeMarshaller<*>).messagePrototype!!.javaClass.getMethod("getDescriptor").invoke(null) as Descriptors.Descriptor

    // A unary or server-streaming call is answered once its request is in; a client or bidi stream at its first message.
    private fun handler(method: MethodDescriptor<Any, Any>) = ServerCallHandler<Any, Any> { call, headers ->
        call.request(1)
        object : ServerCall.Listener<Any>() {
            var answered = false
            var request = ""

            override fun onMessage(message: Any) {
                val text = TextFormat.printer().shortDebugString(DynamicMessage.parseFrom(descriptor(method.requestMarshaller), method.streamRequest(message)))
                server.received("GRPC", method.fullMethodName, headers.keys().filterNot { it.endsWith("-bin") }
                    .associateWith { headers.get(Metadata.Key.of(it, Metadata.ASCII_STRING_MARSHALLER)).orEmpty() }, text)
                if (!answered) request = text
                if (!method.type.clientSendsOneMessage() && !answered) answer(call)
                call.request(1)
            }

            override fun onHalfClose() {
                if (!answered) answer(call)
            }

            private fun answer(call: ServerCall<Any, Any>) {
                answered = true
                val own = File(server.data, "grpc/${method.fullMethodName}.txtpb")
                val file = own.parentFile.listFiles().orEmpty().filter { it.name.startsWith(own.nameWithoutExtension + "@") && it.name.endsWith(".txtpb") }
                    .filter { request.contains(it.name.substringAfter('@').removeSuffix(".txtpb")) }.maxByOrNull { it.name.length } ?: own
                if (!file.isFile) return call.close(Status.NOT_FOUND.withDescription("no $file"), Metadata())
                val text = file.readText()
                val messages = try {
                    text.replace(END, "---").split(Regex("(?m)^---[ \t]*\r?$")).let { parts -> parts.filter { it.isNotBlank() }.ifEmpty { parts.take(1) } }
                        .map { DynamicMessage.newBuilder(descriptor(method.responseMarshaller)).also { builder -> TextFormat.merge(it, builder) }.build() }
                        .map { method.parseResponse(it.toByteString().newInput()) }
                } catch (e: TextFormat.ParseException) {
                    println("stub server: $file: ${e.message}")
                    return call.close(Status.INTERNAL.withDescription("$file: ${e.message}"), Metadata())
                }
                call.sendHeaders(Metadata())
                messages.forEach { call.sendMessage(it) }
                if (method.type.serverSendsOneMessage() || END.containsMatchIn(text)) call.close(Status.OK, Metadata())
            }
        }
    }

    private companion object {
        /** The line after a streaming call's last message that ends the call. */
        val END = Regex("(?m)^---[ \t]+end[ \t]*\r?$")
    }
}
