/*
 * Dagger module that binds session-derived values and the Moshi pieces for regulator options. The
 * session stream and the logged-in check both come from an injected SessionManager. The two JSON
 * bindings are added into sets: one is a polymorphic factory for RegulatorOptionDto, the other an
 * enum adapter for RegulatorOptionType.
 */
package user.di

import app.network.di.TypedJsonAdapter
import com.jaldavex.user.SessionManager
import com.jaldavex.user.api.InsuranceBetRegulatorOptionDto
import com.jaldavex.user.api.NoTaxOnStakeRegulatorOptionDto
import com.jaldavex.user.api.RegulatorOptionDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoSet
import regulator.RegulatorOptionType

@Module
object UserModule {

    @Provides
    @Reusable
    @JvmStatic
    fun userFlow(userManager: SessionManager) = userManager.observeSessionChanges()

    /**
     * Returns a bound method reference, so each call reads isAuthenticated at that moment rather
     * than a value captured at injection.
     */
    @Provides
    @Reusable
    @JvmStatic
    fun isUserLoggedFunction(userManager: SessionManager): () -> Boolean = userManager::isAuthenticated

    /**
     * Picks the DTO subtype by matching the JSON "type" field to a RegulatorOptionType value. With
     * withDefaultValue(null), an unrecognized type value decodes to null instead of failing.
     */
    @Provides
    @IntoSet
    @Reusable
    fun provideRegulatorOptionsFactory(): JsonAdapter.Factory =
        PolymorphicJsonAdapterFactory.of(RegulatorOptionDto::class.java, "type")
            .withSubtype(
                NoTaxOnStakeRegulatorOptionDto::class.java,
                RegulatorOptionType.NO_TAX_ON_STAKE.value
            )
            .withSubtype(
                InsuranceBetRegulatorOptionDto::class.java,
                RegulatorOptionType.INSURANCE.value
            )
            .withDefaultValue(null)


    @Provides
    @IntoSet
    @Reusable
    fun provideRegulatorAdapter(): TypedJsonAdapter {
        // An enum string that matches no constant reads as null through withUnknownFallback(null).
        // TypedJsonAdapter pairs the adapter with the enum class.
        return EnumJsonAdapter.create(RegulatorOptionType::class.java)
            .withUnknownFallback(null)
            .let { TypedJsonAdapter(it, RegulatorOptionType::class.java) }
    }

}
