/*
 * Supplies a fixed list of four MappedEvent entries, each pairing an IBAN event key with a lambda
 * that calls the matching IbanStates.instance method.
 */
package selnevia

import app.analytics.EventMappingSource
import events.MappedEvent

class IbanStatusItems : EventMappingSource {
  private val items = listOf(
    MappedEvent("ibanError") { IbanStates.instance.error()},
    MappedEvent("ibanOcr") { IbanStates.instance.ocr()},
    MappedEvent("ibanSuccess") { IbanStates.instance.success() },
    MappedEvent("ibanSkipped") { IbanStates.instance.skipped() }
  )

  override fun transforms(): List<MappedEvent> = items
}
