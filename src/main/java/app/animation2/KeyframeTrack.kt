/*
 * Pairs a start and an end keyframe set and samples interpolated keyframes between them.
 * setKeyframes stores both sets and rebuilds the per-index frame maps, and sample interpolates
 * each paired frame at a position. It then hands the results to the end set's combine.
 */
package app.animation2

import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlinx.coroutines.ensureActive

class KeyframeTrack : KeyframeSampler {

    /**
     * A Frame with no end keyframe interpolates to null, so progress points that exist only in the
     * start set drop out of sampling.
     */
    private class Frame(val start: Keyframe?, private val end: Keyframe? = null) {
        fun interpolate(position: Float): Keyframe? = end?.interpolateFrom(start, position)
    }

    private var start: KeyframeSet? = null
    private var end: KeyframeSet? = null

    private var frames: List<Map<Float, Frame>> = emptyList()

    private fun buildFrames() {
        val list = mutableListOf<Map<Float, Frame>>()
        val size = max(start?.size ?: 0, end?.size ?: 0)
        for (i in 0 until size) {
            val map = buildMap {
                start?.getOrNull(i)?.forEach { (progress, keyframe) ->
                    put(progress, Frame(keyframe))
                }
                // End keyframes replace start-only entries at the same progress but keep that
                // start: start {0.5: A} and end {0.5: C, 1.0: D} give {0.5: A→C, 1.0: null→D}.
                end?.getOrNull(i)?.forEach { (progress, keyframe) ->
                    val startKeyframe = get(progress)?.start
                    put(progress, Frame(startKeyframe, keyframe))
                }
            }
            list.add(map)
        }
        frames = list.toList()
    }

    /**
     * Sets the start and end keyframe sets and links up their keyframes.
     */
    @Synchronized
    override fun setKeyframes(keyframe1: KeyframeSet?, keyframe2: KeyframeSet?) {
        start = keyframe1
        end = keyframe2
        buildFrames()
    }

    override suspend fun sample(position: Float): KeyframeSet? {
        val endKeyframe = end ?: return null
        val sampledFrames =
            frames.map {
                it.mapNotNull { (progress, frame) ->
                    coroutineContext.ensureActive()
                    frame.interpolate(position)?.let { progress to it }
                }.toMap().ifEmpty { null }
            }.filterNotNull()

        return endKeyframe.combine(sampledFrames, start, position)
    }
}
