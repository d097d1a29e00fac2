package reg.jaldavex.sport.navigation

import android.content.Context
import auth.AuthNavigator

/**
 * Unlike the other adapters, this one only takes intents from JaldavexNavigator and starts them
 * itself on the given context.
 */
class ExternalNavigator(
    private val navigator: JaldavexNavigator,
) : AuthNavigator {
    /**
     * A null authToken is handed to the intent builder unchanged.
     */
    override fun openForgotPassword(
        context: Context,
        authToken: String?,
    ) = context.startActivity(navigator.createForgotPasswordIntent(context, authToken))

    override fun openDigestLogin(context: Context) = context.startActivity(navigator.createDigestLoginIntent(context))

    override fun openRegister(context: Context) = context.startActivity(navigator.createRegisterIntent(context))
}
