/*
 * Translates the welcomeXpChoice value between model.ProductType, imported as
 * WelcomeXpChoiceTypeDto, and app.account.Channel, mapping CASINO and SPORT to the same-named
 * constant each way.
 */
package app.register.mapper

import app.account.Channel
import model.ProductType as WelcomeXpChoiceTypeDto
import javax.inject.Inject

class WelcomeXpChoiceTypeMapper @Inject constructor() {
    /**
     * Both whens are exhaustive expressions, so a new constant on either side fails compilation
     * until it is mapped here.
     */
    fun toWelcomeXpChoiceType(registerWelcomeXpChoiceTypeDto: WelcomeXpChoiceTypeDto) =
        when (registerWelcomeXpChoiceTypeDto) {
            WelcomeXpChoiceTypeDto.CASINO -> Channel.CASINO
            WelcomeXpChoiceTypeDto.SPORT -> Channel.SPORT
        }

    fun toWelcomeXpChoiceTypeDto(registerWelcomeXpChoiceType: Channel) =
        when (registerWelcomeXpChoiceType) {
            Channel.CASINO -> WelcomeXpChoiceTypeDto.CASINO
            Channel.SPORT -> WelcomeXpChoiceTypeDto.SPORT
        }
}
