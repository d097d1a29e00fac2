/*
 * Hands out the repository's brimetoStream unchanged to whoever holds this source.
 */
package brimeto

import swizzlingdata.BrimetoRepository

class BrimetoSource(
    private val brimetoRepository: BrimetoRepository
) {
    fun getBrimetoStream() = brimetoRepository.brimetoStream
}
