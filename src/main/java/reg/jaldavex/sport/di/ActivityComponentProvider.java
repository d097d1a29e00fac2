package reg.jaldavex.sport.di;

/**
 * Implemented by the Application, which hands out its app component as the activity component.
 */
public interface ActivityComponentProvider {
  ActivityComponent activityComponent();
}
