/*
 * Maps numeric period-type codes to StringIds keys, one method for the full label and one for the
 * short label. The codes are private int constants, and both methods switch over the same 35 of
 * them. Every listed code therefore has exactly one long key and one short key, and any other int
 * gives 0. The methods return an int key, not text.
 */
package com.jaldavex.androidsportmodule.domain.helper;

import com.jaldavex.androidsportmodule.StringIds;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PeriodTypeHelper {
    /**
     * The switches below match these values as case labels. Declaration order has no effect
     * because lookup is by value. Every value must stay distinct, since Java rejects duplicate
     * case labels. A new constant does nothing until it has a case in both methods.
     */
    private static final int FIRSTSET = 33340;
    private static final int ENDOFREGULARTIME = 15493;
    private static final int EXTRATIMESECONDHALF = 634628;
    /**
     * Together with FIRSTSET, the five set codes are the consecutive values 33340 to 33344, first
     * to fifth.
     */
    private static final int SECONDSET = 33341;
    private static final int FIFTHSET = 33344;
    private static final int ENDOFEXTRATIME2 = 193060;
    private static final int ENDOFEXTRATIME1 = 193059;
    private static final int FOURTHSET = 33343;
    private static final int THIRDSET = 33342;
    private static final int ENDOFFIRSTPERIODHOCKEY = 158656;
    private static final int ENDOFTHIRDQUARTER = 191601;
    private static final int FOURTHQUARTER = 138662;
    private static final int SECONDQUARTER = 138660;
    private static final int ENDOFEXTRATIME = 15492;
    /**
     * The four end-of-quarter codes run 191599 to 191602 in quarter order, though they are
     * scattered through this list.
     */
    private static final int ENDOFSECONDQUARTER = 191600;
    private static final int EXTRATIMEHOCKEY = 1483928;
    private static final int PENALTYSHOOTOUT = 15498;
    private static final int EXTRATIMEFIRSTHALF = 634627;
    private static final int ENDOFFOURTHQUARTER = 191602;
    private static final int THIRDQUARTER = 138661;
    /**
     * EXTRATIME1 to EXTRATIME5 are 157123 to 157127. They follow directly after the hockey period
     * codes 157120 to 157122.
     */
    private static final int EXTRATIME5 = 157127;
    private static final int EXTRATIME4 = 157126;
    private static final int EXTRATIME3 = 157125;
    private static final int EXTRATIME2 = 157124;
    private static final int EXTRATIME1 = 157123;
    private static final int EXTRATIME = 15491;
    private static final int THIRDPERIODHOCKEY = 157122;
    private static final int SECONDPERIODHOCKEY = 157121;
    private static final int SECONDHALF = 15500;
    private static final int FIRSTHALF = 15494;
    private static final int FIRSTPERIODHOCKEY = 157120;
    private static final int HALFTIME = 15495;
    private static final int ENDOFSECONDPERIODHOCKEY = 158657;
    private static final int FIRSTQUARTER = 138659;
    private static final int ENDOFFIRSTQUARTER = 191599;

    /**
     * Has source retention, so it exists only for compile-time checking.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PeriodType {
    }

    /**
     * Returns the key for the full label. Example: 15500 matches SECONDHALF and returns
     * StringIds.sport_secondperiod, and 15494 (FIRSTHALF) returns sport_firstperiod. Any code
     * without a case falls to default, so 0 is the only sign that a code was not recognised.
     */
    public static int getTranslationIdForPeriodType(final int periodType) {
        switch (periodType) {
            // Each case returns at once, so no break is needed and the order of the cases does not
            // change the result.
            case SECONDHALF:
                return StringIds.sport_secondperiod;
            case HALFTIME:
                return StringIds.sport_halftime;
            case FIRSTHALF:
                return StringIds.sport_firstperiod;
            case PENALTYSHOOTOUT:
                return StringIds.sport_Penalty;
            case EXTRATIME:
                return StringIds.sport_extratime;
            case ENDOFEXTRATIME:
                return StringIds.sport_extratimeEnd;
            case ENDOFREGULARTIME:
                return StringIds.sport_endRegularTime;
            case FIRSTSET:
                return StringIds.sport_firstset;
            case SECONDSET:
                return StringIds.sport_secondset;
            case THIRDSET:
                return StringIds.sport_thirdset;
            case FOURTHSET:
                return StringIds.sport_fourthset;
            case FIFTHSET:
                return StringIds.sport_fifthset;
            case FIRSTQUARTER:
                return StringIds.sport_firstquarter;
            case SECONDQUARTER:
                return StringIds.sport_secondquarter;
            case THIRDQUARTER:
                return StringIds.sport_thirdquarter;
            case FOURTHQUARTER:
                return StringIds.sport_fourthquarter;
            case FIRSTPERIODHOCKEY:
                return StringIds.sport_firstperiod_hockey;
            case SECONDPERIODHOCKEY:
                return StringIds.sport_secondperiod_hockey;
            case THIRDPERIODHOCKEY:
                return StringIds.sport_thirdperiod_hockey;
            case EXTRATIME1:
                return StringIds.sport_extratime1;
            case EXTRATIME2:
                return StringIds.sport_extratime2;
            case EXTRATIME3:
                return StringIds.sport_extratime3;
            case EXTRATIME4:
                return StringIds.sport_extratime4;
            case EXTRATIME5:
                return StringIds.sport_extratime5;
            case ENDOFFIRSTQUARTER:
                return StringIds.sport_firstquarterended;
            case ENDOFSECONDQUARTER:
                return StringIds.sport_secondquarterended;
            case ENDOFTHIRDQUARTER:
                return StringIds.sport_thirdquarterended;
            case ENDOFFOURTHQUARTER:
                return StringIds.sport_fourthquarterended;
            case EXTRATIMEFIRSTHALF:
                return StringIds.sport_extratimeFirstHalf;
            case EXTRATIMESECONDHALF:
                return StringIds.sport_extratimeSecondHalf;
            // Keys are picked case by case, not derived from constant names. Renaming a constant
            // therefore leaves its mapping unchanged.
            case EXTRATIMEHOCKEY:
                return StringIds.sport_OverTimeHockey;
            case ENDOFFIRSTPERIODHOCKEY:
                return StringIds.sport_endfirstperiod_hockey;
            case ENDOFSECONDPERIODHOCKEY:
                return StringIds.sport_endsecondperiod_hockey;
            case ENDOFEXTRATIME1:
                return StringIds.sport_extratime1ended;
            case ENDOFEXTRATIME2:
                return StringIds.sport_extratime2ended;
            // An unlisted code returns 0 instead of throwing, so no input raises an exception
            // here.
            default:
                return 0;
        }
    }

    /**
     * Covers the same 35 codes as the long-form method but returns abbreviated keys. For example,
     * 157123 (EXTRATIME1) gives StringIds.sport_extratime1_short. A code is recognised here
     * exactly when the long-form method recognises it, so each new period type needs a case in
     * both.
     */
    public static int getShortTranslationIdForPeriodType(final int periodType) {
        switch (periodType) {
            case SECONDHALF:
                return StringIds.sport_secondperiod_short;
            case HALFTIME:
                return StringIds.sport_halftime_short;
            case FIRSTHALF:
                return StringIds.sport_firstperiod_short;
            case EXTRATIME:
                return StringIds.sport_extratime_short;
            case ENDOFEXTRATIME:
                return StringIds.sport_extratimeend_short;
            case ENDOFREGULARTIME:
                return StringIds.sport_endRegulartime_short;
            case FIRSTSET:
                return StringIds.sport_firstset_short;
            case SECONDSET:
                return StringIds.sport_secondset_short;
            case THIRDSET:
                return StringIds.sport_thirdset_short;
            case FOURTHSET:
                return StringIds.sport_fourthset_short;
            case FIFTHSET:
                return StringIds.sport_fifthset_short;
            case FIRSTQUARTER:
                return StringIds.sport_firstquarter_short;
            case SECONDQUARTER:
                return StringIds.sport_secondquarter_short;
            case THIRDQUARTER:
                return StringIds.sport_thirdquarter_short;
            case FOURTHQUARTER:
                return StringIds.sport_fourthquarter_short;
            case PENALTYSHOOTOUT:
                return StringIds.sport_penalty_short;
            case FIRSTPERIODHOCKEY:
                return StringIds.sport_firstperiodHockey_short;
            case SECONDPERIODHOCKEY:
                return StringIds.sport_secondperiodhockey_short;
            case THIRDPERIODHOCKEY:
                return StringIds.sport_thirdperiodhockey_short;
            case EXTRATIME1:
                return StringIds.sport_extratime1_short;
            case EXTRATIME2:
                return StringIds.sport_extratime2_short;
            case EXTRATIME3:
                return StringIds.sport_extratime3_short;
            case EXTRATIME4:
                return StringIds.sport_extratime4_short;
            case EXTRATIME5:
                return StringIds.sport_extratime5_short;
            case ENDOFFIRSTQUARTER:
                return StringIds.sport_firstquarterended_short;
            case ENDOFSECONDQUARTER:
                return StringIds.sport_secondquarterended_short;
            case ENDOFTHIRDQUARTER:
                return StringIds.sport_thirdquarterended_short;
            case ENDOFFOURTHQUARTER:
                return StringIds.sport_fourthquarterended_short;
            case EXTRATIMEFIRSTHALF:
                return StringIds.sport_extratimefirsthalf_short;
            case EXTRATIMESECONDHALF:
                return StringIds.sport_extratimesecondhalf_short;
            case EXTRATIMEHOCKEY:
                return StringIds.sport_overtimehockey_short;
            case ENDOFFIRSTPERIODHOCKEY:
                return StringIds.sport_endfirstperiodhockey_short;
            case ENDOFSECONDPERIODHOCKEY:
                return StringIds.sport_endsecondperiodhockey_short;
            // The two end-of-extra-time cases appear in reverse order compared with the long-form
            // switch, which has no effect. The short keys put the number after "ended", while the
            // long keys put it before.
            case ENDOFEXTRATIME2:
                return StringIds.sport_extratimeended2_short;
            case ENDOFEXTRATIME1:
                return StringIds.sport_extratimeended1_short;
            // 0 marks an unrecognised code, as it does in the long-form method.
            default:
                return 0;
        }
    }


}
