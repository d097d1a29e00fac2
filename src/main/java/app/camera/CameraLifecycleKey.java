/*
 * Value key that pairs a lifecycle owner with a camera id for CameraStore. Both parts must be
 * non-null, and equality and hashing depend on exactly these two parts.
 */
package app.camera;

import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.lifecycle.LifecycleOwner;

final class CameraLifecycleKey extends CameraStore.CameraStoreKey {
    private final LifecycleOwner lifecycleOwner;
    private final CameraUseCaseAdapter.CameraId cameraId;

    /**
     * The null owner is checked before the null camera id, so when both are null the message names
     * lifecycleOwner.
     */
    CameraLifecycleKey(LifecycleOwner lifecycleOwner, CameraUseCaseAdapter.CameraId cameraId) {
        if (lifecycleOwner == null) {
            throw new NullPointerException("Null lifecycleOwner");
        } else {
            this.lifecycleOwner = lifecycleOwner;
            if (cameraId == null) {
                throw new NullPointerException("Null cameraId");
            } else {
                this.cameraId = cameraId;
            }
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    @Override
    public CameraUseCaseAdapter.CameraId getCameraId() {
        return this.cameraId;
    }

    @Override
    public String toString() {
        return "Key{lifecycleOwner=" + this.lifecycleOwner + ", cameraId=" + this.cameraId + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Compares against any CameraStoreKey through its getters, not only this class, so a
            // different key type with an equal owner and camera id counts as equal.
            if (o instanceof CameraStore.CameraStoreKey) {
                CameraStore.CameraStoreKey that = (CameraStore.CameraStoreKey)o;
                if (this.lifecycleOwner.equals(that.getLifecycleOwner()) && this.cameraId.equals(that.getCameraId())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the two field hashes by multiplying and then XOR-ing; equal keys give equal hashes
        // because equals uses the same two fields.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.lifecycleOwner.hashCode();
        h$ *= 1000003;
        h$ ^= this.cameraId.hashCode();
        return h$;
    }
}
