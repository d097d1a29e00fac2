package com.jaldavex.androidsportmodule.features.galsavex;

import com.jaldavex.androidsportmodule.domain.galsavex.models.GalsaVexSelection;
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsResponseSummary;

import java.util.List;

/**
 * No bet of the slip was placed: holds the server's answer and the selections that were sent, so the slip can tell
 * which of them failed.
 */
public class GalsaVexException extends Exception {

    private final PlaceBetsResponseSummary mResponse;
    private final List<GalsaVexSelection> mGalsaVexSelections;

    public GalsaVexException(PlaceBetsResponseSummary response, List<GalsaVexSelection> galsaVexSelections) {
        mResponse = response;
        mGalsaVexSelections = galsaVexSelections;
    }

    public PlaceBetsResponseSummary getResponse() {
        return mResponse;
    }

    public List<GalsaVexSelection> getGalsaVexSelections() {
        return mGalsaVexSelections;
    }
}
