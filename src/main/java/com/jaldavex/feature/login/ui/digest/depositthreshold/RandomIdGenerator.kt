/*
 * Builds ids as prefix, a hyphen only when the prefix is non-empty, then a random Int, which may
 * be negative.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import kotlin.random.Random

class RandomIdGenerator {

    fun generateId(prefix: String): String {
        return buildString {
            append(prefix)
            if (prefix.isNotEmpty()) {
                append('-')
            }
            append(Random.nextInt())
        }
    }
}
