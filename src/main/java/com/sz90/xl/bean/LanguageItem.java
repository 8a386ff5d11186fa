package com.sz90.xl.bean;

/**
 * One row of the language list. type is the language code stored in the settings.
 */
public class LanguageItem {

    private String title;
    private String subtitle;
    private String type;

    public LanguageItem(String title, String subtitle, String type) {
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getType() {
        return type;
    }
}
