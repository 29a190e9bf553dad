/*
 * Holds one Patrimoine_content record as six nullable strings.
 * Patrimoine_content$$JsonObjectMapper reads and writes them through the get/set accessors, since
 * every field is private and the annotation's policy detects accessors. Either the six-argument
 * constructor or the setters fill it.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Patrimoine_content {

    @JsonIgnore
    private boolean watched;
    private String patrimoine_title,patrimoine_date,header_image,patrimoine_description,category_id;
    private String id;

    /* Constructeur de la class*/
    public Patrimoine_content() {
    }

    public Patrimoine_content(String patrimoine_name,String patrimoine_date,String header_image,String id,String patrimoine_description,String category_id) {
        // The first parameter, named patrimoine_name, is stored as the title, and the id comes
        // fourth, so callers must follow this parameter order, not the field order.
        this.patrimoine_title = patrimoine_name;
        this.patrimoine_date = patrimoine_date;
        this.header_image = header_image;
        this.patrimoine_description = patrimoine_description;
        this.category_id = category_id;
        this.id = id;
    }

    public String getpatrimoine_description() {
        return patrimoine_description;
    }

    public void setpatrimoine_description(String patrimoine_description) {
        this.patrimoine_description = patrimoine_description;
    }

    public String getpatrimoine_title() {
        return patrimoine_title;
    }

    public void setpatrimoine_title(String patrimoine_title) {
        this.patrimoine_title = patrimoine_title;
    }

    public String getpatrimoine_date() {
        return patrimoine_date;
    }

    public void setpatrimoine_date(String patrimoine_date) {
        this.patrimoine_date = patrimoine_date;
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

    /**
     * category_id is kept as a string to match the mapper, which reads numbers through
     * getValueAsString.
     */
    public String getcategory_id() {
        return category_id;
    }

    public void setcategory_id(String category_id) {
        this.category_id = category_id;
    }
}
