package camera

/**
 * Implemented by the Application, which hands out its app component as the camera component.
 */
interface CameraComponentProvider {
    fun cameraComponent(): CameraComponent
}
