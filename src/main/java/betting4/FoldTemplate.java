/*
 * Lists the system-bet templates, each with a display label, a system code, the fold sizes it
 * combines and the number of bets it yields. For k/n entries, numberOfBet is C(n, k). For named
 * entries it is the sum of those binomials over their fold sizes.
 */
package betting4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FoldTemplate {
    /**
     * A k/n entry holds the single fold size k. For example, 2/4 gives C(4,2) = 4·3/2 = 6 bets,
     * and 3/5 gives 5·4·3/6 = 10.
     */
    TEMPLATE_2_3("2/3", "System2", new int[]{2}, 3),
    TEMPLATE_2_4("2/4", "System2", new int[]{2}, 6),
    TEMPLATE_3_4("3/4", "System3", new int[]{3}, 4),
    TEMPLATE_2_5("2/5", "System2", new int[]{2}, 10),
    TEMPLATE_3_5("3/5", "System3", new int[]{3}, 10),
    TEMPLATE_4_5("4/5", "System4", new int[]{4}, 5),
    TEMPLATE_2_6("2/6", "System2", new int[]{2}, 15),
    TEMPLATE_3_6("3/6", "System3", new int[]{3}, 20),
    TEMPLATE_4_6("4/6", "System4", new int[]{4}, 15),
    TEMPLATE_5_6("5/6", "System5", new int[]{5}, 6),
    TEMPLATE_2_7("2/7", "System2", new int[]{2}, 21),
    TEMPLATE_3_7("3/7", "System3", new int[]{3}, 35),
    TEMPLATE_4_7("4/7", "System4", new int[]{4}, 35),
    TEMPLATE_5_7("5/7", "System5", new int[]{5}, 21),
    TEMPLATE_6_7("6/7", "System6", new int[]{6}, 7),
    TEMPLATE_2_8("2/8", "System2", new int[]{2}, 28),
    TEMPLATE_3_8("3/8", "System3", new int[]{3}, 56),
    TEMPLATE_4_8("4/8", "System4", new int[]{4}, 70),
    TEMPLATE_5_8("5/8", "System5", new int[]{5}, 56),
    TEMPLATE_6_8("6/8", "System6", new int[]{6}, 28),
    TEMPLATE_7_8("7/8", "System7", new int[]{7}, 8),
    /**
     * Named entries list several fold sizes. Trixie {2,3} gives C(3,2)+C(3,3) = 3+1 = 4 bets, and
     * Goliath {2..8} gives 2^8 − 1 − 8 = 247.
     */
    TEMPLATE_TRIXIE("Trixie", "System23", new int[]{2, 3}, 4),
    TEMPLATE_PATENT("Patent", "System13", new int[]{1, 2, 3}, 7),
    TEMPLATE_YANKEE("Yankee", "System24", new int[]{2, 3, 4}, 11),
    TEMPLATE_LUCKY_15("Lucky 15", "System14", new int[]{1, 2, 3, 4}, 15),
    TEMPLATE_CANADIAN("Canadian", "System25", new int[]{2, 3, 4, 5}, 26),
    TEMPLATE_LUCKY_31("Lucky 31", "System15", new int[]{1, 2, 3, 4, 5}, 31),
    TEMPLATE_HEINZ("Heinz", "System26", new int[]{2, 3, 4, 5, 6}, 57),
    TEMPLATE_LUCKY_63("Lucky 63", "System16", new int[]{1, 2, 3, 4, 5, 6}, 63),
    TEMPLATE_SUPER_HEINZ("Super Heinz", "System27", new int[]{2, 3, 4, 5, 6, 7}, 120),
    TEMPLATE_GOLIATH("Goliath", "System28", new int[]{2, 3, 4, 5, 6, 7, 8}, 247);

    /**
     * Display text, returned by getLabel.
     */
    @NotNull
    private final String value;
    /**
     * System code, returned by getSystemName.
     */
    @NotNull
    private final String code;
    @NotNull
    private final int[] foldNumberPossibilities;
    private final int numberOfBet;

    @NotNull
    private static final EnumEntries enumEntries = EnumEntriesKt.enumEntries(values());

    private FoldTemplate(String value, String code, int[] foldNumberPossibilities, int numberOfBet) {
        this.value = value;
        this.code = code;
        this.foldNumberPossibilities = foldNumberPossibilities;
        this.numberOfBet = numberOfBet;
    }

    @NotNull
    public final String getSystemName() {
        return this.code;
    }

    /**
     * Returns the enum's own array, so callers must not write to it, or the constant changes for
     * every user.
     */
    @NotNull
    public final int[] getFoldNumberPossibilities() {
        return this.foldNumberPossibilities;
    }

    public final int getNumberOfBet() {
        return this.numberOfBet;
    }

    @NotNull
    public final String getLabel() {
        return this.value;
    }
}
