/*
 * Receives two callbacks, one carrying a store rating dialog and the other a no-store rating
 * dialog.
 */
package app.rating;

import com.jaldavex.feature.rating.ui.NoStoreRatingDialogFragment;
import com.jaldavex.feature.rating.ui.StoreRatingDialogFragment;

public interface RatingListener {
    void onRatingSelected(StoreRatingDialogFragment dialog);

    void onRatingSubmitted(NoStoreRatingDialogFragment dialog);
}
