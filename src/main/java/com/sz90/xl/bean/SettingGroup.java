/*
 * Holds a titled group of SettingItem children together with a language_name string and a
 * language_type int, each stored and returned as given.
 */
package com.sz90.xl.bean;

import java.util.List;

public class SettingGroup {

    private String title;
    private List<SettingItem> children;
    private String language_name;
    /**
     * language_type is 0 until set, as no constructor is declared.
     */
    private int language_type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SettingItem> getChildren() {
        return children;
    }

    public void setChildren(List<SettingItem> children) {
        this.children = children;
    }

    public String getLanguage_name() {
        return language_name;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    public int getLanguage_type() {
        return language_type;
    }

    public void setLanguage_type(int language_type) {
        this.language_type = language_type;
    }

    /**
     * children prints through List.toString, which calls each SettingItem's own toString, and
     * prints null when the list was never set.
     */
    @Override
    public String toString() {
        return "SettingGroup{" +
                "title='" + title + '\'' +
                ", children=" + children +
                ", language_name='" + language_name + '\'' +
                ", language_type=" + language_type +
                '}';
    }
}
