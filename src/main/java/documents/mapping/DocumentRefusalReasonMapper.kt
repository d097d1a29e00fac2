package documents.mapping

import refusalreason.RefusalReason

/** Reads the documents API's refusal_reason (its constant name, any case); none or an unknown one gives null. */
class DocumentRefusalReasonMapper {
    fun map(refusalReason: String?): RefusalReason? =
        RefusalReason.entries.firstOrNull { it.name.equals(refusalReason, ignoreCase = true) }
}
