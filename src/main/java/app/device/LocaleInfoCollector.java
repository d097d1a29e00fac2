package app.device;

import android.content.Context;

import java.util.Currency;
import java.util.Locale;
import java.util.TimeZone;

public class LocaleInfoCollector implements DeviceInfoSource {
   @Override
   public String getKey() {
      return "5f1fa4";
   }

   @Override
   public void collect(Context context, DeviceInfoSink sink) {
      String tz = TimeZone.getDefault().getID();
      sink.map.put("TZ", tz);
      // Locale.toString gives forms like "en_US" or just "en".
      String lang = Locale.getDefault().toString();
      sink.map.put("LANG", lang);
      // Currency.getInstance throws when the default locale has no country (e.g. "en"); in
      // that case CURR is left out.
      try {
         String curr = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
         sink.map.put("CURR", curr);
      } catch (IllegalArgumentException e) {
         // No country in the default locale, so no currency to report.
      }
   }
}
