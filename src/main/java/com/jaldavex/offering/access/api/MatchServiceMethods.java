package com.jaldavex.offering.access.api;

/**
 * Lazily created gRPC method descriptors of offering.access.api.MatchService.
 */
public abstract class MatchServiceMethods {

  /**
   * Written once under the class lock and read without it. Volatile makes the fully built value
   * visible to threads that skip the lock.
   */
  private static volatile io.grpc.MethodDescriptor matchWithNotificationMethod;

  /**
   * Lazy, double-checked creation. The first caller builds the value, and every later caller gets
   * that same instance without taking the lock. Concurrent first calls still build it only once.
   */
  public static io.grpc.MethodDescriptor getMatchWithNotificationMethod() {
    io.grpc.MethodDescriptor getMatchWithNotificationMethod;
    // Copying the volatile field into a local keeps the fast path to a single volatile read, and
    // it returns exactly the value it checked.
    if ((getMatchWithNotificationMethod = MatchServiceMethods.matchWithNotificationMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        // Checked again under the lock because another thread may have built the value between the
        // first check and acquiring the lock. Without this, a second instance would be built and
        // replace the first.
        if ((getMatchWithNotificationMethod = MatchServiceMethods.matchWithNotificationMethod) == null) {
          // Field and local are assigned in one chain so the return below yields the value just
          // built.
          MatchServiceMethods.matchWithNotificationMethod 
              = getMatchWithNotificationMethod 
              = io.grpc.MethodDescriptor.newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetMatchWithNotification"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.MatchRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.MatchResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetMatchWithNotification"))
              .build();
        }
      }
    }
    return getMatchWithNotificationMethod;
  }

  private static volatile io.grpc.MethodDescriptor matchesByCompetitionWithNotificationsMethod;

  /**
   * Same double-checked pattern, for a server-streaming method taking CompetitionRequest and
   * returning MatchesResponse.
   */
  public static io.grpc.MethodDescriptor getMatchesByCompetitionWithNotificationsMethod() {
    io.grpc.MethodDescriptor getMatchesByCompetitionWithNotificationsMethod;
    if ((getMatchesByCompetitionWithNotificationsMethod = MatchServiceMethods.matchesByCompetitionWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchesByCompetitionWithNotificationsMethod = MatchServiceMethods.matchesByCompetitionWithNotificationsMethod) == null) {
          MatchServiceMethods.matchesByCompetitionWithNotificationsMethod 
              = getMatchesByCompetitionWithNotificationsMethod 
              = io.grpc.MethodDescriptor.newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetMatchesByCompetitionWithNotifications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.CompetitionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.MatchesResponse.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetMatchesByCompetitionWithNotifications"))
              .build();
        }
      }
    }
    return getMatchesByCompetitionWithNotificationsMethod;
  }

  private static volatile io.grpc.MethodDescriptor matchesBySportWithNotificationsMethod;

  /**
   * Same double-checked pattern, for a server-streaming method taking MarketPageRequest.
   */
  public static io.grpc.MethodDescriptor getMatchesBySportWithNotificationsMethod() {
    io.grpc.MethodDescriptor getMatchesBySportWithNotificationsMethod;
    if ((getMatchesBySportWithNotificationsMethod = MatchServiceMethods.matchesBySportWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchesBySportWithNotificationsMethod = MatchServiceMethods.matchesBySportWithNotificationsMethod) == null) {
          MatchServiceMethods.matchesBySportWithNotificationsMethod 
              = getMatchesBySportWithNotificationsMethod 
              = io.grpc.MethodDescriptor.newBuilder()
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

  private static volatile io.grpc.MethodDescriptor matchCalendarWithNotificationsMethod;

  /**
   * Same double-checked pattern, for a server-streaming method taking Config2 and returning
   * Response.
   */
  public static io.grpc.MethodDescriptor getMatchCalendarWithNotificationsMethod() {
    io.grpc.MethodDescriptor getMatchCalendarWithNotificationsMethod;
    if ((getMatchCalendarWithNotificationsMethod = MatchServiceMethods.matchCalendarWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchCalendarWithNotificationsMethod = MatchServiceMethods.matchCalendarWithNotificationsMethod) == null) {
          MatchServiceMethods.matchCalendarWithNotificationsMethod 
              = getMatchCalendarWithNotificationsMethod 
              = io.grpc.MethodDescriptor.newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetMatchCalendarWithNotifications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.Config2.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.Response.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetMatchCalendarWithNotifications"))
              .build();
        }
      }
    }
    return getMatchCalendarWithNotificationsMethod;
  }

  private static volatile io.grpc.MethodDescriptor popularMatchesWithNotificationsMethod;

  /**
   * Same double-checked pattern, for a server-streaming method taking ClientInfo.
   */
  public static io.grpc.MethodDescriptor getPopularMatchesWithNotificationsMethod() {
    io.grpc.MethodDescriptor getPopularMatchesWithNotificationsMethod;
    if ((getPopularMatchesWithNotificationsMethod = MatchServiceMethods.popularMatchesWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getPopularMatchesWithNotificationsMethod = MatchServiceMethods.popularMatchesWithNotificationsMethod) == null) {
          MatchServiceMethods.popularMatchesWithNotificationsMethod 
              = getPopularMatchesWithNotificationsMethod 
              = io.grpc.MethodDescriptor.newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetPopularMatchesWithNotifications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.ClientInfo.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.AccessResponse2.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetPopularMatchesWithNotifications"))
              .build();
        }
      }
    }
    return getPopularMatchesWithNotificationsMethod;
  }

  private static volatile io.grpc.MethodDescriptor outrightMarketsWithNotificationsMethod;

  /**
   * Same double-checked pattern, for a server-streaming method taking CompetitionRequest2.
   */
  public static io.grpc.MethodDescriptor getOutrightMarketsWithNotificationsMethod() {
    io.grpc.MethodDescriptor getOutrightMarketsWithNotificationsMethod;
    if ((getOutrightMarketsWithNotificationsMethod = MatchServiceMethods.outrightMarketsWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getOutrightMarketsWithNotificationsMethod = MatchServiceMethods.outrightMarketsWithNotificationsMethod) == null) {
          MatchServiceMethods.outrightMarketsWithNotificationsMethod 
              = getOutrightMarketsWithNotificationsMethod 
              = io.grpc.MethodDescriptor.newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "offering.access.api.MatchService", "GetOutrightMarketsWithNotifications"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.CompetitionRequest2.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  AccessApiProto5.OfferingResponse2.getDefaultInstance()))
              .setSchemaDescriptor(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetOutrightMarketsWithNotifications"))
              .build();
        }
      }
    }
    return getOutrightMarketsWithNotificationsMethod;
  }

  private static volatile io.grpc.MethodDescriptor matchesByMultiCompetitionsMethod;

  /**
   * Same double-checked pattern, for a server-streaming method taking CompetitionSearchRequest.
   */
  public static io.grpc.MethodDescriptor getMatchesByMultiCompetitionsMethod() {
    io.grpc.MethodDescriptor getMatchesByMultiCompetitionsMethod;
    if ((getMatchesByMultiCompetitionsMethod = MatchServiceMethods.matchesByMultiCompetitionsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchesByMultiCompetitionsMethod = MatchServiceMethods.matchesByMultiCompetitionsMethod) == null) {
          MatchServiceMethods.matchesByMultiCompetitionsMethod 
              = getMatchesByMultiCompetitionsMethod 
              = io.grpc.MethodDescriptor.newBuilder()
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

  private static volatile io.grpc.MethodDescriptor liveCountMethod;

  /**
   * Same double-checked pattern. This is the only UNARY method here: one request yields one
   * TotalCountResponse rather than a stream.
   */
  public static io.grpc.MethodDescriptor getLiveCountMethod() {
    io.grpc.MethodDescriptor getLiveCountMethod;
    if ((getLiveCountMethod = MatchServiceMethods.liveCountMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getLiveCountMethod = MatchServiceMethods.liveCountMethod) == null) {
          MatchServiceMethods.liveCountMethod 
              = getLiveCountMethod 
              = io.grpc.MethodDescriptor.newBuilder()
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
    return getLiveCountMethod;
  }

  private static abstract class MatchServiceBaseDescriptorSupplier {
    MatchServiceBaseDescriptorSupplier() {}
  }

  // Schema descriptor attached to a method, identifying it by name.
  private static final class MatchServiceMethodDescriptorSupplier
      extends MatchServiceBaseDescriptorSupplier {
    private final String methodName;

    /**
     * One supplier per method, holding the same name string used for that method's descriptor.
     */
    MatchServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }
  }
}
