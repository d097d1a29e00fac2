/*
 * Holds the current consent state and calls each registered callback with the old and new state
 * whenever setConsent stores a different instance. Changes to the state and to the callback list
 * are synchronized on the manager, and getConsent reads the volatile field without locking.
 */
package consent

import java.util.LinkedList
import kotlin.jvm.Synchronized
import kotlin.jvm.Volatile
import privacy.ConsentCallback
import privacy.ConsentState

internal class DefaultConsentManager(
  @Volatile
  private var consent: ConsentState
) : ConsentManager {

  private val callbacks = LinkedList<ConsentCallback>()

  override fun getConsent(): ConsentState {
    return consent
  }

  @Synchronized
  override fun setConsent(consent: ConsentState) {
    // Compares by identity, so passing the instance already held returns early and notifies
    // nobody.
    if (consent === this.consent) {
      return
    }
    val previous = this.consent
    this.consent = consent
    notifyConsentChanged(previous, consent)
  }

  @Synchronized
  override fun addCallback(callback: ConsentCallback) {
    callbacks.add(callback)
  }

  @Synchronized
  override fun removeCallback(callback: ConsentCallback) {
    callbacks.remove(callback)
  }

  @Synchronized
  override fun clear() {
    callbacks.clear()
  }

  private fun notifyConsentChanged(previous: ConsentState, consent: ConsentState) {
    // Loops over a copy, so a callback that adds or removes callbacks during notification does not
    // disturb this loop.
    val iterator = callbacks.toList().iterator()
    while (iterator.hasNext()) {
      val callback = iterator.next()
      callback.onConsentChanged(previous, consent)
    }
  }
}
