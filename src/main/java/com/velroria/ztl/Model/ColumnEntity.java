package com.velroria.ztl.Model;

/**
 * One home column: an icon resource and a name.
 */
public class ColumnEntity {

    private int imageView;
    private String name;

    public int getImageView() {
        return imageView;
    }

    public String getName() {
        return name;
    }
}
