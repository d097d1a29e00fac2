/*
 * Sets AGOAT and AMONK flags in the sink's map from two Android user-mode checks.
 */
package app.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.UserManager;

public class UserModeCollector implements DeviceInfoSource {
   @Override
   public String getKey() {
      return "65dcaa";
   }

   @Override
   public void collect(Context context, DeviceInfoSink sink) {
      // Each key is written, as "1", only when its check is true; a false check leaves the key
      // absent rather than writing "0".
      if (((UserManager)context.getSystemService("user")).isUserAGoat()) {
         sink.map.put("AGOAT", "1");
      }

      if (ActivityManager.isUserAMonkey()) {
         sink.map.put("AMONK", "1");
      }
   }
}
