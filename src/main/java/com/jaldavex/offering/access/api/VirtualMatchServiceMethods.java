package com.jaldavex.offering.access.api;

public abstract class VirtualMatchServiceMethods {
  private static volatile io.grpc.MethodDescriptor virtualMatchesByMultiCompetitionsMethod;

  public static io.grpc.MethodDescriptor getVirtualMatchesByMultiCompetitionsMethod() {
    io.grpc.MethodDescriptor getVirtualMatchesByMultiCompetitionsMethod;
    if ((getVirtualMatchesByMultiCompetitionsMethod = VirtualMatchServiceMethods.virtualMatchesByMultiCompetitionsMethod) == null) {
      synchronized (VirtualMatchServiceMethods.class) {
        if ((getVirtualMatchesByMultiCompetitionsMethod = VirtualMatchServiceMethods.virtualMatchesByMultiCompetitionsMethod) == null) {
          VirtualMatchServiceMethods.virtualMatchesByMultiCompetitionsMethod = getVirtualMatchesByMultiCompetitionsMethod =
              io.grpc.MethodDescriptor.newBuilder()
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
