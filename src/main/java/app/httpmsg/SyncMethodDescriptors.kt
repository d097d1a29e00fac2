package app.httpmsg

import io.grpc.MethodDescriptor
import io.grpc.protobuf.ProtoUtils

/**
 * The gRPC method of the sync stream (SyncStub.sendUnary): one Request, then a server stream of
 * Payloads. The first commit reads it as getSyncMethod(), a generated descriptor's name for the rpc
 * "Sync" of the sync service (SyncStub), in the package of its messages (http_message.proto).
 */
object SyncMethodDescriptors {
    private val syncMethod: MethodDescriptor<HttpProto.Request, HttpProto.Payload> =
        MethodDescriptor.newBuilder<HttpProto.Request, HttpProto.Payload>()
            .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
            .setFullMethodName(MethodDescriptor.generateFullMethodName("httpmsg.Sync", "Sync"))
            .setRequestMarshaller(ProtoUtils.marshaller(HttpProto.Request.getDefaultInstance()))
            .setResponseMarshaller(ProtoUtils.marshaller(HttpProto.Payload.getDefaultInstance()))
            .build()

    fun getSyncMethod(): MethodDescriptor<HttpProto.Request, HttpProto.Payload> = syncMethod
}
