package belmevel

/** Which list of a market a row or expand state belongs to, under the converter's name; the same enum. */
typealias BelmeVelPosition = MarketExpandType
