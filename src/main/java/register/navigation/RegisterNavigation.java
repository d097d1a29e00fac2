package register.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jaldavex.feature.register.ui.RegisterConstants;

/**
 * Static factories for the three registration step navigation actions. Each call builds a new
 * ActionOnlyNavDirections with the action id from RegisterConstants and an empty arguments bundle,
 * so the destination receives no data.
 */
public abstract class RegisterNavigation {
   public static final NavDirections getStepOneDestination() {
      NavDirections directions = new ActionOnlyNavDirections(RegisterConstants.stepOneAction);
      return directions;
   }

   public static final NavDirections getStepTwoDestination() {
      NavDirections directions = new ActionOnlyNavDirections(RegisterConstants.stepTwoAction);
      return directions;
   }

   public static final NavDirections getStepThreeDestination() {
      NavDirections directions = new ActionOnlyNavDirections(RegisterConstants.stepThreeAction);
      return directions;
   }
}
