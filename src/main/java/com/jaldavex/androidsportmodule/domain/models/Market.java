/*
 * Market as read from JSON by Moshi, with short JSON keys mapped to fields through @Json, carrying
 * a list of MarketSelection entries, several flags, a trait map and a layout code. copy builds an
 * independent selection list and then normalizes its columns, while
 * sortSelectionWithColumnsAndLines orders selections in place by each selection's own computed
 * index. getFormattedName appends the competition name only for markets whose trait map flags them
 * as group markets. Equality and hashing use the same six fields: id, name, selections and three
 * flags.
 */
package com.jaldavex.androidsportmodule.domain.models;

import com.squareup.moshi.Json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Market.
 */

public class Market {
    /**
     * Layout codes matching the values documented on getMarketTypeLayout; marketTypeLayout holds
     * one of them as a plain int read from the mtl key.
     */
    public static final int CAST = 3;
    public static final int COLUMNS = 2;
    public static final int SLIDER = 1;
    public static final int NORMAL = 0;
    private int id;
    private String name;
    private String competitionName;
    private List<MarketSelection> selections;
    private List<String> categories;
    /**
     * Moshi fills this from the JSON key nm; the field has no setter, so only parsing and copy
     * assign it.
     */
    @Json(name = "nm")
    private int marketCount;
    private Map<String, Boolean> trait;
    @Json(name = "is")
    private boolean isSuspended;
    @Json(name = "iafc")
    private boolean isAvailableForCashout;
    @Json(name = "iafm")
    private boolean isAvailableForMultiplus;
    @Json(name = "iefb")
    private boolean isEligibleForMultiplus;
    /**
     * Read from the hasPeltaRix key; like marketCount it has no setter and is exposed through
     * hasBoost().
     */
    @Json(name = "hasPeltaRix")
    private boolean hasBoost;
    @Json(name = "mtl")
    private int marketTypeLayout;
    @Json(name = "mtc")
    private String marketTypeCategory;
    private String marketDescription;
    private int position;

    /**
     * Selections are rebuilt one by one with the MarketSelection copy constructor and categories
     * go into a new ArrayList, while trait is passed as the same map reference. Both selections
     * and categories must be non-null here, or the loop or the ArrayList constructor throws.
     */
    public Market copy() {
        Market market = new Market();
        market.setId(id);
        market.setName(name);
        market.setMarketDescription(marketDescription);
        market.setCompetitionName(competitionName);
        market.selections = new ArrayList<>();
        for (MarketSelection selection : selections) {
            market.selections.add(new MarketSelection(selection));
        }
        // The column fix runs on the copy's list only, so the source market's selections keep
        // their original columns.
        market.fixColumnIfOneColumnButNotOneInColumnField(market.selections);
        market.setTrait(trait);
        market.setSuspended(isSuspended);
        market.setAvailableForCashout(isAvailableForCashout);
        market.setAvailableForMultiplus(isAvailableForMultiplus);
        market.setEligibleForMultiplus(isEligibleForMultiplus);
        market.setMarketTypeLayout(marketTypeLayout);
        market.setMarketTypeCategory(marketTypeCategory);
        market.setCategories(new ArrayList<>(categories));
        market.marketCount = marketCount;
        market.hasBoost = hasBoost;
        return market;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public List<MarketSelection> getSelections() {
        return selections;
    }

    public void setSelections(List<MarketSelection> selections) {
        this.selections = selections;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public int getMarketCount() {
        return marketCount;
    }

    public Map<String, Boolean> getTrait() {
        return trait;
    }

    public void setTrait(Map<String, Boolean> trait) {
        this.trait = trait;
    }

    public boolean isSuspended() {
        return isSuspended;
    }

    public void setSuspended(boolean suspended) {
        isSuspended = suspended;
    }

    public boolean isAvailableForCashout() {
        return isAvailableForCashout;
    }

    public void setAvailableForCashout(boolean availableForCashout) {
        isAvailableForCashout = availableForCashout;
    }

    public boolean isAvailableForMultiplus() {
        return isAvailableForMultiplus;
    }

    public void setAvailableForMultiplus(boolean availableForMultiplus) {
        isAvailableForMultiplus = availableForMultiplus;
    }

    public boolean isEligibleForMultiplus() {
        return isEligibleForMultiplus;
    }

    public void setEligibleForMultiplus(boolean eligibleForMultiplus) {
        isEligibleForMultiplus = eligibleForMultiplus;
    }

    public boolean hasBoost() {
        return hasBoost;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Get proper Layout type.
     * 0 -> Normal layout (default)
     * 1 -> Slider layout
     * 2 -> Columns layout
     * 3 -> Cast layout
     *
     * @return One of the Layouts.
     */

    public int getMarketTypeLayout() {
        return marketTypeLayout;
    }

    public void setMarketTypeLayout(int marketTypeLayout) {
        this.marketTypeLayout = marketTypeLayout;
    }

    public String getMarketTypeCategory() {
        return marketTypeCategory;
    }

    public void setMarketTypeCategory(String marketTypeCategory) {
        this.marketTypeCategory = marketTypeCategory;
    }

    public void setMarketDescription(String marketDescription) {
        this.marketDescription = marketDescription;
    }

    public String getMarketDescription() {
        return marketDescription;
    }

    public String getFormattedName() {
        // Example: a group market named Winner in competition Cup A gives "Winner - Cup A"; a null
        // or empty competition name, or a non-group market, returns the name alone.
        if (isGroupMarket() && getCompetitionName() != null && !getCompetitionName().isEmpty()) {
            return String.format("%s - %s", getName(), getCompetitionName());
        } else {
            return getName();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Market)) {
            return false;
        }

        Market market = (Market) o;

        // name and selections are dereferenced directly, so both must be non-null on this market;
        // fields outside these six, such as categories or layout, do not affect equality.
        return id == market.getId() &&
                isSuspended == market.isSuspended() &&
                isAvailableForCashout == market.isAvailableForCashout() &&
                isAvailableForMultiplus == market.isAvailableForMultiplus() &&
                name.equals(market.getName()) &&
                selections.equals(market.getSelections());

    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal markets hash equal.
        int result = getId();
        result = 31 * result + getName().hashCode();
        result = 31 * result + getSelections().hashCode();
        result = 31 * result + (isSuspended() ? 1 : 0);
        result = 31 * result + (isAvailableForCashout() ? 1 : 0);
        result = 31 * result + (isAvailableForMultiplus() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Market{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", competitionName='" + competitionName + '\'' +
                ", selections=" + selections +
                ", categories=" + categories +
                ", marketCount=" + marketCount +
                ", trait=" + trait +
                ", isSuspended=" + isSuspended +
                ", isAvailableForCashout=" + isAvailableForCashout +
                ", isAvailableForMultiplus=" + isAvailableForMultiplus +
                ", isEligibleForMultiplus=" + isEligibleForMultiplus +
                ", hasBoost=" + hasBoost +
                ", marketTypeLayout=" + marketTypeLayout +
                ", marketTypeCategory='" + marketTypeCategory + '\'' +
                '}';
    }

    public boolean isGroupMarket() {
        // A missing trait map and a missing isGroupMarket entry both mean false; the null check
        // comes before the Boolean is unboxed.
        if (trait != null) {
            Boolean bigGroup = trait.get("isGroupMarket");
            return bigGroup != null && bigGroup;
        } else {
            return false;
        }
    }

    /**
     * If all selections share the same column and that column is greater than 1,
     * moves every selection to column 1.
     *
     * @param selections Selections to be checked.
     */

    void fixColumnIfOneColumnButNotOneInColumnField(List<MarketSelection> selections) {
        // Examples: columns 2,2,2 become 1,1,1, and a single selection in column 3 moves to 1;
        // columns 1,2 or 0,0 stay unchanged because they differ or are not above 1. Null or empty
        // lists are left alone.
        if (selections != null && !selections.isEmpty()) {
            int firstColumn = selections.get(0).getColumn();
            for (int i = 1; i < selections.size(); i++) {
                if (firstColumn != selections.get(i).getColumn()) {
                    return;
                }
            }
            if (firstColumn > 1) {
                for (MarketSelection selection : selections) {
                    selection.setColumn(1);
                }
            }
        }
    }

    /**
     * SOURCE retention means the annotation is dropped at compile time and only marks intent in
     * source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MarketTypeLayout {
    }

    public void sortSelectionWithColumnsAndLines() {
        // Sorts the live selections list in place, ascending by each selection's computed index;
        // for indices 5 and 2 the comparator returns 3, placing the second first. Equal indices
        // keep their order because Collections.sort is stable.
        Collections.sort(selections, (ms1, ms2) -> {
            int s1 = ms1.computeIndexListWithColumnsAndLines();
            int s2 = ms2.computeIndexListWithColumnsAndLines();
            return s1 - s2;
        });
    }
}
