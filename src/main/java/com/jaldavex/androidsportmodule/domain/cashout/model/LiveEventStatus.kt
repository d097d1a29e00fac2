/*
 * Ties each live event status to a fixed integer code; the codes are not consecutive.
 */
package com.jaldavex.androidsportmodule.domain.cashout.model

enum class LiveEventStatus(val status: Int) {
    WORKING (0),
    OPEN(2),
    SUSPENDED(3),
    CLOSED(5),
    VOID(8),
    ENDED(9);
}
