/*
 * Holds one Patrimoine_cate record as seven nullable strings, filled either by the seven-argument
 * constructor or by the setters that Patrimoine_cate$$JsonObjectMapper calls while parsing. Every
 * field is private, so under the annotation's policy LoganSquare finds them through their get/set
 * accessors, and the mapper calls those accessors by their exact names.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Patrimoine_cate {

    @JsonIgnore
    private boolean watched;
    private String patrimoine_name,patrimoine_date,patrimoine_image,patrimoine_locate,patrimoine_booking,sub_cate;
    private String id;

    /* Constructeur de la class*/
    public Patrimoine_cate() {
    }

    /* Constructeur de la class*/
    public Patrimoine_cate(String patrimoine_name,String patrimoine_date,String patrimoine_image,String id,String patrimoine_locate,String patrimoine_booking,String sub_cate) {
        // The fourth argument is the id, not the next field in declaration order, so callers must
        // pass arguments in this parameter order.
        this.patrimoine_name = patrimoine_name;
        this.patrimoine_date = patrimoine_date;
        this.patrimoine_image = patrimoine_image;
        this.patrimoine_locate = patrimoine_locate;
        this.patrimoine_booking = patrimoine_booking;
        this.sub_cate =sub_cate;
        this.id = id;
    }

    /**
     * Renaming any accessor means changing the matching call in the mapper, which refers to it by
     * this exact name.
     */
    public String getsub_cate() {
        return sub_cate;
    }

    public void setsub_cate(String sub_cate) {
        this.sub_cate = sub_cate;
    }

    public String getpatrimoine_booking() {
        return patrimoine_booking;
    }

    public void setpatrimoine_booking(String patrimoine_booking) {
        this.patrimoine_booking = patrimoine_booking;
    }

    public String getpatrimoine_locate() {
        return patrimoine_locate;
    }

    public void setpatrimoine_locate(String patrimoine_locate) {
        this.patrimoine_locate = patrimoine_locate;
    }

    public String getpatrimoine_name() {
        return patrimoine_name;
    }

    public void setpatrimoine_name(String patrimoine_name) {
        this.patrimoine_name = patrimoine_name;
    }

    public String getpatrimoine_date() {
        return patrimoine_date;
    }

    public void setpatrimoine_date(String patrimoine_date) {
        this.patrimoine_date = patrimoine_date;
    }


    public String getpatrimoine_image() {
        return patrimoine_image;
    }

    public void setpatrimoine_image(String patrimoine_image) {
        this.patrimoine_image = patrimoine_image;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }
}
