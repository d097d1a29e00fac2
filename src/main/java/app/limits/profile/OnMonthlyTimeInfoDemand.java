/*
 * Singleton InfoDemand with no state, shared through INSTANCE because the constructor is private.
 */
package app.limits.profile;

public final class OnMonthlyTimeInfoDemand implements InfoDemand {

  public static final OnMonthlyTimeInfoDemand INSTANCE = new OnMonthlyTimeInfoDemand();

  private OnMonthlyTimeInfoDemand() {
    super();
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Rejects null and other types; any OnMonthlyTimeInfoDemand, even one made by reflection,
    // compares equal.
    if (!(object instanceof OnMonthlyTimeInfoDemand)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return -396753668;
  }

  @Override
  public String toString() {
    return "OnMonthlyTimeInfoDemand";
  }
}
