package galsavex

/** The event of a slip selection, under the name the bet builder gives it; the same class. */
typealias SelectionEvent = betting4.Event
