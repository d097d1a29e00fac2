/*
 * Holds a lazily built gRPC method descriptor for the unary GetMarketAndSelections call of
 * offering.access.api.ExternalService, which takes a MarketOddsProto.MatchMarketKey request and
 * returns MarketOddsProto.MatchMarketSelections. The first call to the getter builds the
 * descriptor under a class lock and caches it, and later calls return that same descriptor without
 * locking.
 */
package com.jaldavex.offering.access.api;

public abstract class ExternalServiceMethods {
  /**
   * Volatile so a thread that reads it without the lock sees a fully built descriptor, not a
   * half-published one.
   */
  private static volatile io.grpc.MethodDescriptor<MarketOddsProto.MatchMarketKey, MarketOddsProto.MatchMarketSelections> marketAndSelectionsMethod;

  public static io.grpc.MethodDescriptor<MarketOddsProto.MatchMarketKey, MarketOddsProto.MatchMarketSelections> getMarketAndSelectionsMethod() {
    io.grpc.MethodDescriptor<MarketOddsProto.MatchMarketKey, MarketOddsProto.MatchMarketSelections> getMarketAndSelectionsMethod;
    if ((getMarketAndSelectionsMethod = ExternalServiceMethods.marketAndSelectionsMethod) == null) {
      synchronized (ExternalServiceMethods.class) {
        // A thread that waited on the lock checks again here, finds the descriptor another thread
        // just built, and reuses it instead of building a second one.
        if ((getMarketAndSelectionsMethod = ExternalServiceMethods.marketAndSelectionsMethod) == null) {
          // The full name joins service and method with a slash, giving
          // offering.access.api.ExternalService/GetMarketAndSelections, and each marshaller parses
          // with its default instance's parser.
          ExternalServiceMethods.marketAndSelectionsMethod = getMarketAndSelectionsMethod =
              io.grpc.MethodDescriptor.<MarketOddsProto.MatchMarketKey, MarketOddsProto.MatchMarketSelections>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("offering.access.api.ExternalService", "GetMarketAndSelections"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(MarketOddsProto.MatchMarketKey.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(MarketOddsProto.MatchMarketSelections.getDefaultInstance()))
              .setSchemaDescriptor(new ExternalServiceMethodNameSupplier("GetMarketAndSelections"))
              .build();
        }
      }
    }
    return getMarketAndSelectionsMethod;
  }

  // Attached to the method descriptor; carries only the method name.
  private static final class ExternalServiceMethodNameSupplier extends ExternalServiceSupplierBase {
    private final String methodName;

    ExternalServiceMethodNameSupplier(String methodName) {
      this.methodName = methodName;
    }
  }

  private static abstract class ExternalServiceSupplierBase {
    ExternalServiceSupplierBase() {}
  }
}
