/*
 * Full-screen variant of the animated dialog base, supplying its own layout. The action bar,
 * container and content stub are looked up by id on every access, and a missing one throws. It has
 * no backdrop view, so setMessage never attaches a tap-to-dismiss listener.
 */
package com.jaldavex.androidusermodule.android

import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.sdk.layout.ActionLayout

abstract class BaseAnimatedFullscreenDialogActivity : BaseAnimatedDialogActivity() {

    override val layoutId: Int
        get() = R.layout.activity_base_animated_fullscreen_dialog

    override val actionLayout: ActionLayout
        get() = findViewById<ActionLayout>(R.id.base_animated_fullscreen_dialog_layout_action)!!

    override val screenView: View?
            get() = null

    override val container: ConstraintLayout
        get() = findViewById<ConstraintLayout>(R.id.base_animated_fullscreen_dialog_container)!!

    override val contentViewStub: ViewStub
        get() = findViewById<ViewStub>(R.id.base_animated_fullscreen_dialog_content_viewstub)!!
}
