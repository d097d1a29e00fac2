/*
 * Builds RegisterPasswordViewStateMapper for dependency injection from a provider of the password
 * validation mapper. create only stores the provider.
 */
package com.jaldavex.feature.register.ui.password

import dagger.internal.Factory
import password.PasswordValidationMapper
import javax.inject.Provider

public class RegisterPasswordViewStateMapperFactory(
    private val passwordInputFieldViewStateConverter: Provider<PasswordValidationMapper>
) : Factory<RegisterPasswordViewStateMapper> {
    /**
     * Reads the provider on each call and builds a new mapper around the converter it returns.
     */
    public override fun `get`(): RegisterPasswordViewStateMapper =
        newInstance(passwordInputFieldViewStateConverter.get())

    public companion object {
        @JvmStatic
        public fun create(
            passwordInputFieldViewStateConverter: Provider<PasswordValidationMapper>
        ): RegisterPasswordViewStateMapperFactory =
            RegisterPasswordViewStateMapperFactory(passwordInputFieldViewStateConverter)

        // Static entry that builds a mapper straight from a converter, with no provider involved.
        @JvmStatic
        public fun newInstance(
            passwordInputFieldViewStateConverter: PasswordValidationMapper
        ): RegisterPasswordViewStateMapper =
            RegisterPasswordViewStateMapper(passwordInputFieldViewStateConverter)
    }
}
