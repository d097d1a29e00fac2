/*
 * Models the display data of a mission as a sealed family, one subclass per display kind, and
 * moves each through Android Parcels by hand. Every subclass pairs a writeToParcel that appends
 * its fields in a fixed order with a CREATOR whose createFromParcel reads them back in that same
 * order. The reads rely on Kotlin evaluating constructor arguments left to right. Nullable nested
 * objects are preceded by an int flag, 1 when present and 0 when absent, while nullable strings
 * rely on Parcel's own null handling. No subclass writes its own class name, so a reader must
 * already know which CREATOR to call, and properties fixed in a subclass body are never written.
 */
package com.jaldavex.core.challenge.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.jaldavex.core.challenge.domain.model.display.FullscreenDisplay
import com.jaldavex.core.challenge.domain.model.display.MissionDisplayCard
import com.jaldavex.core.challenge.domain.model.missionfreequest.MissionZennozaLevel
import com.jaldavex.core.challenge.domain.model.zenvaza.FinalScore
import com.jaldavex.core.challenge.domain.model.zenvaza.WelritroBackground
import com.jaldavex.core.challenge.domain.model.zenvaza.ZenvazaPrizePool
import mission.DisplayType
import sport.SankaSport

/**
 * Being sealed, the subclasses below are the complete set, so a when over MissionDisplay can be
 * exhaustive without an else branch.
 */
sealed class MissionDisplay : Parcelable {
    /**
     * DefaultDisplay is the only subclass that takes type from its caller and writes it to the
     * parcel; every other subclass pins it to one constant in its body, so the class alone decides
     * it.
     */
    abstract val type: DisplayType
    /**
     * Nullable in the base so a subclass can drop a field: ZenvazaDisplay and
     * LeaderboardCasinoMissionDisplay both pin icons to null.
     */
    abstract val icons: MissionImages?
    abstract val images: MissionImages?
    abstract val conditions: MissionConditions?
    abstract val editorialConditions: MissionEditorialConditions?
    abstract val card: MissionDisplayCard?
    abstract val bannerDeposit: MissionBannerDeposit?
    abstract val fullscreen: FullscreenDisplay?

    data class ZenvazaDisplay(
        val sport: SankaSport,
        val logo: MissionImages,
        val iconsHome: MissionImages,
        val iconsAway: MissionImages,
        val competitionName: String?,
        val prizePool: ZenvazaPrizePool?,
        val hasAnyEligibleBet: Boolean,
        val matchIsLiveOrOver: Boolean?,
        val finalScore: FinalScore?,
        val background: WelritroBackground?,
        val homeJerseyImage: String?,
        val awayJerseyImage: String?,
        val matchDate: Long?
    ) : MissionDisplay() {
        // These overrides sit in the class body, so they are outside the data class equals,
        // hashCode, toString and copy, and writeToParcel skips all of them; a round trip still
        // yields the same constants because the class supplies them.
        override val type = DisplayType.ZENVAZA
        // The Zenvaza data lives in its own constructor fields, so every shared base field here is
        // null whatever the match data holds.
        override val icons: MissionImages? = null
        override val images: MissionImages? = null
        override val conditions: MissionConditions? = null
        override val editorialConditions: MissionEditorialConditions? = null
        override val card: MissionDisplayCard? = null
        override val bannerDeposit: MissionBannerDeposit? = null
        override val fullscreen: FullscreenDisplay? = null

        // Named CREATOR so that Android finds it as the static creator field of ZenvazaDisplay, as
        // the Parcelable contract requires.
        companion object CREATOR : Parcelable.Creator<ZenvazaDisplay> {
            /**
             * Each read advances the Parcel, so inserting, dropping or reordering one argument
             * shifts every later read. The sport is rebuilt from its enum name: a null name fails
             * at the !!, and a name SankaSport lacks makes valueOf throw IllegalArgumentException.
             * The three images are read with no flag, and the nested live flag reads two ints,
             * first presence, then value.
             */
            override fun createFromParcel(parcel: Parcel): ZenvazaDisplay =
                ZenvazaDisplay(
                    SankaSport.valueOf(parcel.readString()!!),
                    MissionImages.CREATOR.createFromParcel(parcel),
                    MissionImages.CREATOR.createFromParcel(parcel),
                    MissionImages.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<ZenvazaPrizePool>().createFromParcel(parcel),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcelableCreator<FinalScore>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<WelritroBackground>().createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )

            /**
             * Required by Parcelable.Creator for building typed arrays; every slot starts null.
             */
            override fun newArray(size: Int): Array<ZenvazaDisplay?> = arrayOfNulls(size)
        }

        // 0 declares that the written contents hold no special objects such as file descriptors.
        override fun describeContents(): Int = 0

        // Writes the layout the creator expects: sport name, the three images with no presence
        // flag, the competition string, then flagged and raw values in constructor order. Example
        // with prizePool null, hasAnyEligibleBet false and matchIsLiveOrOver true: after the
        // competition string come ints 0, 0, 1, 1.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stored as the enum name, not the ordinal, so reordering SankaSport constants keeps
            // parcels readable but renaming one breaks them.
            parcel.writeString(sport.name)
            // logo, iconsHome and iconsAway are non-null, so no flag precedes them and the creator
            // reads them unconditionally.
            logo.writeToParcel(parcel, flags)
            iconsHome.writeToParcel(parcel, flags)
            iconsAway.writeToParcel(parcel, flags)
            // writeString accepts null and readString returns it, so competitionName needs no
            // separate flag, unlike the nested objects.
            parcel.writeString(competitionName)
            // The presence flag comes first; the creator calls the ZenvazaPrizePool creator only
            // when it reads 1.
            if (prizePool != null) {
                parcel.writeInt(1)
                prizePool.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            // A non-null Boolean takes one int, read back as readInt() != 0, so any non-zero value
            // comes back as true.
            parcel.writeInt(if (hasAnyEligibleBet) 1 else 0)
            // A nullable Boolean takes a presence flag and then the value: null becomes [0], false
            // becomes [1, 0], and true becomes [1, 1]. A single int could not keep null apart from
            // false.
            if (matchIsLiveOrOver != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (matchIsLiveOrOver) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            // Same flag scheme as prizePool; the FinalScore is rebuilt through the creator that
            // parcelableCreator looks up for that type.
            if (finalScore != null) {
                parcel.writeInt(1)
                finalScore.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            if (background != null) {
                parcel.writeInt(1)
                background.writeToParcel(parcel, flags)
            } else {
                parcel.writeInt(0)
            }
            // The jersey strings, like competitionName, carry null without a flag; home is written
            // before away, and the creator assigns them in that order.
            parcel.writeString(homeJerseyImage)
            parcel.writeString(awayJerseyImage)
            // The Long is wrapped as flag plus value, so a null matchDate comes back as null
            // instead of as a real date of 0.
            if (matchDate != null) {
                parcel.writeInt(1)
                parcel.writeLong(matchDate)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    /**
     * Generic display whose type is supplied by the caller, so it can hold any DisplayType,
     * including ones that also have a dedicated subclass.
     */
    data class DefaultDisplay(
        override val type: DisplayType,
        override val icons: MissionImages?,
        override val images: MissionImages?,
        override val conditions: MissionConditions?,
        override val editorialConditions: MissionEditorialConditions?,
        override val card: MissionDisplayCard?,
        override val bannerDeposit: MissionBannerDeposit?,
        override val fullscreen: FullscreenDisplay?
    ) : MissionDisplay() {
        /**
         * Like every CREATOR here, it is the only way to read this class back, and the parcel must
         * be positioned at this object's first field when it is called.
         */
        companion object CREATOR : Parcelable.Creator<DefaultDisplay> {
            /**
             * Reads the type from its name first, then seven flagged optionals in the order icons,
             * images, conditions, editorialConditions, card, bannerDeposit, fullscreen. No class
             * marker is checked, so a parcel written by another subclass would be misread rather
             * than rejected.
             */
            override fun createFromParcel(parcel: Parcel): DefaultDisplay {
                return DefaultDisplay(
                    DisplayType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else MissionImages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionImages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionEditorialConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionDisplayCard>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerDeposit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<FullscreenDisplay>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<DefaultDisplay?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        /**
         * type goes first as a name with no flag because it is non-null; each optional follows as
         * a 0 when absent, or a 1 followed by its own contents.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            // Flag and body must stay paired: if the flag were dropped, the creator would consume
            // the first int of the icons contents as the flag.
            if (icons == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                icons.writeToParcel(parcel,flags)
            }
            if (images == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                images.writeToParcel(parcel,flags)
            }
            if (conditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                conditions.writeToParcel(parcel,flags)
            }
            if (editorialConditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                editorialConditions.writeToParcel(parcel,flags)
            }
            if (card == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                card.writeToParcel(parcel,flags)
            }
            if (bannerDeposit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bannerDeposit.writeToParcel(parcel,flags)
            }
            if (fullscreen == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fullscreen.writeToParcel(parcel,flags)
            }
        }
    }

    /**
     * Fixed to WELCOME_OFFER; adds a MissionBannerBravaTra banner and a bet-place flag to the
     * shared optional set.
     */
    data class CyroVanMissionDisplay(
        override val icons: MissionImages?,
        override val images: MissionImages?,
        override val conditions: MissionConditions?,
        override val editorialConditions: MissionEditorialConditions?,
        override val card: MissionDisplayCard?,
        override val bannerDeposit: MissionBannerDeposit?,
        override val fullscreen: FullscreenDisplay?,
        val banner: MissionBannerBravaTra?,
        val hasBetPlaceGoal: Boolean
    ) : MissionDisplay() {

        override val type = DisplayType.WELCOME_OFFER

        companion object CREATOR : Parcelable.Creator<CyroVanMissionDisplay> {
            /**
             * No type string is read here, unlike DefaultDisplay; the parcel starts directly with
             * the icons flag. banner and hasBetPlaceGoal are read after fullscreen, so a new field
             * must take the same slot in this list and in writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): CyroVanMissionDisplay {
                return CyroVanMissionDisplay(
                    if (parcel.readInt() == 0) null else MissionImages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionImages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionEditorialConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionDisplayCard>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerDeposit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<FullscreenDisplay>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerBravaTra.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CyroVanMissionDisplay?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (icons == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                icons.writeToParcel(parcel,flags)
            }
            if (images == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                images.writeToParcel(parcel,flags)
            }
            if (conditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                conditions.writeToParcel(parcel,flags)
            }
            if (editorialConditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                editorialConditions.writeToParcel(parcel,flags)
            }
            if (card == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                card.writeToParcel(parcel,flags)
            }
            if (bannerDeposit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bannerDeposit.writeToParcel(parcel,flags)
            }
            if (fullscreen == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fullscreen.writeToParcel(parcel,flags)
            }
            // banner and hasBetPlaceGoal come last, matching the last two creator arguments.
            if (banner == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                banner.writeToParcel(parcel,flags)
            }
            // A plain int with no flag since the Boolean is non-null; the creator turns any
            // non-zero value into true.
            parcel.writeInt(if (hasBetPlaceGoal) 1 else 0)
        }
    }

    /**
     * Poker welcome-offer display whose parcel opens with the PokerBonus context before the shared
     * optionals.
     */
    data class PokerCyroVanDisplay(
        val context: PokerBonus?,
        override val icons: MissionImages?,
        override val images: MissionImages?,
        override val conditions: MissionConditions?,
        override val editorialConditions: MissionEditorialConditions?,
        override val card: MissionDisplayCard?,
        override val bannerDeposit: MissionBannerDeposit?,
        override val fullscreen: FullscreenDisplay?
    ) : MissionDisplay() {
        override val type = DisplayType.POKER_WELCOME_OFFER


        companion object CREATOR : Parcelable.Creator<PokerCyroVanDisplay> {
            /**
             * The context flag is the first int read, so every later field depends on that slot
             * being present in the parcel.
             */
            override fun createFromParcel(parcel: Parcel): PokerCyroVanDisplay {
                return PokerCyroVanDisplay(
                    if (parcel.readInt() == 0) null else PokerBonus.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionImages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionImages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionEditorialConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionDisplayCard>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerDeposit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<FullscreenDisplay>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PokerCyroVanDisplay?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the context with its flag, then the same seven-field sequence that DefaultDisplay
         * writes after its type name, in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (context == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                context.writeToParcel(parcel,flags)
            }
            if (icons == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                icons.writeToParcel(parcel,flags)
            }
            if (images == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                images.writeToParcel(parcel,flags)
            }
            if (conditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                conditions.writeToParcel(parcel,flags)
            }
            if (editorialConditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                editorialConditions.writeToParcel(parcel,flags)
            }
            if (card == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                card.writeToParcel(parcel,flags)
            }
            if (bannerDeposit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bannerDeposit.writeToParcel(parcel,flags)
            }
            if (fullscreen == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fullscreen.writeToParcel(parcel,flags)
            }
        }
    }

    /**
     * The layout is identical to PokerCyroVanDisplay. Only the class, and so the fixed type,
     * tells the two apart.
     */
    data class PokerBonusMissionDisplay(
        val context: PokerBonus?,
        override val icons: MissionImages?,
        override val images: MissionImages?,
        override val conditions: MissionConditions?,
        override val editorialConditions: MissionEditorialConditions?,
        override val card: MissionDisplayCard?,
        override val bannerDeposit: MissionBannerDeposit?,
        override val fullscreen: FullscreenDisplay?
    ) : MissionDisplay() {
        override val type = DisplayType.POKER_BONUS


        companion object CREATOR : Parcelable.Creator<PokerBonusMissionDisplay> {
            /**
             * Because the byte layout matches PokerCyroVanDisplay, a parcel from one reads through
             * the other's creator without error; only the CREATOR called decides which class, and
             * so which type, comes out.
             */
            override fun createFromParcel(parcel: Parcel): PokerBonusMissionDisplay {
                return PokerBonusMissionDisplay(
                    if (parcel.readInt() == 0) null else PokerBonus.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionImages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionImages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionEditorialConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionDisplayCard>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerDeposit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<FullscreenDisplay>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PokerBonusMissionDisplay?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (context == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                context.writeToParcel(parcel,flags)
            }
            if (icons == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                icons.writeToParcel(parcel,flags)
            }
            if (images == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                images.writeToParcel(parcel,flags)
            }
            if (conditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                conditions.writeToParcel(parcel,flags)
            }
            if (editorialConditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                editorialConditions.writeToParcel(parcel,flags)
            }
            if (card == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                card.writeToParcel(parcel,flags)
            }
            if (bannerDeposit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bannerDeposit.writeToParcel(parcel,flags)
            }
            if (fullscreen == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fullscreen.writeToParcel(parcel,flags)
            }
        }
    }

    /**
     * Casino bonus display with two fields of the same MissionBannerDeposit type: its own banner
     * and the inherited bannerDeposit.
     */
    data class ElmeMexMissionDisplay(
        override val icons: MissionImages?,
        override val images: MissionImages?,
        override val conditions: MissionConditions?,
        override val editorialConditions: MissionEditorialConditions?,
        override val card: MissionDisplayCard?,
        val banner: MissionBannerDeposit?,
        override val bannerDeposit: MissionBannerDeposit?,
        override val fullscreen: FullscreenDisplay?
    ) : MissionDisplay() {
        override val type = DisplayType.CASINO_BONUS


        companion object CREATOR : Parcelable.Creator<ElmeMexMissionDisplay> {
            override fun createFromParcel(parcel: Parcel): ElmeMexMissionDisplay {
                // banner is read before bannerDeposit, matching both the constructor and
                // writeToParcel. Both use the same creator, so swapping them on one side would not
                // fail; the two values would silently trade places.
                return ElmeMexMissionDisplay(
                    if (parcel.readInt() == 0) null else MissionImages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionImages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionEditorialConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionDisplayCard>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerDeposit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerDeposit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<FullscreenDisplay>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ElmeMexMissionDisplay?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (icons == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                icons.writeToParcel(parcel,flags)
            }
            if (images == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                images.writeToParcel(parcel,flags)
            }
            if (conditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                conditions.writeToParcel(parcel,flags)
            }
            if (editorialConditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                editorialConditions.writeToParcel(parcel,flags)
            }
            if (card == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                card.writeToParcel(parcel,flags)
            }
            // banner stays ahead of bannerDeposit here so the writer matches the creator order.
            if (banner == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                banner.writeToParcel(parcel,flags)
            }
            if (bannerDeposit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bannerDeposit.writeToParcel(parcel,flags)
            }
            if (fullscreen == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fullscreen.writeToParcel(parcel,flags)
            }
        }
    }

    /**
     * Display for a levelled mission; it holds a list of MissionZennozaLevel and pins conditions,
     * bannerDeposit and fullscreen to null, none of which are written.
     */
    data class MissionZennozaDisplay(
        override val icons: MissionImages?,
        override val images: MissionImages?,
        override val editorialConditions: MissionEditorialConditions?,
        override val card: MissionDisplayCard?,
        val levels: List<MissionZennozaLevel>,
    ) : MissionDisplay() {
        override val type: DisplayType = DisplayType.MISSION_ZENNOZA
        override val conditions: MissionConditions? = null
        override val bannerDeposit: MissionBannerDeposit? = null
        override val fullscreen: FullscreenDisplay? = null

        companion object CREATOR : Parcelable.Creator<MissionZennozaDisplay> {
            override fun createFromParcel(parcel: Parcel): MissionZennozaDisplay {
                // Four flagged optionals, then the level count and that many levels read back to
                // back with no per-level flag. A count of 0 gives an empty list; a negative count
                // makes repeat run no times, which also gives an empty list.
                return MissionZennozaDisplay(
                    if (parcel.readInt() == 0) null else MissionImages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionImages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionEditorialConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionDisplayCard>().createFromParcel(parcel),
                    mutableListOf<MissionZennozaLevel>().apply {
                        // The count is read once, as the argument, before the first level is
                        // parsed; each level then consumes its own bytes before the next one
                        // starts.
                        repeat(parcel.readInt()) {
                            add(MissionZennozaLevel.CREATOR.createFromParcel(parcel))
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<MissionZennozaDisplay?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The flag comes from ?.let with ?:. The let block returns the Unit of the nested
         * writeToParcel, which is non-null, so the elvis branch runs only when the field itself is
         * null. Order is icons, images, editorialConditions, card, then the levels.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            icons?.let {
                parcel.writeInt(1)
                icons.writeToParcel(parcel,flags)
            } ?: parcel.writeInt(0)
            images?.let {
                parcel.writeInt(1)
                images.writeToParcel(parcel,flags)
            } ?: parcel.writeInt(0)
            editorialConditions?.let {
                parcel.writeInt(1)
                editorialConditions.writeToParcel(parcel,flags)
            } ?: parcel.writeInt(0)
            card?.let {
                parcel.writeInt(1)
                card.writeToParcel(parcel,flags)
            } ?: parcel.writeInt(0)
            // The count goes first so the creator knows how many levels follow; the list cannot
            // hold null, so no element flag is needed. Two levels produce 2, then level one's
            // contents, then level two's.
            parcel.writeInt(levels.size)
            levels.forEach {
                it.writeToParcel(parcel, flags)
            }


        }
    }

    /**
     * One step inside a levelled mission, identified by levelNumber and stepNumber; unlike the
     * parent display it keeps conditions, but it pins bannerDeposit and fullscreen to null.
     */
    data class MissionZennozaChildDisplay(
        override val icons: MissionImages?,
        override val images: MissionImages?,
        override val conditions: MissionConditions?,
        override val editorialConditions: MissionEditorialConditions?,
        override val card: MissionDisplayCard?,
        val levelNumber: Int,
        val stepNumber: Int
    ) : MissionDisplay() {
        override val type: DisplayType = DisplayType.MISSION_ZENNOZA_CHILD
        override val bannerDeposit: MissionBannerDeposit? = null
        override val fullscreen: FullscreenDisplay? = null

        companion object CREATOR : Parcelable.Creator<MissionZennozaChildDisplay> {
            override fun createFromParcel(parcel: Parcel): MissionZennozaChildDisplay {
                // Five flagged optionals, then two raw ints with levelNumber before stepNumber;
                // both are Int, so a swap on either side would go unnoticed.
                return MissionZennozaChildDisplay(
                    if (parcel.readInt() == 0) null else MissionImages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionImages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionEditorialConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionDisplayCard>().createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MissionZennozaChildDisplay?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            icons?.let {
                parcel.writeInt(1)
                icons.writeToParcel(parcel,flags)
            } ?: parcel.writeInt(0)
            images?.let {
                parcel.writeInt(1)
                images.writeToParcel(parcel,flags)
            } ?: parcel.writeInt(0)
            // conditions is kept here, unlike in MissionZennozaDisplay, so it takes a flag slot
            // between images and editorialConditions.
            conditions?.let {
                parcel.writeInt(1)
                conditions.writeToParcel(parcel,flags)
            } ?: parcel.writeInt(0)
            editorialConditions?.let {
                parcel.writeInt(1)
                editorialConditions.writeToParcel(parcel,flags)
            } ?: parcel.writeInt(0)
            card?.let {
                parcel.writeInt(1)
                card.writeToParcel(parcel,flags)
            } ?: parcel.writeInt(0)
            // Written without flags as non-null Ints; any value, including 0 or a negative number,
            // passes through unchanged.
            parcel.writeInt(levelNumber)
            parcel.writeInt(stepNumber)
        }
    }

    /**
     * Casino leaderboard display that takes no icons, which is pinned to null, so both its
     * constructor and its parcel start with images.
     */
    data class LeaderboardCasinoMissionDisplay(
        override val images: MissionImages?,
        override val conditions: MissionConditions?,
        override val editorialConditions: MissionEditorialConditions?,
        override val card: MissionDisplayCard?,
        override val bannerDeposit: MissionBannerDeposit?,
        override val fullscreen: FullscreenDisplay?
    ) : MissionDisplay() {

        override val type = DisplayType.LEADERBOARD_CASINO

        override val icons: MissionImages? = null

        companion object CREATOR : Parcelable.Creator<LeaderboardCasinoMissionDisplay> {
            override fun createFromParcel(parcel: Parcel): LeaderboardCasinoMissionDisplay {
                // Six flagged optionals starting at images; there is no icons slot, so a parcel
                // whose first flag belongs to icons would shift every field by one.
                return LeaderboardCasinoMissionDisplay(
                    if (parcel.readInt() == 0) null else MissionImages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionEditorialConditions.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<MissionDisplayCard>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MissionBannerDeposit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<FullscreenDisplay>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<LeaderboardCasinoMissionDisplay?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Mirrors the creator order exactly: images, conditions, editorialConditions, card,
         * bannerDeposit, fullscreen.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (images == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                images.writeToParcel(parcel,flags)
            }
            if (conditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                conditions.writeToParcel(parcel,flags)
            }
            if (editorialConditions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                editorialConditions.writeToParcel(parcel,flags)
            }
            if (card == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                card.writeToParcel(parcel,flags)
            }
            if (bannerDeposit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bannerDeposit.writeToParcel(parcel,flags)
            }
            if (fullscreen == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                fullscreen.writeToParcel(parcel,flags)
            }
        }
    }
}
