package reg.jaldavex.sport.application

import build.constants.AppEnvironment
import app.errorhandling.reportError

/**
 * The matched string is fixed, so this returns PROD; the else branch also falls back to PROD.
 */
internal fun getEnvironment(): AppEnvironment =
    when ("prod".lowercase()) {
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
