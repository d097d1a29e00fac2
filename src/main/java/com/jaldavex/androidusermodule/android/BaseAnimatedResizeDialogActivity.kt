/*
 * Resizable variant of the animated dialog base, using its own layout. Views are looked up by id
 * on every access. A missing action bar, container or content stub throws. The backdrop screen
 * view may be null, and then no tap-to-dismiss listener is set.
 */
package com.jaldavex.androidusermodule.android

import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.sdk.layout.ActionLayout
import com.jaldavex.sdk.widget.RoundedConstraintLayout

abstract class BaseAnimatedResizeDialogActivity : BaseAnimatedDialogActivity() {

    override val layoutId: Int
        get() = R.layout.activity_base_animated_resize_dialog

    override val actionLayout: ActionLayout
        get() = findViewById<ActionLayout>(R.id.base_animated_resize_dialog_layout_action)!!

    override val screenView: View?
        get() = findViewById(R.id.base_animated_resize_dialog_screen)

    override val container: ConstraintLayout
        get() = findViewById<RoundedConstraintLayout>(R.id.base_animated_resize_dialog_container)!!

    override val contentViewStub: ViewStub
        get() = findViewById<ViewStub>(R.id.base_animated_resize_dialog_content_viewstub)!!

}
