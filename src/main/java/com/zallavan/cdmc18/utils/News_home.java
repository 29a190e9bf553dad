/*
 * Holds a short news entry of four strings, set through the constructor or through setters that
 * News_home$$JsonObjectMapper calls by their exact names.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class News_home {
    private String news_name;
    @JsonIgnore
    private boolean watched;
    private String news_date;
    private String news_image;
    private String id;

    public News_home() {

    }

    /**
     * The arguments are positional and all Strings, so a swapped order still compiles.
     */
    public News_home(String news_name, String news_date, String news_image,String id) {
        this.news_name = news_name;
        this.news_date = news_date;
        this.news_image = news_image;
        this.id = id;
    }



    public String getnews_name() {
        return news_name;
    }

    public void setnews_name(String news_name) {
        this.news_name = news_name;
    }

    public String getnews_date() {
        return news_date;
    }

    public void setnews_date(String news_date) {
        this.news_date = news_date;
    }


    public String getnews_image() {
        return news_image;
    }

    public void setnews_image(String news_image) {
        this.news_image = news_image;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }
}
