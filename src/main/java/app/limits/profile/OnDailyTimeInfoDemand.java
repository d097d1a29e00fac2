/*
 * Field-free InfoDemand singleton, reached through INSTANCE; equality is decided by class, and
 * hashCode and toString are constants.
 */
package app.limits.profile;

public final class OnDailyTimeInfoDemand implements InfoDemand {

  public static final OnDailyTimeInfoDemand INSTANCE = new OnDailyTimeInfoDemand();

  private OnDailyTimeInfoDemand() {
    super();
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // The type check alone decides equality; a null argument fails instanceof and yields false.
    if (!(object instanceof OnDailyTimeInfoDemand)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return -2107814840;
  }

  @Override
  public String toString() {
    return "OnDailyTimeInfoDemand";
  }
}
