/*
 * Constant InfoDemand value with no fields; INSTANCE is the shared object, and equals, hashCode
 * and toString depend only on the class.
 */
package app.limits.profile;

public final class OnWeeklyBetSportInfoDemand implements InfoDemand {

  public static final OnWeeklyBetSportInfoDemand INSTANCE = new OnWeeklyBetSportInfoDemand();

  private OnWeeklyBetSportInfoDemand() {
    super();
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof OnWeeklyBetSportInfoDemand)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The constant hash keeps hash-based collections consistent with the class-only equals.
    return -1578817788;
  }

  @Override
  public String toString() {
    return "OnWeeklyBetSportInfoDemand";
  }
}
