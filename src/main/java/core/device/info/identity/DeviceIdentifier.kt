package core.device.info.identity

import javax.inject.Inject

/**
 * The installation's device id as the legacy user API sends it (registration requests); it is
 * the app's device.DeviceIdentifier.
 */
class DeviceIdentifier @Inject constructor(private val identifier: device.DeviceIdentifier) {

    fun getDeviceId(): String = identifier.id
}
