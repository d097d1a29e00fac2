/*
 * Injects this RegisterActivity subclass through the account component and builds its launch
 * intent.
 */
package reg.jaldavex.sport.features.register

import android.content.Context
import android.content.Intent
import com.jaldavex.register.deprecated.RegisterActivity
import regulated.app.core.injection.AccountActivityInjector

class RegisterRegActivity: RegisterActivity() {

    override fun injectDependencies() =
        AccountActivityInjector.accountComponent(this).injectRegisterActivity(this)

    companion object {

        fun createIntent(context: Context, referralCode: String?): Intent {
            return Intent(context, RegisterRegActivity::class.java)
                .apply {
                    putExtra("REFERRAL_NAME", referralCode)
                    // setFlags replaces any flags already set on the intent rather than adding to
                    // them; the referral code may be null.
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
        }
    }
}
