package app.core.user.bonus

import com.jaldavex.user.domain.bonus.Bonus
import javax.inject.Inject
import javax.inject.Singleton

/** The bonuses the signed-in user holds, as the legacy deposit page asks them (none until some are given). */
@Singleton
class BonusManager @Inject constructor() {
    var bonuses: List<Bonus> = emptyList()
}
