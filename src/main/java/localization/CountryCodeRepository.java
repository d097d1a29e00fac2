package localization;

/** The country code the app sends to the back end: a chosen one, else the app's default. */
public interface CountryCodeRepository {

    String getCountryCode();

    /** Chooses the country; null goes back to the default. */
    void setCountryCode(String countryCode);

    void clear();
}
