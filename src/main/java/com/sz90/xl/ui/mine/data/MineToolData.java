package com.sz90.xl.ui.mine.data;

/**
 * One tool entry of the mine section: an image, a page path and a label. Nothing reads it yet.
 */
public class MineToolData {

    private int id;
    private String img;
    private String path;
    private int type;
    private String title;
    private int status;

    public MineToolData(int id, String img, String path, int type, String title, int status) {
        this.id = id;
        this.img = img;
        this.path = path;
        this.type = type;
        this.title = title;
        this.status = status;
    }
}
