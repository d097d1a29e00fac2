package localization;

/** The site (market) code the app sends to the back end: a chosen one, else the app's default. */
public interface SiteCodeRepository {

    String getSiteCode();

    /** Chooses the site; null goes back to the default. */
    void setSiteCode(String siteCode);

    void clear();
}
