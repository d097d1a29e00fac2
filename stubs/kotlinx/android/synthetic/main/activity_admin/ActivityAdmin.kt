/*
 * Stand-in for the Kotlin Android Extensions plugin (removed from Kotlin): the synthetic view accessors
 * of res/layout/activity_admin.xml that the sources import, each one finding its view by id like the plugin did.
 */
package kotlinx.android.synthetic.main.activity_admin

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import reg.jaldavex.sport.R

val Activity.admin_abtest_experiences: TextView
    get() = findViewById<TextView>(R.id.admin_abtest_experiences)!!

val Activity.admin_analytics_switch: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.admin_analytics_switch)!!

val Activity.admin_env_value: TextView
    get() = findViewById<TextView>(R.id.admin_env_value)!!

val Activity.admin_hardware_compatibility_ocr: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.admin_hardware_compatibility_ocr)!!

val Activity.admin_jaldavex_tv_switch: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.admin_jaldavex_tv_switch)!!

val Activity.admin_leakcanary_switch: SwitchCompat
    get() = findViewById<SwitchCompat>(R.id.admin_leakcanary_switch)!!

val Activity.admin_reset_user_settings_button: Button
    get() = findViewById<Button>(R.id.admin_reset_user_settings_button)!!

val Activity.admin_site_code_value: TextView
    get() = findViewById<TextView>(R.id.admin_site_code_value)!!
