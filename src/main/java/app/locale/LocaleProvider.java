package app.locale;

import android.content.Context;

import java.util.Locale;

import javax.inject.Inject;

/** The locale the app's texts and numbers are shown in: the first locale of the app's configuration. */
public class LocaleProvider {

    private final Context context;

    @Inject
    public LocaleProvider(Context context) {
        this.context = context;
    }

    public Locale getLocale() {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
