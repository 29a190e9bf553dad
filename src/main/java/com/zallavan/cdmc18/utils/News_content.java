/*
 * Holds one news item whose fields are all strings. They are set through the positional
 * constructor, or field by field by News_content$$JsonObjectMapper through the lowercase-named
 * setters. The mapper calls each getter and setter by its exact name, so a renamed accessor breaks
 * the mapper.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class News_content {
    private String news_title;
    @JsonIgnore
    private boolean watched;
    private String header_text;
    private String news_date;
    private String header_image;
    private String news_description;
    private String category_id;
    private String id;
    private String display_on_maps_alone;
    private String news_typeScreen;
    private String news_typeLocateScreen;

    /**
     * The mapper's parse starts from this constructor, which leaves every field null, and fills in
     * only the keys present in the input.
     */
    public News_content() {

    }

    /**
     * The parameter names differ from the fields: news_name is stored in news_title and news_image
     * in header_image. id is the fourth argument, not the last, and a mix-up between String
     * arguments still compiles.
     */
    public News_content(String news_name, String news_date, String news_image,String id, String news_description,String category_id,String display_on_maps_alone,String news_typeScreen,String news_typeLocateScreen) {
        this.news_title = news_name;
        this.news_date = news_date;
        this.header_image = news_image;
        this.news_description = news_description;
        this.category_id = category_id;
        this.id = id;
        this.display_on_maps_alone = display_on_maps_alone;
        this.news_typeScreen = news_typeScreen;
        this.news_typeLocateScreen = news_typeLocateScreen;

    }

    /**
     * The JSON key "news_typeLocateScreen" reaches this field only through this getter and its
     * setter, which the mapper names directly.
     */
    public String getnews_typeLocateScreen() {
        return news_typeLocateScreen;
    }
    public void setnews_typeLocateScreen(String news_typeLocateScreen) {
        this.news_typeLocateScreen = news_typeLocateScreen;
    }

    public String getnews_typeScreen() {
        return news_typeScreen;
    }
    public void setnews_typeScreen(String news_typeScreen) {
        this.news_typeScreen = news_typeScreen;
    }

    public String getdisplay_on_maps_alone() {
        return display_on_maps_alone;
    }
    public void setdisplay_on_maps_alone(String display_on_maps_alone) {
        this.display_on_maps_alone = display_on_maps_alone;
    }




    public String getnews_description() {
        return news_description;
    }
    public void setnews_description(String news_description) {
        this.news_description = news_description;
    }

    public String getnews_title() {
        return news_title;
    }
    public void setnews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getnews_date() {
        return news_date;
    }
    public void setnews_date(String news_date) {
        this.news_date = news_date;
    }

    public String getheader_image() {
        return header_image;
    }
    public void setheader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getid() {
        return id;
    }
    public void setid(String id) {
        this.id = id;
    }

    public String getcategory_id() {
        return category_id;
    }
    public void setcategory_id(String category_id) {
        this.category_id = category_id;
    }
}
