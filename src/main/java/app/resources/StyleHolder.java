/*
 * Single-method contract that hands out a BoostSummaryHost as its style configuration.
 */
package app.resources;

import app.boost.BoostSummaryViewModel;

public interface StyleHolder {
    BoostSummaryViewModel.BoostSummaryHost getStyleConfig();
}
