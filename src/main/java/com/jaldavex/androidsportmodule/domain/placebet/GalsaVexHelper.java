/*
 * Static helpers that interpret a bet placement summary against the cart's selections, and mark
 * which market selections the manager already holds. checkGalsaVexApiResponse lets the flow
 * continue only when the summary reports success and throws otherwise. After that, getBetIds and
 * getGalsaVexSelectionsOnSuccess read the successful responses, and the latter writes server odds
 * and the flag back onto matching cart selections. markSelectedSportEvent walks events to markets
 * to selections, setting each selection's selected flag from GalsaVexManager.hasSelection on the
 * passed objects themselves. The private id checks are reachable from outside only through the two
 * test wrappers at the end.
 */
package com.jaldavex.androidsportmodule.domain.placebet;

import com.jaldavex.androidsportmodule.domain.galsavex.GalsaVexManager;
import com.jaldavex.androidsportmodule.domain.galsavex.models.BetStatus;
import com.jaldavex.androidsportmodule.domain.galsavex.models.GalsaVexSelection;
import com.jaldavex.androidsportmodule.domain.galsavex.models.SelectionInError;
import com.jaldavex.androidsportmodule.domain.galsavex.models.UpdatedCartSelection;
import com.jaldavex.androidsportmodule.domain.models.Market;
import com.jaldavex.androidsportmodule.domain.models.MarketSelection;
import com.jaldavex.androidsportmodule.domain.models.SportEvent;
import com.jaldavex.androidsportmodule.domain.placebet.models.GalsaVexSuccessSelectionModel;
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsResponse;
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsResponseSummary;
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsSelection;
import com.jaldavex.androidsportmodule.features.galsavex.GalsaVexException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class GalsaVexHelper {

    /**
     * Returns the same summary object unchanged when hasSuccess is true. Otherwise it wraps both
     * the summary and the cart selections in a GalsaVexException, so the caller can inspect what
     * failed.
     */
    public static PlaceBetsResponseSummary checkGalsaVexApiResponse(PlaceBetsResponseSummary response, List<GalsaVexSelection> galsaVexSelections) throws GalsaVexException {
        if (response.hasSuccess()) {
            return response;
        }
        throw new GalsaVexException(response, galsaVexSelections);
    }

    /**
     * Collects one stake id per successful response, in response order; duplicates are kept, and
     * an empty success list gives an empty result.
     */
    public static List<Long> getBetIds(PlaceBetsResponseSummary response) {
        List<Long> ids = new ArrayList<>();
        for (PlaceBetsResponse placeBetsResponse : response.getSuccess()) {
            ids.add(placeBetsResponse.getStakeId());
        }
        return ids;
    }


    /**
     * Keeps selections whose status is exactly BetStatus.ENDED, in input order, in a new list; the
     * input list is not modified.
     */
    public static List<GalsaVexSelection> getGalsaVexSelectionsEnded(List<GalsaVexSelection> galsaVexSelections) {

        List<GalsaVexSelection> endedGalsavexSelections = new ArrayList<>();

        for (GalsaVexSelection galsaVexSelection : galsaVexSelections) {
            if (galsaVexSelection.getStatus() == BetStatus.ENDED) {
                endedGalsavexSelections.add(galsaVexSelection);
            }
        }

        return endedGalsavexSelections;
    }


    /**
     * Selections are matched by identifier. Any selection in any successful response counts, and
     * if two responses name the same identifier, the later one's dradalor flag and odds win.
     */
    public static List<GalsaVexSelection> getGalsaVexSelectionsOnSuccess(PlaceBetsResponseSummary response, List<GalsaVexSelection> galsaVexSelections) {

        // Built first so each cart selection is then matched with one hash lookup instead of a
        // scan over every response and its selections.
        Map<String, GalsaVexSuccessSelectionModel> successSelections = new HashMap<>();
        for (PlaceBetsResponse placeBetsResponse : response.getSuccess()) {
            for (PlaceBetsSelection selection : placeBetsResponse.getBetSelections()) {
                successSelections.put(selection.getIdentifier(), new GalsaVexSuccessSelectionModel(placeBetsResponse.isDradalor(), selection.getOdds()));
            }
        }
        List<GalsaVexSelection> successGalsaVexSelections = new ArrayList<>();
        // The matching input selections are mutated in place: the dradalor flag and odds are
        // overwritten with the server values. Selections with no match are left out of the result.
        for (GalsaVexSelection galsaVexSelection : galsaVexSelections) {
            // Matching here uses the identifier string, while hasError and isLiveInUpdatedCart
            // below match on getId instead.
            String identifier = galsaVexSelection.getSelection().getIdentifier();
            if (successSelections.containsKey(identifier)) {
                galsaVexSelection.setIsDradalor(successSelections.get(identifier).getHasDradalor());
                galsaVexSelection.getSelection().setOdds(successSelections.get(identifier).getOdds());
                successGalsaVexSelections.add(galsaVexSelection);
            }
        }
        return successGalsaVexSelections;
    }

    /**
     * Returns true on the first error entry whose id equals the selection's id. A null or empty
     * error list, or a null selection, gives false without reading the selection.
     */
    private static boolean hasError(GalsaVexSelection galsaVexSelection, List<SelectionInError> galsaVexSelectionsInError) {
        if (galsaVexSelectionsInError == null || galsaVexSelectionsInError.isEmpty() || galsaVexSelection == null) {
            return false;
        }

        for (SelectionInError error : galsaVexSelectionsInError) {
            if (galsaVexSelection.getSelection().getId() == error.getId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same shape as hasError, but checked against updated cart entries. It returns true on the
     * first id match and false for a null or empty list or a null selection.
     */
    private static boolean isLiveInUpdatedCart(GalsaVexSelection galsaVexSelection, List<UpdatedCartSelection> updatedCartSelections) {
        if (updatedCartSelections == null || updatedCartSelections.isEmpty() || galsaVexSelection == null) {
            return false;
        }

        for (UpdatedCartSelection updatedCartSelection: updatedCartSelections) {
            if (galsaVexSelection.getSelection().getId() == updatedCartSelection.getId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sets every selection's flag, which also resets it to false for selections the manager does
     * not hold, and returns the same market instance. A market with null selections is returned
     * untouched.
     */
    public static Market markSelectedMarket(GalsaVexManager manager, Market market) {
        if (market.getSelections() != null) {
            for (MarketSelection selection : market.getSelections()) {
                selection.setIsSelected(manager.hasSelection(selection));
            }
        }
        return market;
    }

    /**
     * Runs markSelectedMarket over each market synchronously via blockingGet, giving a new list of
     * the same market instances in the same order. Null markets become an empty list, so an event
     * never keeps null markets after marking.
     */
    private static List<Market> markSelectedMarkets(GalsaVexManager manager, List<Market> markets) {
        if (markets != null) {
            return Observable.fromIterable(markets)
                    .map(market -> markSelectedMarket(manager, market))
                    .toList()
                    .blockingGet();
        }
        return new ArrayList<>();
    }

    /**
     * Replaces each event's markets with the marked list and returns the input list itself, so
     * callers see the changes on the objects they passed.
     */
    public static List<SportEvent> markSelectedSportEvent(GalsaVexManager galsaVexManager, List<SportEvent> sports) {
        for (SportEvent sport : sports) {
            sport.setMarkets(markSelectedMarkets(galsaVexManager, sport.getMarkets()));
        }
        return sports;
    }

    //hack for testing
    public static boolean hasErrorTest(GalsaVexSelection galsaVexSelection, List<SelectionInError> galsaVexSelectionsInError) {
        return hasError(galsaVexSelection, galsaVexSelectionsInError);
    }

    /**
     * Exposes the private isLiveInUpdatedCart check to tests, in the same way as hasErrorTest.
     */
    public static boolean isLiveInUpdatedCartTest(GalsaVexSelection galsaVexSelection, List<UpdatedCartSelection> updatedCartSelections) {
        return isLiveInUpdatedCart(galsaVexSelection, updatedCartSelections);
    }
}
