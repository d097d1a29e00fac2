/*
 * Mutable pair of x and y scale factors, defaulting to 1 by 1 (no scaling) and printed as "XxY",
 * for example "2.0x0.5".
 */
package app.animation3;

public class ScaleFactor {

    private float scaleY;
    private float scaleX;

    public ScaleFactor(float x, float y) {
        this.scaleX = x;
        this.scaleY = y;
    }

    public ScaleFactor() {
        this(1, 1);
    }

    /**
     * Exact float comparison, so values reached through different arithmetic may not match.
     */
    public boolean scaleEquals(float scaleX, float scaleY) {
        return this.scaleX == scaleX && this.scaleY == scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public String toString() {
        return getScaleX() + "x" + getScaleY();
    }

}
