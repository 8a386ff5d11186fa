package com.sz90.xl.ui.device.model;

import java.util.List;

/**
 * One card of device settings: a title and its settings.
 */
public class DataP {

    private String title;
    private List<Child> children;

    public String getTitle() {
        return title;
    }

    public List<Child> getChildren() {
        return children;
    }
}
