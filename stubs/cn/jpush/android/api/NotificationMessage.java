// Stand-in for the push SDK's NotificationMessage (not served by the registry): a shown push notification.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
