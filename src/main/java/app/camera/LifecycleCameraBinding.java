/*
 * Ties a CameraUseCaseAdapter to a lifecycle owner so use cases are attached while the owner is
 * started and detached when it stops, and exposes the adapter as a Camera. Lifecycle callbacks,
 * pause, resume and the use-case methods all run under one lock. While the paused or released flag
 * is set, the start and stop callbacks do nothing, so pause calls onStop before setting paused,
 * and resume clears paused before calling onStart.
 */
package app.camera;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

final class LifecycleCameraBinding implements LifecycleObserver, Camera {
    private final LifecycleOwner lifecycleOwner;
    private final CameraUseCaseAdapter cameraUseCaseAdapter;
    private final Object lock = new Object();
    private volatile boolean started = false;
    private boolean paused = false;
    private boolean released = false;

    LifecycleCameraBinding(LifecycleOwner lifecycleOwner, CameraUseCaseAdapter cameraUseCaseAdapter) {
        this.lifecycleOwner = lifecycleOwner;
        this.cameraUseCaseAdapter = cameraUseCaseAdapter;
        // Matches the adapter to the owner's state at construction: STARTED or RESUMED attaches
        // the use cases, and any earlier state detaches them.
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            cameraUseCaseAdapter.attachUseCases();
        } else {
            cameraUseCaseAdapter.detachUseCases();
        }

        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public LifecycleOwner getLifecycleOwner() {
        synchronized(this.lock) {
            return this.lifecycleOwner;
        }
    }

    public List getUseCases() {
        synchronized(this.lock) {
            // The list is wrapped in an unmodifiable view under the lock, so callers cannot change
            // it through this view.
            return Collections.unmodifiableList(this.cameraUseCaseAdapter.getUseCases());
        }
    }

    void addUseCases(Collection newUseCases) throws CameraUseCaseAdapter.CameraException {
        synchronized(this.lock) {
            this.cameraUseCaseAdapter.addUseCases(newUseCases);
        }
    }

    void removeAllUseCases() {
        synchronized(this.lock) {
            // Removes every use case the adapter holds by passing the adapter's own list back to
            // removeUseCases.
            this.cameraUseCaseAdapter.removeUseCases(this.cameraUseCaseAdapter.getUseCases());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        synchronized(this.lock) {
            // While paused or released, start events are ignored, so a paused binding stays
            // detached even if the owner starts.
            if (this.paused || this.released) {
                return;
            }

            this.cameraUseCaseAdapter.attachUseCases();
            this.started = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        synchronized(this.lock) {
            if (this.paused || this.released) {
                return;
            }

            this.cameraUseCaseAdapter.detachUseCases();
            this.started = false;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        synchronized(this.lock) {
            // On destroy, all use cases are removed whatever the paused or released flags are.
            this.cameraUseCaseAdapter.removeUseCases(this.cameraUseCaseAdapter.getUseCases());
        }
    }

    public CameraUseCaseAdapter getCameraUseCaseAdapter() {
        return this.cameraUseCaseAdapter;
    }

    public void pause() {
        synchronized(this.lock) {
            if (this.paused) {
                return;
            }

            // Runs onStop before paused is set because onStop returns early once paused is true;
            // this is what detaches the use cases.
            this.onStop(this.lifecycleOwner);
            this.paused = true;
        }
    }

    public void resume() {
        synchronized(this.lock) {
            if (!this.paused) {
                return;
            }

            this.paused = false;
            // Reattaches only if the owner is at least STARTED; otherwise the next ON_START event
            // attaches them.
            if (this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                this.onStart(this.lifecycleOwner);
            }
        }
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this.cameraUseCaseAdapter.getCameraInfo();
    }

    @Override
    public CameraControl getCameraControl() {
        return this.cameraUseCaseAdapter.getCameraControl();
    }

    public boolean containsUseCase(UseCase useCase) {
        synchronized(this.lock) {
            return this.cameraUseCaseAdapter.getUseCases().contains(useCase);
        }
    }
}
