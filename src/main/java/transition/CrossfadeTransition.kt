package transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.transition.Transition
import coil.transition.TransitionTarget

class CrossfadeTransition(
    private val target: TransitionTarget,
    private val request: ImageResult,
    val durationMillis: Int,
    val fadeStart: Boolean
) : Transition {

    init {
        // Zero or a negative duration throws IllegalArgumentException at construction.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {

        // The fifth argument is true for every request that isn't SuccessResult, and for SuccessResult only when its
        // isPlaceholderCached is false.
        val transitionArgs = coil.drawable.CrossfadeDrawable(
            target.drawable,
            request.drawable,
            request.request.scale,
            durationMillis,
            request !is SuccessResult || !request.isPlaceholderCached,
            fadeStart
        )


        // Only SuccessResult and ErrorResult requests reach the target; any other ImageResult builds the arguments but calls
        // nothing.
        if(request is SuccessResult){
            target.onSuccess(transitionArgs)
        } else if(request is ErrorResult) {
            target.onError(transitionArgs)
        }

    }

    class Factory(
        private val durationMillis: Int = 100,
        private val fadeStart: Boolean = false
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, request: ImageResult): Transition {
            // Only SuccessResult requests can crossfade; all others get the Transition.Factory.NONE transition.
            if (request !is SuccessResult) return Transition.Factory.NONE.create(target, request)

            // If we're loading from a memory cache, don't animate the new image.
            return when (request.dataSource) {
                coil.decode.DataSource.MEMORY_CACHE -> Transition.Factory.NONE.create(target, request)
                else -> CrossfadeTransition(target, request, durationMillis, fadeStart)
            }
        }

        override fun equals(other: Any?) =
            other is Factory && durationMillis == other.durationMillis && fadeStart == other.fadeStart

        /**
         * Both fields feed the hash to match equals, e.g. 100 and false give 100 * 31 + 1237 =
         * 4337.
         */
        override fun hashCode() = durationMillis * 31 + fadeStart.hashCode()
    }
}
