package testenv;

import android.net.NetworkCapabilities;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Test environment (robolectric.properties names it): Robolectric's networks report no internet capability, which a
 * phone online has and the launcher checks before it hands over. This device's networks reach the internet; their
 * other capabilities are Robolectric's own.
 */
@Implements(NetworkCapabilities.class)
public class DeviceNetwork extends ShadowNetworkCapabilities {

    @RealObject
    private NetworkCapabilities capabilities;

    @Implementation
    protected boolean hasCapability(int capability) {
        return capability == NetworkCapabilities.NET_CAPABILITY_INTERNET
                || reflector(Capabilities.class, capabilities).hasCapability(capability);
    }

    @ForType(NetworkCapabilities.class)
    interface Capabilities {
        @Direct
        boolean hasCapability(int capability);
    }
}
