/*
 * Passes an identifier straight through to the store's observe.
 */
package challenge.state

import datasource.ReactiveStore

class ChallengeReader(
    private val repository: ReactiveStore
) {

    fun observeChallenge(identifier: String) = repository.observe(identifier)
}
