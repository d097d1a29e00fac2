/*
 * Exposes one gRPC method descriptor, SearchMatchesWithNotifications on
 * offering.access.api.SearchService. It is a server-streaming call that sends one
 * AccessApiProto4.Query and receives a stream of AccessApiProto4.SearchResponse messages. The
 * getter creates the descriptor lazily and keeps it in a static volatile field for reuse.
 */
package com.jaldavex.offering.access.api;

public abstract class SearchServiceMethods {
  private static volatile io.grpc.MethodDescriptor<AccessApiProto4.Query, AccessApiProto4.SearchResponse> searchMatchesWithNotificationsMethod;

  public static io.grpc.MethodDescriptor<AccessApiProto4.Query, AccessApiProto4.SearchResponse> getSearchMatchesWithNotificationsMethod() {
    io.grpc.MethodDescriptor<AccessApiProto4.Query, AccessApiProto4.SearchResponse> getSearchMatchesWithNotificationsMethod;
    if ((getSearchMatchesWithNotificationsMethod = SearchServiceMethods.searchMatchesWithNotificationsMethod) == null) {
      synchronized (SearchServiceMethods.class) {
        // Checked again under the class lock so concurrent first callers build the descriptor
        // once; without this check, two threads could each build and publish their own instance.
        if ((getSearchMatchesWithNotificationsMethod = SearchServiceMethods.searchMatchesWithNotificationsMethod) == null) {
          // The marshallers wrap the default instances, so bytes are parsed with those types' own
          // parsers, and the name supplier is the object MethodDescriptor.getSchemaDescriptor()
          // returns.
          SearchServiceMethods.searchMatchesWithNotificationsMethod = getSearchMatchesWithNotificationsMethod =
              io.grpc.MethodDescriptor.<AccessApiProto4.Query, AccessApiProto4.SearchResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("offering.access.api.SearchService", "SearchMatchesWithNotifications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(AccessApiProto4.Query.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(AccessApiProto4.SearchResponse.getDefaultInstance()))
              .setSchemaDescriptor(new SearchServiceMethodNameSupplier("SearchMatchesWithNotifications"))
              .build();
        }
      }
    }
    return getSearchMatchesWithNotificationsMethod;
  }

  // Attached to the method descriptor; carries only the method name.
  private static final class SearchServiceMethodNameSupplier extends SearchServiceSupplierBase {
    private final String methodName;

    SearchServiceMethodNameSupplier(String methodName) {
      this.methodName = methodName;
    }
  }

  private static abstract class SearchServiceSupplierBase {
    SearchServiceSupplierBase() {}
  }
}
