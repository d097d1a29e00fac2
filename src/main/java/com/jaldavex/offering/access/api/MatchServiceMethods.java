package com.jaldavex.offering.access.api;

/**
 * Lazily created gRPC method descriptors of offering.access.api.MatchService.
 */
public abstract class MatchServiceMethods {

  /**
   * Written once under the class lock and read without it. Volatile makes the fully built value
   * visible to threads that skip the lock.
   */
  private static volatile sp0.t0_2 matchWithNotificationMethod;

  /**
   * Lazy, double-checked creation. The first caller builds the value, and every later caller gets
   * that same instance without taking the lock. Concurrent first calls still build it only once.
   */
  public static sp0.t0_2 getMatchWithNotificationMethod() {
    sp0.t0_2 getMatchWithNotificationMethod;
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
              = sp0.t0_2.g()
              .g(sp0.t0_2.d_2.SERVER_STREAMING)
              .b(sp0.t0_2.b(
                  "offering.access.api.MatchService", "GetMatchWithNotification"))
              .e(true)
              .c(xp0.a_2.a(
                  AccessApiProto5.MatchRequest.getDefaultInstance()))
              .d(xp0.a_2.a(
                  AccessApiProto5.MatchResponse.getDefaultInstance()))
              .f(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetMatchWithNotification"))
              .a();
        }
      }
    }
    return getMatchWithNotificationMethod;
  }

  private static volatile sp0.t0_2 matchesByCompetitionWithNotificationsMethod;

  /**
   * Same double-checked pattern, for a server-streaming method taking CompetitionRequest and
   * returning MatchesResponse.
   */
  public static sp0.t0_2 getMatchesByCompetitionWithNotificationsMethod() {
    sp0.t0_2 getMatchesByCompetitionWithNotificationsMethod;
    if ((getMatchesByCompetitionWithNotificationsMethod = MatchServiceMethods.matchesByCompetitionWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchesByCompetitionWithNotificationsMethod = MatchServiceMethods.matchesByCompetitionWithNotificationsMethod) == null) {
          MatchServiceMethods.matchesByCompetitionWithNotificationsMethod 
              = getMatchesByCompetitionWithNotificationsMethod 
              = sp0.t0_2.g()
              .g(sp0.t0_2.d_2.SERVER_STREAMING)
              .b(sp0.t0_2.b(
                  "offering.access.api.MatchService", "GetMatchesByCompetitionWithNotifications"))
              .e(true)
              .c(xp0.a_2.a(
                  AccessApiProto5.CompetitionRequest.getDefaultInstance()))
              .d(xp0.a_2.a(
                  AccessApiProto5.MatchesResponse.getDefaultInstance()))
              .f(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetMatchesByCompetitionWithNotifications"))
              .a();
        }
      }
    }
    return getMatchesByCompetitionWithNotificationsMethod;
  }

  private static volatile sp0.t0_2 matchesBySportWithNotificationsMethod;

  /**
   * Same double-checked pattern, for a server-streaming method taking MarketPageRequest.
   */
  public static sp0.t0_2 getMatchesBySportWithNotificationsMethod() {
    sp0.t0_2 getMatchesBySportWithNotificationsMethod;
    if ((getMatchesBySportWithNotificationsMethod = MatchServiceMethods.matchesBySportWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchesBySportWithNotificationsMethod = MatchServiceMethods.matchesBySportWithNotificationsMethod) == null) {
          MatchServiceMethods.matchesBySportWithNotificationsMethod 
              = getMatchesBySportWithNotificationsMethod 
              = sp0.t0_2.g()
              .g(sp0.t0_2.d_2.SERVER_STREAMING)
              .b(sp0.t0_2.b(
                  "offering.access.api.MatchService", "GetMatchesBySportWithNotifications"))
              .e(true)
              .c(xp0.a_2.a(
                  AccessApiProto5.MarketPageRequest.getDefaultInstance()))
              .d(xp0.a_2.a(
                  AccessApiProto5.AccessResponse.getDefaultInstance()))
              .f(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetMatchesBySportWithNotifications"))
              .a();
        }
      }
    }
    return getMatchesBySportWithNotificationsMethod;
  }

  private static volatile sp0.t0_2 matchCalendarWithNotificationsMethod;

  /**
   * Same double-checked pattern, for a server-streaming method taking Config2 and returning
   * Response.
   */
  public static sp0.t0_2 getMatchCalendarWithNotificationsMethod() {
    sp0.t0_2 getMatchCalendarWithNotificationsMethod;
    if ((getMatchCalendarWithNotificationsMethod = MatchServiceMethods.matchCalendarWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchCalendarWithNotificationsMethod = MatchServiceMethods.matchCalendarWithNotificationsMethod) == null) {
          MatchServiceMethods.matchCalendarWithNotificationsMethod 
              = getMatchCalendarWithNotificationsMethod 
              = sp0.t0_2.g()
              .g(sp0.t0_2.d_2.SERVER_STREAMING)
              .b(sp0.t0_2.b(
                  "offering.access.api.MatchService", "GetMatchCalendarWithNotifications"))
              .e(true)
              .c(xp0.a_2.a(
                  AccessApiProto5.Config2.getDefaultInstance()))
              .d(xp0.a_2.a(
                  AccessApiProto5.Response.getDefaultInstance()))
              .f(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetMatchCalendarWithNotifications"))
              .a();
        }
      }
    }
    return getMatchCalendarWithNotificationsMethod;
  }

  private static volatile sp0.t0_2 popularMatchesWithNotificationsMethod;

  /**
   * Same double-checked pattern, for a server-streaming method taking ClientInfo.
   */
  public static sp0.t0_2 getPopularMatchesWithNotificationsMethod() {
    sp0.t0_2 getPopularMatchesWithNotificationsMethod;
    if ((getPopularMatchesWithNotificationsMethod = MatchServiceMethods.popularMatchesWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getPopularMatchesWithNotificationsMethod = MatchServiceMethods.popularMatchesWithNotificationsMethod) == null) {
          MatchServiceMethods.popularMatchesWithNotificationsMethod 
              = getPopularMatchesWithNotificationsMethod 
              = sp0.t0_2.g()
              .g(sp0.t0_2.d_2.SERVER_STREAMING)
              .b(sp0.t0_2.b(
                  "offering.access.api.MatchService", "GetPopularMatchesWithNotifications"))
              .e(true)
              .c(xp0.a_2.a(
                  AccessApiProto5.ClientInfo.getDefaultInstance()))
              .d(xp0.a_2.a(
                  AccessApiProto5.AccessResponse2.getDefaultInstance()))
              .f(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetPopularMatchesWithNotifications"))
              .a();
        }
      }
    }
    return getPopularMatchesWithNotificationsMethod;
  }

  private static volatile sp0.t0_2 outrightMarketsWithNotificationsMethod;

  /**
   * Same double-checked pattern, for a server-streaming method taking CompetitionRequest2.
   */
  public static sp0.t0_2 getOutrightMarketsWithNotificationsMethod() {
    sp0.t0_2 getOutrightMarketsWithNotificationsMethod;
    if ((getOutrightMarketsWithNotificationsMethod = MatchServiceMethods.outrightMarketsWithNotificationsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getOutrightMarketsWithNotificationsMethod = MatchServiceMethods.outrightMarketsWithNotificationsMethod) == null) {
          MatchServiceMethods.outrightMarketsWithNotificationsMethod 
              = getOutrightMarketsWithNotificationsMethod 
              = sp0.t0_2.g()
              .g(sp0.t0_2.d_2.SERVER_STREAMING)
              .b(sp0.t0_2.b(
                  "offering.access.api.MatchService", "GetOutrightMarketsWithNotifications"))
              .e(true)
              .c(xp0.a_2.a(
                  AccessApiProto5.CompetitionRequest2.getDefaultInstance()))
              .d(xp0.a_2.a(
                  AccessApiProto5.OfferingResponse2.getDefaultInstance()))
              .f(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetOutrightMarketsWithNotifications"))
              .a();
        }
      }
    }
    return getOutrightMarketsWithNotificationsMethod;
  }

  private static volatile sp0.t0_2 matchesByMultiCompetitionsMethod;

  /**
   * Same double-checked pattern, for a server-streaming method taking CompetitionSearchRequest.
   */
  public static sp0.t0_2 getMatchesByMultiCompetitionsMethod() {
    sp0.t0_2 getMatchesByMultiCompetitionsMethod;
    if ((getMatchesByMultiCompetitionsMethod = MatchServiceMethods.matchesByMultiCompetitionsMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getMatchesByMultiCompetitionsMethod = MatchServiceMethods.matchesByMultiCompetitionsMethod) == null) {
          MatchServiceMethods.matchesByMultiCompetitionsMethod 
              = getMatchesByMultiCompetitionsMethod 
              = sp0.t0_2.g()
              .g(sp0.t0_2.d_2.SERVER_STREAMING)
              .b(sp0.t0_2.b(
                  "offering.access.api.MatchService", "GetMatchesByMultiCompetitions"))
              .e(true)
              .c(xp0.a_2.a(
                  AccessApiProto5.CompetitionSearchRequest.getDefaultInstance()))
              .d(xp0.a_2.a(
                  AccessApiProto5.OfferingResponse.getDefaultInstance()))
              .f(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetMatchesByMultiCompetitions"))
              .a();
        }
      }
    }
    return getMatchesByMultiCompetitionsMethod;
  }

  private static volatile sp0.t0_2 liveCountMethod;

  /**
   * Same double-checked pattern. This is the only UNARY method here: one request yields one
   * TotalCountResponse rather than a stream.
   */
  public static sp0.t0_2 getLiveCountMethod() {
    sp0.t0_2 getLiveCountMethod;
    if ((getLiveCountMethod = MatchServiceMethods.liveCountMethod) == null) {
      synchronized (MatchServiceMethods.class) {
        if ((getLiveCountMethod = MatchServiceMethods.liveCountMethod) == null) {
          MatchServiceMethods.liveCountMethod 
              = getLiveCountMethod 
              = sp0.t0_2.g()
              .g(sp0.t0_2.d_2.UNARY)
              .b(sp0.t0_2.b(
                  "offering.access.api.MatchService", "GetLiveCount"))
              .e(true)
              .c(xp0.a_2.a(
                  com.google.protobuf.r_2.t0()))
              .d(xp0.a_2.a(
                  AccessApiProto5.TotalCountResponse.getDefaultInstance()))
              .f(new MatchServiceMethods.MatchServiceMethodDescriptorSupplier("GetLiveCount"))
              .a();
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
