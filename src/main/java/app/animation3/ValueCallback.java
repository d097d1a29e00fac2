/*
 * Supplies a value for an animated property on each frame query: getValueAt packs its arguments
 * into one reused KeyframeValues and passes it to getValue, which returns the fixed value unless a
 * subclass overrides it.
 */
package app.animation3;

import keyframe.Animation;

import org.jetbrains.annotations.Nullable;

public class ValueCallback<T> {
    /**
     * Reused on every call, so overrides should not keep the frame info beyond getValue.
     */
    private final KeyframeValues keyframeValues = new KeyframeValues();
    private Animation animation;
    @Nullable protected T value = null;

    public ValueCallback() {}

    public ValueCallback(@Nullable T value) {
        this.value = value;
    }

    @Nullable
    public T getValue(KeyframeValues frameInfo) {
        return value;
    }

    public final Object getValueAt(float startFrame, float endFrame, Object startValue, Object endValue, float startProgress, float endProgress, float progress) {
        return getValue(keyframeValues.set(startFrame, endFrame, startValue, endValue, startProgress, endProgress, progress));
    }

    public final void setAnimation(Animation animation) {
        this.animation = animation;
    }
}
