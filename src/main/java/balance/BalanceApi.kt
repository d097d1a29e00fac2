package balance

import com.jaldavex.user.api.BalanceDto
import io.reactivex.Single
import vt0.f_2

interface BalanceApi {
    /**
     * This returns every wallet as a list, which BalanceApiClient maps into one Balance.
     */
    @f_2("v4/me/wallets")
    fun getBalances(): Single<List<BalanceDto>>
}
