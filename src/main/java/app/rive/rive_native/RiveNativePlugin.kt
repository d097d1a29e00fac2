/*
 * Declares native functions that create, mark destroyed and destroy renderers referenced by Long
 * handles.
 */
package app.rive.rive_native

import android.view.Surface

external fun markDestroyedRiveRenderer(renderer: Long)
external fun createRiveRenderer(
    glContext: Long,
    surface: Surface,
    assetWidth: Int,
    assetHeight: Int): Long
external fun destroyRiveRenderer(renderer: Long)
