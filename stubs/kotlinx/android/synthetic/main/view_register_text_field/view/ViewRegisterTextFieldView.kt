/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/view_register_text_field.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.view_register_text_field.view

import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.Guideline
import reg.jaldavex.sport.R

val View.text_field_edit_text: EditText
    get() = findViewById<EditText>(R.id.text_field_edit_text)!!

val View.text_field_underline_guideline: Guideline
    get() = findViewById<Guideline>(R.id.text_field_underline_guideline)!!
