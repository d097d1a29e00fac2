/*
 * Component contract whose single accessor exposes a NotificationInjector for notification
 * activities.
 */
package notification.injection;

public interface NotificationComponent {
    NotificationInjector getInjector();
}
