package testenv;

import android.content.ContentResolver;
import android.provider.Settings;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * Test environment (robolectric.properties names it): Robolectric's device has no ANDROID_ID, which a real device
 * always has, and the app's start reads it in the background (RoxIdentityStore). This device answers one; every
 * other secure setting is Robolectric's own.
 */
@Implements(Settings.Secure.class)
public class DeviceSecureSettings extends ShadowSettings.ShadowSecure {

    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? "robolectric0device" : value;
    }
}
