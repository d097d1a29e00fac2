/*
 * Re-exports string ids from the sport module's generated R class under this package, so the views
 * that import it need no R import. Each field only aliases an R field, so a string resource that
 * is renamed or removed breaks the build at that field rather than in the view that shows it.
 */
package shared.common.resources;

import reg.jaldavex.sport.R;

/**
 * Resource ids (string) that the legacy sport module views in this package's importers read.
 */
public abstract class StringIds {
    /**
     * Fields are listed by name in ASCII order, where uppercase sorts before lowercase:
     * galsavex_error_unManagedError comes before galsavex_error_unavailableMarket.
     */
    public static final int galsavex_error_belowOddsMinLimit = R.string.galsavex_error_belowOddsMinLimit;
    public static final int galsavex_error_beyondFrUserDailyBetLimit = R.string.galsavex_error_beyondFrUserDailyBetLimit;
    public static final int galsavex_error_beyondMaxStakeLimit = R.string.galsavex_error_beyondMaxStakeLimit;
    public static final int galsavex_error_beyondMaxWinningLimit = R.string.galsavex_error_beyondMaxWinningLimit;
    public static final int galsavex_error_beyondUserMonthlyLossLimit = R.string.galsavex_error_beyondUserMonthlyLossLimit;
    public static final int galsavex_error_beyondUserWeeklyLossLimit = R.string.galsavex_error_beyondUserWeeklyLossLimit;
    public static final int galsavex_error_invalidMarketStatus = R.string.galsavex_error_invalidMarketStatus;
    public static final int galsavex_error_invalidSystem = R.string.galsavex_error_invalidSystem;
    public static final int galsavex_error_italyBetClosed = R.string.galsavex_error_italyBetClosed;
    public static final int galsavex_error_legalPeriodicWageringLimitExceeded = R.string.galsavex_error_legalPeriodicWageringLimitExceeded;
    /**
     * An id gives text only through a Context, for example getString or a TextView's setText, so
     * the language shown is that of the context's configuration, not something this class chooses.
     */
    public static final int galsavex_error_noBetToPlace = R.string.galsavex_error_noBetToPlace;
    public static final int galsavex_error_selectionHandicapChanged = R.string.galsavex_error_selectionHandicapChanged;
    public static final int galsavex_error_selectionOddsChanged = R.string.galsavex_error_selectionOddsChanged;
    public static final int galsavex_error_selectionsNotCombinable = R.string.galsavex_error_selectionsNotCombinable;
    public static final int galsavex_error_unManagedError = R.string.galsavex_error_unManagedError;
    public static final int galsavex_error_unavailableMarket = R.string.galsavex_error_unavailableMarket;
    public static final int galsavex_error_userBalanceTooLow = R.string.galsavex_error_userBalanceTooLow;
    public static final int galsavex_error_userCannotBet = R.string.galsavex_error_userCannotBet;
    public static final int galsavex_error_wrongStake = R.string.galsavex_error_wrongStake;
}
