// Stand-in for the Restring library (dev.b3nedikt.restring, not served by any registry), written from the app's calls:
// the plural categories that a quantity string holds one text for.
package dev.b3nedikt.restring

enum class PluralKeyword { ZERO, ONE, TWO, FEW, MANY, OTHER }
