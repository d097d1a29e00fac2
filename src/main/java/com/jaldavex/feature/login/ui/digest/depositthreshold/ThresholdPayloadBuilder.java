/*
 * Builds the display text for a deposit threshold, choosing between a with-amount and a
 * without-amount string resource.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold;

import resources.StringIds;
import betting2.TextResource;

public final class ThresholdPayloadBuilder {
    public final TextResource.SingularText build(final int threshold, final boolean useThreshold) {
        // For example, build(500, true) gives withAmountText with 500 as its argument, while
        // build(500, false) gives withoutAmountText and ignores 500.
        return useThreshold ? new TextResource.SingularText(StringIds.withAmountText, Integer.valueOf(threshold)) : new TextResource.SingularText(StringIds.withoutAmountText, null, 2, null);
    }
}
