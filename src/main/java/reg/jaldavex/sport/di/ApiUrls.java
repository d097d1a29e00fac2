package reg.jaldavex.sport.di;

/**
 * All members are static, and the private constructor keeps apiUrl the only instance. Every getter
 * except getDamUrl and getContentPath returns overrideBaseUrl whenever it is non-null, which points every other
 * endpoint at that one value. It is set by the system property stub.server ("127.0.0.1:PORT", the
 * backend's stand-in in stubs/server) and is null without it.
 */
public final class ApiUrls {
  public static final ApiUrls apiUrl = new ApiUrls();

  private static String overrideBaseUrl = System.getProperty("stub.server") != null ? "http://" + System.getProperty("stub.server") + "/" : null;

  private ApiUrls() {
  }

  public static final int DEFAULT_TIMEOUT = 8;

  public static final String getApiUrl() {
    return overrideBaseUrl != null ? overrideBaseUrl : "https://betting.acmemedia.example/api/";
  }

  public static final String getDamUrl() {
    return "https://dam.acmemedia.example/";
  }

  public static final String getWebUrl() {
    return overrideBaseUrl != null ? overrideBaseUrl : "https://m.acme.example/";
  }

  public static final String getHealthUrl() {
    return overrideBaseUrl != null ? overrideBaseUrl : "https://health.cdn.acmemedia.example/";
  }

  public static final String getFallbackApiUrl() {
    return overrideBaseUrl != null ? overrideBaseUrl : "https://apif.acmemedia.example/api/";
  }

  /**
   * A relative path with no scheme or host, unlike the absolute URLs around it: the override, a base
   * URL, does not replace it.
   */
  public static final String getContentPath() {
    return "content/spo_XSELLand";
  }

  public static final String getLiveStreamUrl() {
    return overrideBaseUrl != null ? overrideBaseUrl : "https://api.livestreaming.imgarena.com/api/v2/";
  }

  public static final String getVirtualsUrl() {
    return overrideBaseUrl != null ? overrideBaseUrl : "https://s5.sir.sportradar.com/acmedevvirtuals/";
  }

  public static final String getWidgetHostUrl() {
    return overrideBaseUrl != null ? overrideBaseUrl : "https://m.acme.example/";
  }

  public static final String getWidgetUrl() {
    return overrideBaseUrl != null ? overrideBaseUrl : "https://m.acme.example/widget/";
  }
}
