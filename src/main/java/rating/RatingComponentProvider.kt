package rating

/**
 * Implemented by the Application, which hands out its app component as the rating component.
 */
interface RatingComponentProvider {
    fun ratingComponent(): RatingComponent
}
