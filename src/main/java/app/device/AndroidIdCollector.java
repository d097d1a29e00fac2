/*
 * Reports the device's Android ID and an emulator flag into the sink's map under AMID and SIM.
 */
package app.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class AndroidIdCollector implements DeviceInfoSource {
   @Override
   public String getKey() {
      return "993686";
   }

   @Override
   public void collect(Context context, DeviceInfoSink sink) {
      // Any failure reading the ID leaves it null, and AMID is still written with that null.
      String amid = null;
      try {
         amid = Settings.Secure.getString(context.getContentResolver(), "android_id");
      } catch (Throwable ignored) {
      }

      sink.map.put("AMID", amid);
      // "1" when the build product looks like an emulator image
      String sim = Build.PRODUCT.contains("sdk") ? "1" : "0";
      sink.map.put("SIM", sim);
   }
}
