package com.sz90.xl.bean;

import java.util.List;

/**
 * One tile of the device action grid. bg_color holds "r,g,b" strings; the first two make the
 * icon's gradient.
 */
public class ActionItem {

    private int id;
    private String name;
    private String image;
    private List<String> bg_color;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<String> getBg_color() {
        return bg_color;
    }

    @Override
    public String toString() {
        return "ActionItem{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", bg_color=" + bg_color +
                '}';
    }
}
