/*
 * Converts document kinds between the registration API's DocumentTypeDto and the domain
 * DocumentSubtype (imported here as DocumentType), in both directions. Each constant maps to the
 * constant of the same name, so a round trip returns the starting value. Both `when` expressions
 * have no else branch, so if either type is an enum or sealed type, adding a value to it stops
 * compilation here until a branch is added.
 */
package register.mapper

import app.account.DocumentSubtype as DocumentType
import registerdata.DocumentTypeDto

class DocumentTypeMapper {
    fun toDomain(dto: DocumentTypeDto): DocumentType =
        when (dto) {
            DocumentTypeDto.IDENTITY_CARD -> DocumentType.IDENTITY_CARD
            DocumentTypeDto.PASSPORT -> DocumentType.PASSPORT
            DocumentTypeDto.DRIVER_LICENSE -> DocumentType.DRIVER_LICENSE
            DocumentTypeDto.VISA -> DocumentType.VISA
            DocumentTypeDto.RESIDENT_CARD -> DocumentType.RESIDENT_CARD
            DocumentTypeDto.POA -> DocumentType.POA
            DocumentTypeDto.MAIL_CODE -> DocumentType.MAIL_CODE
        }

    fun toDto(model: DocumentType): DocumentTypeDto =
        when (model) {
            DocumentType.IDENTITY_CARD -> DocumentTypeDto.IDENTITY_CARD
            DocumentType.PASSPORT -> DocumentTypeDto.PASSPORT
            DocumentType.DRIVER_LICENSE -> DocumentTypeDto.DRIVER_LICENSE
            DocumentType.VISA -> DocumentTypeDto.VISA
            DocumentType.RESIDENT_CARD -> DocumentTypeDto.RESIDENT_CARD
            DocumentType.POA -> DocumentTypeDto.POA
            DocumentType.MAIL_CODE -> DocumentTypeDto.MAIL_CODE
        }
}
