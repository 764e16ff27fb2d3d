// Replacement for the animated icons library (not served here): makes the icons.
package tarek360.animated.icons;

import tarek360.animated.icons.drawables.NotificationAlertIcon;

public final class IconFactory {

    private IconFactory() {
    }

    public static NotificationAlertIcon iconNotificationAlert() {
        return new NotificationAlertIcon();
    }
}
