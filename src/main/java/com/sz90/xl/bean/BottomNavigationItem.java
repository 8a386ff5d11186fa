/*
 * Holds three boolean flags, set together by the constructor and changed one at a time by the
 * setters.
 */
package com.sz90.xl.bean;

public class BottomNavigationItem {
    private boolean isChat;
    private boolean isLocation;
    private boolean isHealth;

    public boolean isChat() {
        return isChat;
    }

    /**
     * This is the only constructor, so every instance gets all three flags; accessors drop the is
     * prefix, giving property names chat, location and health.
     */
    public BottomNavigationItem(boolean isChat, boolean isLocation, boolean isHealth) {
        this.isChat = isChat;
        this.isLocation = isLocation;
        this.isHealth = isHealth;
    }

    public void setChat(boolean chat) {
        isChat = chat;
    }

    public boolean isLocation() {
        return isLocation;
    }

    public void setLocation(boolean location) {
        isLocation = location;
    }

    public boolean isHealth() {
        return isHealth;
    }

    public void setHealth(boolean health) {
        isHealth = health;
    }
}
