// Stand-in for the push SDK's CustomMessage (not served by the registry): a custom (in-app) push message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
