package sportdi

import android.app.Activity
import com.jaldavex.androidsportmodule.features.chatbot.ChatbotWebActivity
import com.jaldavex.androidsportmodule.features.garririo.limits.GarriRioLimitsActivity
import com.jaldavex.androidsportmodule.features.mailbox.MailBoxActivity
import com.jaldavex.androidsportmodule.features.main.moregame.MoreGameActivity
import com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebActivity
import com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsActivity
import com.jaldavex.androidsportmodule.features.publicwebpage.PublicWebPageActivity
import com.jaldavex.androidsportmodule.features.transactions.TransactionsActivity

/**
 * The inject calls of the sport module's web screens. The app component implements it, and the
 * application hands it out through [SportComponentProvider].
 */
interface SportComponent {
    fun inject(activity: PublicWebPageActivity)

    fun inject(activity: ChatbotWebActivity)

    fun inject(activity: NotificationWebActivity)

    fun inject(activity: PaymentMethodsActivity)

    fun inject(activity: MoreGameActivity)

    fun inject(activity: GarriRioLimitsActivity)

    fun inject(activity: TransactionsActivity)

    fun inject(activity: MailBoxActivity)
}

interface SportComponentProvider {
    fun sportComponent(): SportComponent
}

/**
 * Throws ClassCastException unless the Application implements SportComponentProvider.
 */
val Activity.sportComponent: SportComponent
    get() = (application as SportComponentProvider).sportComponent()
