/*
 * Stateless InfoDemand singleton exposed as INSTANCE; the private constructor stops ordinary code
 * from creating other instances.
 */
package app.limits.profile;

public final class OnWeeklyDepositInfoDemand implements InfoDemand {

  public static final OnWeeklyDepositInfoDemand INSTANCE = new OnWeeklyDepositInfoDemand();

  private OnWeeklyDepositInfoDemand() {
    super();
  }

  @Override
  public boolean equals(Object object) {
    // The identity check is a shortcut; the instanceof test below would give the same result.
    if (this == object) {
      return true;
    }
    if (!(object instanceof OnWeeklyDepositInfoDemand)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return -1074981841;
  }

  @Override
  public String toString() {
    return "OnWeeklyDepositInfoDemand";
  }
}
