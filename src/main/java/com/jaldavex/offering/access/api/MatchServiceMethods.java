/*
 * Builds and caches the gRPC method descriptors for the eight RPCs of
 * offering.access.api.MatchService. Each getter pairs a volatile static field with double-checked
 * locking on the class object. The first call builds the descriptor, and every later call, from
 * any thread, returns that same instance. Seven RPCs are server-streaming and GetLiveCount is
 * unary. Every descriptor gets protobuf marshallers made from the message default instances,
 * local-tracing sampling, and a schema object that records only the method name. No getter depends
 * on another, so they may be called in any order.
 */
package com.jaldavex.offering.access.api;

/**
 * Lazily created gRPC method descriptors of offering.access.api.MatchService.
 */
public abstract class MatchServiceMethods {

  /**
   * Cache for the GetMatchWithNotification descriptor, null until the first getter call. Because
   * the field is volatile, a thread that reads a non-null value also sees the fully built
   * descriptor, not a partly constructed one.
   */
  private static volatile io.grpc.MethodDescriptor<AccessApiProto5.MatchFeatures, AccessApiProto5.MatchDetailsSyncPayload> matchWithNotificationMethod;

  /**
   * Returns the server-streaming descriptor that takes one MatchFeatures request and streams
   * MatchDetailsSyncPayload messages back. Only the first caller builds it under the class lock.
   * Every later call takes the unlocked fast path and gets the identical object.
   */
  public static io.grpc.MethodDescriptor<AccessApiProto5.MatchFeatures, AccessApiProto5.MatchDetailsSyncPayload> getMatchWithNotificationMethod() {
    // The local copy lets the fast path read the volatile field once and return the value it just
    // tested, instead of reading the field a second time.
    io.grpc.MethodDescriptor<AccessApiProto5.MatchFeatures, AccessApiProto5.MatchDetailsSyncPayload> getMatchWithNotificationMethod;
    // Fast path: once the descriptor exists, no lock is taken at all.
    if ((getMatchWithNotificationMethod = MatchServiceMethods.matchWithNotificationMethod) == null) {
      // All eight getters lock the same class monitor, so first-time builds of different
      // descriptors also wait on one another.
      synchronized (MatchServiceMethods.class) {
        // Checked again under the lock because another thread may have built and stored the
        // descriptor while this one waited. Without this check, two distinct descriptors could be
        // created and the cached one overwritten.
        if ((getMatchWithNotificationMethod = MatchServiceMethods.matchWithNotificationMethod) == null) {
          // The whole builder chain finishes before the volatile write, so the field only ever
          // holds a complete descriptor. generateFullMethodName joins service and method with a
          // slash, giving offering.access.api.MatchService/GetMatchWithNotification. The
          // marshallers use the default instances as prototypes when parsing request and response
          // bytes.
          MatchServiceMethods.matchWithNotificationMethod 
              = getMatchWithNotificationMethod 
              = io.grpc.MethodDescriptor.<AccessApiProto5.MatchFeatures, AccessApiProto5.MatchDetailsSyncPayload>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetMatchWithNotification"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.MatchFeatures.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.MatchDetailsSyncPayload.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetMatchWithNotification"))
              .build();
        }
      }
    }
    // Non-null on both paths: it is either the value read from the cache or the one just built.
    return getMatchWithNotificationMethod;
  }

  /**
   * Cache for GetMatchesByCompetitionWithNotifications, filled on first use in the same way as the
   * field above.
   */
  private static volatile io.grpc.MethodDescriptor<AccessApiProto5.CompetitionRequest, AccessApiProto5.CompetitionResponse> matchesByCompetitionWithNotificationsMethod;

  /**
   * Server-streaming descriptor taking a CompetitionRequest and streaming CompetitionResponse
   * messages. It is built once with the same double-checked locking as
   * getMatchWithNotificationMethod.
   */
  public static io.grpc.MethodDescriptor<AccessApiProto5.CompetitionRequest, AccessApiProto5.CompetitionResponse> getMatchesByCompetitionWithNotificationsMethod() {
    io.grpc.MethodDescriptor<AccessApiProto5.CompetitionRequest, AccessApiProto5.CompetitionResponse> getMatchesByCompetitionWithNotificationsMethod;
    if ((getMatchesByCompetitionWithNotificationsMethod = MatchServiceMethods.matchesByCompetitionWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchesByCompetitionWithNotificationsMethod = MatchServiceMethods.matchesByCompetitionWithNotificationsMethod) == null) {
          // The full name becomes
          // offering.access.api.MatchService/GetMatchesByCompetitionWithNotifications, while the
          // schema supplier stores only the bare method name.
          MatchServiceMethods.matchesByCompetitionWithNotificationsMethod 
              = getMatchesByCompetitionWithNotificationsMethod 
              = io.grpc.MethodDescriptor.<AccessApiProto5.CompetitionRequest, AccessApiProto5.CompetitionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetMatchesByCompetitionWithNotifications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.CompetitionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.CompetitionResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetMatchesByCompetitionWithNotifications"))
              .build();
        }
      }
    }
    return getMatchesByCompetitionWithNotificationsMethod;
  }

  /**
   * Cache for GetMatchesBySportWithNotifications, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<AccessApiProto5.MarketPageRequest, AccessApiProto5.AccessResponse> matchesBySportWithNotificationsMethod;

  /**
   * Server-streaming descriptor from one MarketPageRequest to a stream of AccessResponse messages,
   * created once under the class lock.
   */
  public static io.grpc.MethodDescriptor<AccessApiProto5.MarketPageRequest, AccessApiProto5.AccessResponse> getMatchesBySportWithNotificationsMethod() {
    io.grpc.MethodDescriptor<AccessApiProto5.MarketPageRequest, AccessApiProto5.AccessResponse> getMatchesBySportWithNotificationsMethod;
    if ((getMatchesBySportWithNotificationsMethod = MatchServiceMethods.matchesBySportWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchesBySportWithNotificationsMethod = MatchServiceMethods.matchesBySportWithNotificationsMethod) == null) {
          MatchServiceMethods.matchesBySportWithNotificationsMethod 
              = getMatchesBySportWithNotificationsMethod 
              = io.grpc.MethodDescriptor.<AccessApiProto5.MarketPageRequest, AccessApiProto5.AccessResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetMatchesBySportWithNotifications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.MarketPageRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.AccessResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetMatchesBySportWithNotifications"))
              .build();
        }
      }
    }
    return getMatchesBySportWithNotificationsMethod;
  }

  /**
   * Cache for GetMatchCalendarWithNotifications, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<AccessApiProto5.SportFilter, AccessApiProto5.Response> matchCalendarWithNotificationsMethod;

  /**
   * Server-streaming descriptor from one SportFilter to a stream of Response messages, built
   * lazily like the others.
   */
  public static io.grpc.MethodDescriptor<AccessApiProto5.SportFilter, AccessApiProto5.Response> getMatchCalendarWithNotificationsMethod() {
    io.grpc.MethodDescriptor<AccessApiProto5.SportFilter, AccessApiProto5.Response> getMatchCalendarWithNotificationsMethod;
    if ((getMatchCalendarWithNotificationsMethod = MatchServiceMethods.matchCalendarWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchCalendarWithNotificationsMethod = MatchServiceMethods.matchCalendarWithNotificationsMethod) == null) {
          MatchServiceMethods.matchCalendarWithNotificationsMethod 
              = getMatchCalendarWithNotificationsMethod 
              = io.grpc.MethodDescriptor.<AccessApiProto5.SportFilter, AccessApiProto5.Response>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetMatchCalendarWithNotifications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.SportFilter.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.Response.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetMatchCalendarWithNotifications"))
              .build();
        }
      }
    }
    return getMatchCalendarWithNotificationsMethod;
  }

  /**
   * Cache for GetPopularMatchesWithNotifications, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<AccessApiProto5.ClientInfo, AccessApiProto5.HighlightsUpdate> popularMatchesWithNotificationsMethod;

  /**
   * Server-streaming descriptor from one ClientInfo to a stream of HighlightsUpdate messages,
   * created once and then reused.
   */
  public static io.grpc.MethodDescriptor<AccessApiProto5.ClientInfo, AccessApiProto5.HighlightsUpdate> getPopularMatchesWithNotificationsMethod() {
    io.grpc.MethodDescriptor<AccessApiProto5.ClientInfo, AccessApiProto5.HighlightsUpdate> getPopularMatchesWithNotificationsMethod;
    if ((getPopularMatchesWithNotificationsMethod = MatchServiceMethods.popularMatchesWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getPopularMatchesWithNotificationsMethod = MatchServiceMethods.popularMatchesWithNotificationsMethod) == null) {
          MatchServiceMethods.popularMatchesWithNotificationsMethod 
              = getPopularMatchesWithNotificationsMethod 
              = io.grpc.MethodDescriptor.<AccessApiProto5.ClientInfo, AccessApiProto5.HighlightsUpdate>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetPopularMatchesWithNotifications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.ClientInfo.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.HighlightsUpdate.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetPopularMatchesWithNotifications"))
              .build();
        }
      }
    }
    return getPopularMatchesWithNotificationsMethod;
  }

  /**
   * Cache for GetOutrightMarketsWithNotifications, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<AccessApiProto5.OutrightRequest, AccessApiProto5.OutrightResponse> outrightMarketsWithNotificationsMethod;

  /**
   * Server-streaming descriptor from one OutrightRequest to a stream of OutrightResponse messages,
   * created once and then reused.
   */
  public static io.grpc.MethodDescriptor<AccessApiProto5.OutrightRequest, AccessApiProto5.OutrightResponse> getOutrightMarketsWithNotificationsMethod() {
    io.grpc.MethodDescriptor<AccessApiProto5.OutrightRequest, AccessApiProto5.OutrightResponse> getOutrightMarketsWithNotificationsMethod;
    if ((getOutrightMarketsWithNotificationsMethod = MatchServiceMethods.outrightMarketsWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getOutrightMarketsWithNotificationsMethod = MatchServiceMethods.outrightMarketsWithNotificationsMethod) == null) {
          MatchServiceMethods.outrightMarketsWithNotificationsMethod 
              = getOutrightMarketsWithNotificationsMethod 
              = io.grpc.MethodDescriptor.<AccessApiProto5.OutrightRequest, AccessApiProto5.OutrightResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetOutrightMarketsWithNotifications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.OutrightRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.OutrightResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetOutrightMarketsWithNotifications"))
              .build();
        }
      }
    }
    return getOutrightMarketsWithNotificationsMethod;
  }

  /**
   * Cache for GetMatchesByMultiCompetitions, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<AccessApiProto5.CompetitionSearchRequest, AccessApiProto5.OfferingResponse> matchesByMultiCompetitionsMethod;

  /**
   * Descriptor from one CompetitionSearchRequest to a stream of OfferingResponse messages.
   * Although its name lacks WithNotifications, it is declared SERVER_STREAMING like the previous
   * six.
   */
  public static io.grpc.MethodDescriptor<AccessApiProto5.CompetitionSearchRequest, AccessApiProto5.OfferingResponse> getMatchesByMultiCompetitionsMethod() {
    io.grpc.MethodDescriptor<AccessApiProto5.CompetitionSearchRequest, AccessApiProto5.OfferingResponse> getMatchesByMultiCompetitionsMethod;
    if ((getMatchesByMultiCompetitionsMethod = MatchServiceMethods.matchesByMultiCompetitionsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchesByMultiCompetitionsMethod = MatchServiceMethods.matchesByMultiCompetitionsMethod) == null) {
          MatchServiceMethods.matchesByMultiCompetitionsMethod 
              = getMatchesByMultiCompetitionsMethod 
              = io.grpc.MethodDescriptor.<AccessApiProto5.CompetitionSearchRequest, AccessApiProto5.OfferingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetMatchesByMultiCompetitions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.CompetitionSearchRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.OfferingResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetMatchesByMultiCompetitions"))
              .build();
        }
      }
    }
    return getMatchesByMultiCompetitionsMethod;
  }

  /**
   * Cache for GetLiveCount, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty, AccessApiProto5.TotalCountResponse> liveCountMethod;

  /**
   * Returns the only UNARY descriptor here: one Empty request yields exactly one
   * TotalCountResponse. The lazy creation and locking match the streaming getters.
   */
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty, AccessApiProto5.TotalCountResponse> getLiveCountMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, AccessApiProto5.TotalCountResponse> getLiveCountMethod;
    if ((getLiveCountMethod = MatchServiceMethods.liveCountMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getLiveCountMethod = MatchServiceMethods.liveCountMethod) == null) {
          // Empty has no fields, so its request marshaller serializes every request to zero bytes.
          MatchServiceMethods.liveCountMethod 
              = getLiveCountMethod 
              = io.grpc.MethodDescriptor.<com.google.protobuf.Empty, AccessApiProto5.TotalCountResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetLiveCount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.TotalCountResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetLiveCount"))
              .build();
        }
      }
    }
    // The same instance is returned on every call after the first.
    return getLiveCountMethod;
  }

  /**
   * Common parent of the schema supplier. It declares no members, so it adds no behavior to its
   * subclass.
   */
  private static abstract class MatchServiceBaseDescriptorSupplier {
    MatchServiceBaseDescriptorSupplier() {}
  }

  // Schema descriptor attached to a method, identifying it by name.
  private static final class MatchServiceMethodDescriptorSupplier
      extends MatchServiceBaseDescriptorSupplier {
    /**
     * The RPC name given at construction, for example GetLiveCount. Being final, it is set once
     * and never changes.
     */
    private final String methodName;

    /**
     * Stores the name unchanged. Each getter passes the same string it used to build its full
     * method name.
     */
    MatchServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }
  }
}
