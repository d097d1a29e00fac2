package geo.model

/** A place the address autocomplete proposes, listed under its label. */
interface GeoPrediction : LabelProvider {
    /** True when the label is the typed text itself (case ignored): nothing left to propose. */
    fun matchesLabel(query: String): Boolean = label.equals(query, ignoreCase = true)
}
