package belvevel

/** The MyCombi event under the name its observe use case gives it; the same class. */
typealias PellaDex = PellaDexEvent
