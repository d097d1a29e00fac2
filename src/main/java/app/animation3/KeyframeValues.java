/*
 * Mutable holder for one interpolation query: a keyframe's frames, values and progress bounds plus
 * the current progress. set overwrites all seven fields at once and returns this, so one instance
 * can be reused for every query instead of allocating a new one.
 */
package app.animation3;

public class KeyframeValues<T> {

    private float startFrame;
    private float endFrame;
    private T startValue;
    private T endValue;
    private float startProgress;
    private float endProgress;
    private float progress;

    public float getStartFrame() {
        return startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public T getStartValue() {
        return startValue;
    }

    public T getEndValue() {
        return endValue;
    }

    public float getStartProgress() {
        return startProgress;
    }

    public float getEndProgress() {
        return endProgress;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Returns this unparameterized, so chained calls see KeyframeValues without T.
     */
    public KeyframeValues set(float startFrame, float endFrame, T startValue, T endValue, float startProgress, float endProgress, float progress) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
        this.progress = progress;
        return this;
    }
}
