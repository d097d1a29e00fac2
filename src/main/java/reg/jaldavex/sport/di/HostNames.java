package reg.jaldavex.sport.di;

public final class HostNames {
  public static final HostNames INSTANCE = new HostNames();

  // The system property stub.server ("127.0.0.1:PORT", the backend's stand-in in stubs/server), else null.
  private static String overrideHost = System.getProperty("stub.server");

  private HostNames() {
  }

  public static final int DEFAULT_VALUE = 8;

  /**
   * Both getters return overrideHost when it is non-null. The values are bare host names with no
   * scheme or path.
   */
  public static final String getGordonHost() {
    return overrideHost != null ? overrideHost : "gordon.acmemedia.example";
  }

  public static final String getOfferingHost() {
    return overrideHost != null ? overrideHost : "offering.acmemedia.example";
  }
}
