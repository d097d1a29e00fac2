/*
 * Holds one segment of an animation: start and end values placed at start and end frames, plus
 * either one interpolator or separate x and y interpolators. Progress bounds are computed lazily
 * from the owning composition's start frame and frame count, then cached, and containsProgress
 * treats them as a half-open range. Typed getters cache the values unboxed as float or int, with
 * sentinel values marking an empty cache. Keyframes without a composition span progress 0 to 1.
 */
package app.animation3;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.LottieComposition;

import org.jetbrains.annotations.Nullable;

/**
 * A keyframe: start and end values, start and end frames and interpolators.
 *
 * @param <T> type of the keyframe's values
 */
public class Keyframe<T> {

    /**
     * Null only for keyframes built without a composition; the progress getters then return a
     * fixed 0 and 1.
     */
    @Nullable
    private final LottieComposition composition;

    public Keyframe(LottieComposition composition, T startValue, T endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, T startValue, T endValue, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    protected Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator,
                       @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator,
                       float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Holds one value for the whole animation: endValue is the same object and progress spans 0 to
     * 1.
     */
    public Keyframe(T startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        // Float.MIN_VALUE is the smallest positive float, not the most negative, so this frame
        // range starts just above zero.
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    private Keyframe(T startValue, T endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float startFrame;

    /**
     * Not final, but getEndProgress reads it only until its result is cached.
     */
    @Nullable
    public Float endFrame;

    public final Interpolator interpolator;

    @Nullable
    public final Interpolator xInterpolator;

    @Nullable
    public final Interpolator yInterpolator;

    public final T startValue;

    @Nullable public T endValue;

    // Float.MIN_VALUE marks a progress value that is not computed yet.
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    public PointF pathCp1 = null;
    public PointF pathCp2 = null;

    // Sentinels marking cached values that are not read from startValue/endValue yet.
    private float startFloat = -3.9876458E06F;
    private float endFloat = -3.9876458E06F;

    private int startInt = 784923401;
    private int endInt = 784923401;

    /**
     * Start is inclusive and end exclusive, so a progress on the boundary between two adjacent
     * keyframes belongs to the later one.
     */
    public boolean containsProgress(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: startFrame 30, composition start frame 0 and 120 duration frames give 0.25.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // A null endFrame makes the keyframe run to progress 1.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Example: frames 30 to 60 over 120 duration frames add 0.25 to a start progress
                // of 0.25, giving 0.5.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = getStartProgress() + durationProgress;
            }
        }
        return this.endProgress;
    }

    public float getStartFloat() {
        // The sentinel marks an empty cache; the cast throws ClassCastException if T is not Float,
        // and NullPointerException when unboxing null.
        if (startFloat == -3.9876458E06F) {
            startFloat = (Float) startValue;
        }
        return startFloat;
    }

    public float getEndFloat() {
        if (endFloat == -3.9876458E06F) {
            endFloat = (Float) endValue;
        }
        return endFloat;
    }

    public int getStartInt() {
        // Same caching as the float getters; a real value equal to the sentinel is simply re-read
        // on each call and is still returned correctly.
        if (startInt == 784923401) {
            startInt = (Integer) startValue;
        }
        return startInt;
    }

    public int getEndInt() {
        if (endInt == 784923401) {
            endInt = (Integer) endValue;
        }
        return endInt;
    }

    public boolean hasNoInterpolator() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }

    /**
     * Builds a keyframe without a composition from the given values; none of the receiver's own
     * fields are used.
     */
    public Keyframe<T> createKeyframe(T startValue, T endValue) {
        return new Keyframe<>(startValue, endValue);
    }
}
