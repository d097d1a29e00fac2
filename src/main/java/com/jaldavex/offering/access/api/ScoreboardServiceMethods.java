/*
 * Supplies the gRPC descriptor for offering.access.api.ScoreboardService/GetScoreboards, a
 * server-streaming call in which one SportInjector.MatchIdsMessage request yields a stream of
 * SportInjector.PayloadMessage responses. It is built once, on the first request, with
 * double-checked locking on the class, and the cached instance is returned afterwards.
 */
package com.jaldavex.offering.access.api;

public abstract class ScoreboardServiceMethods {
  private static volatile io.grpc.MethodDescriptor<SportInjector.MatchIdsMessage, SportInjector.PayloadMessage> scoreboardsMethod;

  public static io.grpc.MethodDescriptor<SportInjector.MatchIdsMessage, SportInjector.PayloadMessage> getScoreboardsMethod() {
    io.grpc.MethodDescriptor<SportInjector.MatchIdsMessage, SportInjector.PayloadMessage> getScoreboardsMethod;
    // The fast path reads the volatile field once into a local; a caller takes the lock only while
    // the field is still null.
    if ((getScoreboardsMethod = ScoreboardServiceMethods.scoreboardsMethod) == null) {
      synchronized (ScoreboardServiceMethods.class) {
        if ((getScoreboardsMethod = ScoreboardServiceMethods.scoreboardsMethod) == null) {
          ScoreboardServiceMethods.scoreboardsMethod = getScoreboardsMethod =
              io.grpc.MethodDescriptor.<SportInjector.MatchIdsMessage, SportInjector.PayloadMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("offering.access.api.ScoreboardService", "GetScoreboards"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(SportInjector.MatchIdsMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(SportInjector.PayloadMessage.getDefaultInstance()))
              .setSchemaDescriptor(new ScoreboardServiceMethodNameSupplier("GetScoreboards"))
              .build();
        }
      }
    }
    return getScoreboardsMethod;
  }

  // Attached to the method descriptor; carries only the method name.
  private static final class ScoreboardServiceMethodNameSupplier extends ScoreboardServiceSupplierBase {
    private final String methodName;

    ScoreboardServiceMethodNameSupplier(String methodName) {
      this.methodName = methodName;
    }
  }

  /**
   * Empty abstract base of the name supplier; it declares no members, so the supplier's only state
   * is its method name.
   */
  private static abstract class ScoreboardServiceSupplierBase {
    ScoreboardServiceSupplierBase() {}
  }
}
