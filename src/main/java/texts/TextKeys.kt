package texts

import reg.jaldavex.sport.R

/** String resources of the bet builder's market list. */
object TextKeys {
    /** The subtitle of a market whose selections are all suspended. */
    val DEFAULT = R.string.allSelectionsSuspended
}
