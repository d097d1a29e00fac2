package app.httpmsg

import io.grpc.MethodDescriptor
import io.grpc.protobuf.ProtoUtils

/**
 * The gRPC method of the sync stream (SyncStub.sendUnary): one Request, then a server stream of
 * Payloads. The first commit names no service path; "Sync/Unary" is taken from the stub's names.
 */
object SyncMethodDescriptors {
    private val syncMethod: MethodDescriptor<HttpProto.Request, HttpProto.Payload> =
        MethodDescriptor.newBuilder<HttpProto.Request, HttpProto.Payload>()
            .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
            .setFullMethodName(MethodDescriptor.generateFullMethodName("Sync", "Unary"))
            .setRequestMarshaller(ProtoUtils.marshaller(HttpProto.Request.getDefaultInstance()))
            .setResponseMarshaller(ProtoUtils.marshaller(HttpProto.Payload.getDefaultInstance()))
            .build()

    fun getSyncMethod(): MethodDescriptor<HttpProto.Request, HttpProto.Payload> = syncMethod
}
