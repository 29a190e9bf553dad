package com.zallavan.cdmc18;

/**
 * One row of the sliding menu: the image shown beside the row and its label.
 */
public class SlidingMenuItem {

    private int imageResource;
    private String menuItemName;

    /**
     * The image resource comes first, then the label.
     */
    public SlidingMenuItem(int imageResource, String name) {
        this.imageResource = imageResource;
        this.menuItemName = name;
    }

    public String getMenuItemName() {
        return menuItemName;
    }

    public int getImageResource() {
        return imageResource;
    }
}
