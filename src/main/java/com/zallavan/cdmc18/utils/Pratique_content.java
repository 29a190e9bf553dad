/*
 * Holds one Pratique_content record as seven nullable strings behind get/set accessors, which
 * Pratique_content$$JsonObjectMapper calls by name because every field is private. Only the
 * description setter changes its input; the others store what they receive.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Pratique_content {

    @JsonIgnore
    private boolean watched;
    private String pratique_title,pratique_date,header_image,pratique_description,category_id,news_typeScreen ;
    private String id;

    /* Constructeur de la class*/
    public Pratique_content() {
    }

    public Pratique_content(String pratique_name, String pratique_date, String header_image, String id, String pratique_description, String category_id, String news_typeScreen) {
        // The constructor assigns fields directly, so a description passed here is kept unescaped,
        // unlike one set through setpratique_description. The first parameter, pratique_name,
        // becomes the title.
        this.pratique_title = pratique_name;
        this.pratique_date = pratique_date;
        this.header_image = header_image;
        this.pratique_description = pratique_description;
        this.category_id = category_id;
        this.news_typeScreen = news_typeScreen;
        this.id = id;
    }

    public String getnews_typeScreen() {
        return news_typeScreen;
    }

    public void setnews_typeScreen(String news_typeScreen) {
        this.news_typeScreen = news_typeScreen;
    }

    public String getpratique_description() {
        return pratique_description;
    }

    /**
     * Example: She said "yes" is stored as She said \"yes\", and null stays null. Passing an
     * already escaped value adds another backslash before each quote.
     */
    public void setpratique_description(String pratique_description) {
        // Escape double quotes in the stored description
        this.pratique_description = pratique_description == null ? null : pratique_description.replace("\"", "\\\"");

    }

    public String getpratique_title() {
        return pratique_title;
    }

    public void setpratique_title(String pratique_title) {
        this.pratique_title = pratique_title;
    }

    public String getpratique_date() {
        return pratique_date;
    }

    public void setpratique_date(String pratique_date) {
        this.pratique_date = pratique_date;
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
