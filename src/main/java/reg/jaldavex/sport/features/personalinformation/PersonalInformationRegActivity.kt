/*
 * Injects this PersonalInformationActivity subclass through sportInjector and builds its launch
 * intent, where FLAG_ACTIVITY_CLEAR_TOP brings an existing instance to the top and closes
 * activities above it.
 */
package reg.jaldavex.sport.features.personalinformation

import android.content.Context
import android.content.Intent
import com.jaldavex.androidsportmodule.features.personalinformation.PersonalInformationActivity

class PersonalInformationRegActivity : PersonalInformationActivity() {

    override fun injectDependencies() =
        sportInjector.inject(this)

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, PersonalInformationRegActivity::class.java)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
        }
    }
}
