package galsavex

import betting4.Decimal

/** A selection's odds as the slip holds them. */
fun toOdds(odds: Double): Decimal = Decimal(odds)
