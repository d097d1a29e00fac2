/*
 * Converts the promotions OptInMode enum into the challenges OptinType enum, mapping each constant
 * to the one with the same name.
 */
package app.mapping

import app.challenges.OptinType
import app.promotions.OptInMode

class OptinTypeMapper() {
    fun map(optinTypeDto: OptInMode): OptinType {
        // No else branch: a new OptInMode constant breaks compilation until it is mapped.
        return when (optinTypeDto) {
            OptInMode.NO_OPTIN -> OptinType.NO_OPTIN
            OptInMode.OPTIN_ONLY -> OptinType.OPTIN_ONLY
            OptInMode.OPTIN_OPTOUT -> OptinType.OPTIN_OPTOUT
            OptInMode.OPTIN_OR_DECLINED -> OptinType.OPTIN_OR_DECLINED
        }
    }
}
