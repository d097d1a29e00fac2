package reg.jaldavex.sport.core

import app.common.login.LoginManager
import com.jaldavex.user.CredentialsStorage
import kotlinx.coroutines.runBlocking

/**
 * The legacy screens' login policy: a user logged out by the server goes back to the login screen
 * when the app remembers a login to sign in with again.
 */
class StoredLoginManager(private val credentialsStorage: CredentialsStorage) : LoginManager {

    override fun shouldRedirectToLogin(): Boolean = runBlocking { credentialsStorage.hasStoredLogin() }
}
