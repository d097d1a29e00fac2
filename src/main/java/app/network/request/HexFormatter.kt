/*
 * Renders a BigIntegerIdentifier payload's value in hex, zero-padded to at least 32 characters;
 * any other payload gives an empty string.
 */
package app.network.request

import app.identifier.BigIntegerIdentifier
import tracing.Payload

fun Payload.toHex32(): String =
    (this as? BigIntegerIdentifier)
        ?.value
        ?.toString(16)
        ?.padStart(32, '0')
        .orEmpty()
