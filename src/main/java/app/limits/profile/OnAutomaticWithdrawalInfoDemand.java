/*
 * Stateless singleton marker implementing InfoDemand; the private constructor means code outside
 * the class can obtain it only through INSTANCE.
 */
package app.limits.profile;

public final class OnAutomaticWithdrawalInfoDemand implements InfoDemand {

  public static final OnAutomaticWithdrawalInfoDemand INSTANCE = new OnAutomaticWithdrawalInfoDemand();

  private OnAutomaticWithdrawalInfoDemand() {
    super();
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof OnAutomaticWithdrawalInfoDemand)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This is a fixed constant, so every instance that equals accepts hashes the same.
    return -95407086;
  }

  @Override
  public String toString() {
    return "OnAutomaticWithdrawalInfoDemand";
  }
}
