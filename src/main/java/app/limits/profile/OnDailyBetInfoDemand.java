/*
 * Stateless singleton InfoDemand with no fields; callers use INSTANCE because the constructor is
 * private.
 */
package app.limits.profile;

public final class OnDailyBetInfoDemand implements InfoDemand {

  public static final OnDailyBetInfoDemand INSTANCE = new OnDailyBetInfoDemand();

  private OnDailyBetInfoDemand() {
    super();
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Any instance of this class counts as equal, since it carries no state to compare.
    if (!(object instanceof OnDailyBetInfoDemand)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return -902170936;
  }

  @Override
  public String toString() {
    return "OnDailyBetInfoDemand";
  }
}
