package analytics7

/** An event in the form a tracker posts it; trackers log it through its toString. */
interface Loggable
