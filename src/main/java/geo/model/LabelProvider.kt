package geo.model

/** A value a picker lists under a text: the country or district name. */
interface LabelProvider {
    val label: String
}
