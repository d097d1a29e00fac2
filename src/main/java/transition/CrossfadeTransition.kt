package transition

import b5.e_2
import b5.h_2
import b5.n_2
import transition.c_2
import transition.d_2

class CrossfadeTransition(
    private val target: d_2,
    private val request: h_2,
    val durationMillis: Int,
    val fadeStart: Boolean
) : c_2 {

    init {
        // Zero or a negative duration throws IllegalArgumentException at construction.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun a() {

        // The fifth argument is true for every request that isn't n_2, and for n_2 only when its
        // d() is false.
        val transitionArgs = y4.b_2(
            target.d(),
            request.a(),
            request.b().J(),
            durationMillis,
            request !is n_2 || !request.d(),
            fadeStart
        )


        // Only n_2 and e_2 requests reach the target; any other h_2 builds the arguments but calls
        // nothing.
        if(request is n_2){
            target.a(transitionArgs)
        } else if(request is e_2) {
            target.c(transitionArgs)
        }

    }

    class Factory(
        private val durationMillis: Int = 100,
        private val fadeStart: Boolean = false
    ) : c_2.a_2 {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun a(target: d_2, request: h_2): c_2 {
            // Only n_2 requests can crossfade; all others get the c_2.a_2.b transition.
            if (request !is n_2) return c_2.a_2.b.a(target, request)

            // If we're loading from a memory cache, don't animate the new image.
            return when (request.c()) {
                coil.decode.d_2.MEMORY_CACHE -> c_2.a_2.b.a(target, request)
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
