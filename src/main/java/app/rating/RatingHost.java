/*
 * Declares a single getter through which an implementer supplies its RatingListener.
 */
package app.rating;

public interface RatingHost {
    RatingListener getRatingListener();
}
