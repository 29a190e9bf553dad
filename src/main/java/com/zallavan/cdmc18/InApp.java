/*
 * Plain data holder for one in-app purchase level. The name and price are kept as display strings,
 * and the image is an int resource id that InApp_cell passes to setImageResource. Values are
 * stored as given, with no checks.
 */
package com.zallavan.cdmc18;

public class InApp {
    private String level_name,level_price;
    private int level_image;


    public InApp(String level_name, String level_price,int level_image) {
        this.level_name=level_name;
        this.level_image = level_image;
        this.level_price = level_price;
    }

    public String getlevel_name() {
        return level_name;
    }

    public void setlevel_name(String level_name) {
        this.level_name = level_name;
    }

    public int getlevel_image() {
        return level_image;
    }

    public void setlevel_image(int level_image) {
        this.level_image = level_image;
    }


    public String getlevel_price() {
        return level_price;
    }

    public void setlevel_price(String level_price) {
        this.level_price = level_price;
    }




}
