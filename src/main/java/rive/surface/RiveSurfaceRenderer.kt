package rive.surface

import android.view.Surface
import app.rive.rive_native.createRiveRenderer
import app.rive.rive_native.destroyRiveRenderer
import app.rive.rive_native.markDestroyedRiveRenderer
import io.flutter.view.TextureRegistry

/**
 * Creates a native Rive renderer on the producer's surface and registers itself
 * for surface callbacks. Call [destroy] when you are done.
 */
class RiveSurfaceRenderer(
    private val surfaceProducer: TextureRegistry.SurfaceProducer,
    width: Int,
    height: Int
) : TextureRegistry.SurfaceProducer.Callback {
    private var surface: Surface
    /**
     * 0 means no native renderer. Only destroy resets it, so a second destroy skips the native
     * free.
     */
    private var rendererPointer: Long = 0

    init {
        // Size and callback are set before the surface is read and the native renderer is created
        // on it.
        surfaceProducer.setSize(width, height)
        surfaceProducer.setCallback(this)

        surface = surfaceProducer.surface
        rendererPointer = createRiveRenderer(surfaceProducer.id(), surface, width, height)
    }

    override fun onSurfaceAvailable() {
        // The surface has been re-created, so switch to the new one.
        markRendererDestroyed()
        // The renderer pointer is kept; only the surface reference is swapped.
        surface = surfaceProducer.surface
    }

    override fun onSurfaceCleanup() {
        // The current surface is about to go away; mark the renderer destroyed first.
        markRendererDestroyed()
    }

    fun getRendererPointer(): Long {
        return rendererPointer
    }

    /**
     * Marks the native renderer as destroyed without freeing it.
     */
    fun markRendererDestroyed() {
        // Marking leaves the pointer set, so destroy still frees the renderer afterwards.
        if (rendererPointer != 0L) {
            markDestroyedRiveRenderer(rendererPointer)
        }
    }

    fun destroy() {
        if (rendererPointer != 0L) {
            destroyRiveRenderer(rendererPointer)
            rendererPointer = 0
        }
        // Runs on every destroy call, whatever the pointer holds.
        surface.release()
    }
}
