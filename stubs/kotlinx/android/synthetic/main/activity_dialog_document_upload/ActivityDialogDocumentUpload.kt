/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_dialog_document_upload.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_dialog_document_upload

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import reg.jaldavex.sport.R

val Activity.document_upload_image_status: ImageView
    get() = findViewById<ImageView>(R.id.document_upload_image_status)!!

val Activity.document_upload_image_status_cloud: ImageView
    get() = findViewById<ImageView>(R.id.document_upload_image_status_cloud)!!

val Activity.document_upload_text: TextView
    get() = findViewById<TextView>(R.id.document_upload_text)!!

val Activity.document_upload_title: TextView
    get() = findViewById<TextView>(R.id.document_upload_title)!!
