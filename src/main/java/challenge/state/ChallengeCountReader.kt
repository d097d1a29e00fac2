/*
 * Passes an identifier and count straight to the store's observeWithLimit.
 */
package challenge.state

import datasource.ReactiveStore

class ChallengeCountReader(
    private val repository: ReactiveStore
) {

    fun observeCount(identifier: String, count: Int) = repository.observeWithLimit(identifier, count)
}
