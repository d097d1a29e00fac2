/*
 * Reports consent as always granted and ignores every change and callback registration, so no
 * callback is ever invoked.
 */
package consent

import privacy.ConsentCallback
import privacy.ConsentState

internal class NoOpConsentManager : ConsentManager {

  override fun getConsent(): ConsentState {
    return ConsentState.GRANTED
  }

  override fun setConsent(consent: ConsentState) {
    // no-op
  }

  override fun addCallback(callback: ConsentCallback) {
    // no-op
  }

  override fun removeCallback(callback: ConsentCallback) {
    // no-op
  }

  override fun clear() {
    // no-op
  }
}
