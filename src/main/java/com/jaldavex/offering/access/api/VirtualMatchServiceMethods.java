/*
 * Builds and caches the gRPC descriptor for GetVirtualMatchesByMultiCompetitions on
 * offering.access.api.VirtualMatchService. The call is server-streaming: a single
 * OfferingAccessProto2.CompetitionRequest goes out and OfferingAccessProto2.Response messages
 * stream back. The getter uses double-checked locking on the class object, so the descriptor is
 * built at most once and each later call returns the cached one.
 */
package com.jaldavex.offering.access.api;

public abstract class VirtualMatchServiceMethods {
  /**
   * Null until the first getter call; volatile makes the write at the end of building visible to
   * threads that skip the lock.
   */
  private static volatile io.grpc.MethodDescriptor<OfferingAccessProto2.CompetitionRequest, OfferingAccessProto2.Response> virtualMatchesByMultiCompetitionsMethod;

  public static io.grpc.MethodDescriptor<OfferingAccessProto2.CompetitionRequest, OfferingAccessProto2.Response> getVirtualMatchesByMultiCompetitionsMethod() {
    io.grpc.MethodDescriptor<OfferingAccessProto2.CompetitionRequest, OfferingAccessProto2.Response> getVirtualMatchesByMultiCompetitionsMethod;
    if ((getVirtualMatchesByMultiCompetitionsMethod = VirtualMatchServiceMethods.virtualMatchesByMultiCompetitionsMethod) == null) {
      synchronized (VirtualMatchServiceMethods.class) {
        if ((getVirtualMatchesByMultiCompetitionsMethod = VirtualMatchServiceMethods.virtualMatchesByMultiCompetitionsMethod) == null) {
          // Assigns the field and the local in one chained statement, so the value returned below
          // is the one just published. generateFullMethodName yields
          // offering.access.api.VirtualMatchService/GetVirtualMatchesByMultiCompetitions, and
          // setSampledToLocalTracing(true) asks gRPC tracing to sample this method's calls.
          VirtualMatchServiceMethods.virtualMatchesByMultiCompetitionsMethod = getVirtualMatchesByMultiCompetitionsMethod =
              io.grpc.MethodDescriptor.<OfferingAccessProto2.CompetitionRequest, OfferingAccessProto2.Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("offering.access.api.VirtualMatchService", "GetVirtualMatchesByMultiCompetitions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(OfferingAccessProto2.CompetitionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(OfferingAccessProto2.Response.getDefaultInstance()))
              .setSchemaDescriptor(new VirtualMatchServiceMethodNameSupplier("GetVirtualMatchesByMultiCompetitions"))
              .build();
        }
      }
    }
    return getVirtualMatchesByMultiCompetitionsMethod;
  }

  // Attached to the method descriptor; carries only the method name.
  private static final class VirtualMatchServiceMethodNameSupplier extends VirtualMatchServiceSupplierBase {
    private final String methodName;

    VirtualMatchServiceMethodNameSupplier(String methodName) {
      this.methodName = methodName;
    }
  }

  private static abstract class VirtualMatchServiceSupplierBase {
    VirtualMatchServiceSupplierBase() {}
  }
}
