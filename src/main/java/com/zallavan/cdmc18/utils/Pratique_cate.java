/*
 * Holds one Pratique_cate record as seven nullable strings with plain get/set accessors and no
 * checks. Pratique_cate$$JsonObjectMapper fills it through the no-argument constructor and the
 * setters, and reads it back through the getters. Because every field is private, the annotation's
 * policy finds them only through these accessors.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Pratique_cate {

    @JsonIgnore
    private boolean watched;
    private String pratique_name,pratique_date,pratique_image,pratique_locate,pratique_subcate,pratique_booking;
    private String id;


    /* Constructeur de la class*/
    public Pratique_cate() {
    }
    public Pratique_cate(String pratique_name,String pratique_date,String pratique_image,String id,String pratique_locate,String pratique_subcate,String pratique_booking) {
        // Arguments map by parameter name. The id comes fourth and pratique_subcate comes before
        // pratique_booking, unlike the field declaration, so positional callers must follow this
        // list.
        this.pratique_name = pratique_name;
        this.pratique_date = pratique_date;
        this.pratique_image = pratique_image;
        this.pratique_locate = pratique_locate;
        this.pratique_subcate = pratique_subcate;
        this.pratique_booking = pratique_booking;
        this.id = id;
    }


    /**
     * Each setter stores its argument as given, null included, with no trimming or validation.
     */
    public String getpratique_booking() {
        return pratique_booking;
    }

    public void setpratique_booking(String pratique_booking) {
        this.pratique_booking = pratique_booking;
    }

    public String getpratique_subcate() {
        return pratique_subcate;
    }

    public void setpratique_subcate(String pratique_subcate) {
        this.pratique_subcate = pratique_subcate;
    }

    public String getpratique_locate() {
        return pratique_locate;
    }

    public void setpratique_locate(String pratique_locate) {
        this.pratique_locate = pratique_locate;
    }

    public String getpratique_name() {
        return this.pratique_name;
    }

    public void setpratique_name(String pratique_name) {
        this.pratique_name = pratique_name;
    }

    public String getpratique_date() {
        return this.pratique_date;
    }

    public void setpratique_date(String pratique_date) {
        this.pratique_date = pratique_date;
    }


    public String getpratique_image() {
        return pratique_image;
    }

    public void setpratique_image(String pratique_image) {
        this.pratique_image = pratique_image;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }
}
