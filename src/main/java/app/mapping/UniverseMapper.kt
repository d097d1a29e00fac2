/*
 * Converts between Universe and ProductVertical one to one in both directions, matching CASINO,
 * POKER, SPORT and TURF by name. Both when expressions list every case with no else branch, so a
 * new constant on either type stops compiling until both mappings handle it.
 */
package app.mapping

import app.promotions.ProductVertical
import universe.Universe

class UniverseMapper {
    fun toCardUniverse(universe: Universe): ProductVertical {
        return when (universe) {
            Universe.CASINO -> ProductVertical.CASINO
            Universe.POKER -> ProductVertical.POKER
            Universe.SPORT -> ProductVertical.SPORT
            Universe.TURF -> ProductVertical.TURF
        }
    }

    fun toProductUniverse(universe: ProductVertical): Universe {
        return when (universe) {
            ProductVertical.CASINO -> Universe.CASINO
            ProductVertical.POKER -> Universe.POKER
            ProductVertical.SPORT -> Universe.SPORT
            ProductVertical.TURF -> Universe.TURF
        }
    }
}
