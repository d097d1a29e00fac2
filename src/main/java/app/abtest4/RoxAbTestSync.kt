/*
 * Sends the known A/B test definitions to Rox and stores the experiences Rox returns. sync wraps
 * the work in a Single. syncAbTests maps each definition to a RoxAbTest carrying its default
 * experience and hands the list to rox.loadAbTests. The callback turns the returned tests into
 * repository updates, saves them and then completes the Single. If Rox is not initialized, the
 * error is logged and passed on to the subscriber.
 */
package app.abtest4

import app.abtest1.AbTestProvider
import app.abtest2.AbTestDefinition
import app.abtest3.AbTestRepository
import app.rox.RoxAbTest
import com.jaldavex.rox.RoxManager
import com.jaldavex.rox.exception.RoxNotInitializedException
import io.reactivex.Single
import io.reactivex.SingleEmitter
import timber.log.Timber

class RoxAbTestSync(
    private val abTestRepository: AbTestRepository,
    private val abTestProvider: AbTestProvider,
    private val rox: RoxManager
) {

    /**
     * The work starts only on subscription and runs on the io scheduler.
     */
    fun sync(): Single<Unit> = Single.create(this::syncAbTests)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())

    private fun syncAbTests(emitter: SingleEmitter<Unit>) {
        try {
            rox.loadAbTests(
                abTestProvider.get()
                    .map { it.toRoxAbTestDefinition() }
            ) { roxAbTests -> onRoxAbTestsLoaded(emitter, roxAbTests) }
        } catch (exception: RoxNotInitializedException) {
            Timber.e(exception)
            emitter.onError(exception)
        }
    }

    private fun onRoxAbTestsLoaded(
        emitter: SingleEmitter<Unit>,
        roxAbTests: List<RoxAbTest>
    ) {
        roxAbTests
            .map { roxAbTest ->
                AbTestRepository.AbTestUpdate(roxAbTest.name, roxAbTest.experience)
            }
            .also(abTestRepository::saveAbTests)

        // Success is emitted only after saveAbTests has been called, so if saving throws,
        // onSuccess is never reached.
        emitter.onSuccess(Unit)
    }
}

// The default experience is the one Rox falls back to when it assigns none.
private fun AbTestDefinition.toRoxAbTestDefinition() = RoxAbTest(name, defaultExperience.name)
