package localization;

/** The language the app asks the back end for: a chosen one, else the app's default. */
public interface LanguageCodeRepository {

    String getLanguageCode();

    /** Chooses the language; null goes back to the default. */
    void setLanguageCode(String languageCode);

    void clear();
}
