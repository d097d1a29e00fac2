package documents

/**
 * Implemented by the Application, which hands out its app component as the documents component.
 */
interface DocumentsComponentProvider {
    fun documentsComponent(): DocumentsComponent
}
