/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_digest_login.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_digest_login

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.jaldavex.sdk.widget.RoundedButton
import reg.jaldavex.sport.R

val Activity.recap_login_recycler_view: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recap_login_recycler_view)!!

val Activity.recap_login_submit_btn: RoundedButton
    get() = findViewById<RoundedButton>(R.id.recap_login_submit_btn)!!
