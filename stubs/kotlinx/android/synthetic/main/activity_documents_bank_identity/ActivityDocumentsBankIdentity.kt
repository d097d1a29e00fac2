/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_documents_bank_identity.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_documents_bank_identity

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import reg.jaldavex.sport.R

val Activity.bank_identity_documents_selector_list_buttons: RecyclerView
    get() = findViewById<RecyclerView>(R.id.bank_identity_documents_selector_list_buttons)!!
