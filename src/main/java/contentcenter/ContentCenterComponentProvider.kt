package contentcenter

/**
 * Implemented by the Application, which hands out its app component as the content center component.
 */
interface ContentCenterComponentProvider {
    fun contentCenterComponent(): ContentCenterComponent
}
