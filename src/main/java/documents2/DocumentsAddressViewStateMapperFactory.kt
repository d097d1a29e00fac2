/*
 * Dagger-style factory for DocumentsAddressViewStateMapper. Each get() call resolves the
 * AddressMapper provider again and hands the result to createMapper, so every call returns a new
 * mapper.
 */
package documents2

import address2.AddressMapper
import dagger.internal.Factory
import javax.inject.Provider

class DocumentsAddressViewStateMapperFactory(
    private val addressConverter: Provider<AddressMapper>
) : Factory<DocumentsAddressViewStateMapper> {
    override fun get(): DocumentsAddressViewStateMapper {
        val converter = addressConverter.get()
        return createMapper(converter)
    }

    companion object {
        @JvmStatic
        fun create(
            addressConverter: Provider<AddressMapper>
        ): DocumentsAddressViewStateMapperFactory =
            DocumentsAddressViewStateMapperFactory(addressConverter)

        /**
         * Builds the mapper directly from an AddressMapper that has already been resolved.
         */
        fun createMapper(addressConverter: AddressMapper): DocumentsAddressViewStateMapper =
            DocumentsAddressViewStateMapper(addressConverter)
    }
}
