/*
 * Collapses the five server document statuses into three domain ones: pending or processing become
 * PENDING, expired or refused become DECLINED, and VALIDATED stays VALIDATED.
 */
package documents.mapping

import app.documents.dto.DocumentStatus

class DocumentStatusMapper {

    fun map(dto: DocumentStatus): app.documents2.DocumentStatus =
        when (dto) {
            DocumentStatus.PENDING,
            DocumentStatus.PROCESSING -> app.documents2.DocumentStatus.PENDING

            DocumentStatus.EXPIRED,
            DocumentStatus.REFUSED ->
                app.documents2.DocumentStatus.DECLINED

            DocumentStatus.VALIDATED ->
                app.documents2.DocumentStatus.VALIDATED
        }
}
