package mapper

import com.jaldavex.feature.payment.data.api.dto.PaymentUrlDto

/**
 * Reads the cashier URL out of the payment API's answer; a missing or blank URL gives null.
 */
class PaymentMapper {
    fun toUrl(dto: PaymentUrlDto): String? = dto.url?.takeIf { it.isNotBlank() }
}
