package reg.jaldavex.sport.application

import build.constants.AppEnvironment
import app.errorhandling.reportError

/**
 * The matched string is "stub" when the system property stub.server names the backend's stand-in
 * (stubs/server), else "prod"; the else branch also falls back to PROD.
 */
internal fun getEnvironment(): AppEnvironment =
    when ((if (System.getProperty("stub.server") != null) "stub" else "prod").lowercase()) {
        "stage1" -> AppEnvironment.STAGE1
        "stage2" -> AppEnvironment.STAGE2
        "dev" -> AppEnvironment.DEV
        "prod" -> AppEnvironment.PROD
        "stub" -> AppEnvironment.STUB
        else -> {
            reportError(IllegalStateException("Unknown environment prod"))
            AppEnvironment.PROD
        }
    }
