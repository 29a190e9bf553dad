/*
 * Holds six string fields describing a service entry, which the companion mapper fills through the
 * setters when parsing and reads through the getters when writing JSON.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * All fields are private, so this policy reaches them only through the accessor pairs below, whose
 * names match the JSON keys the mapper uses.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Service_cate {
    private String service_name;
    private String service_date;
    private String service_image;
    private String service_locate;
    private String service_booking;
    private String id;
    @JsonIgnore
    private boolean watched;


    /**
     * parse in the mapper calls this constructor and then fills each field that is present through
     * its setter; fields missing from the JSON stay null.
     */
    public Service_cate() {

    }


    /**
     * The argument order differs from the field order: id is fourth and the location is fifth,
     * e.g. new Service_cate(name, date, image, id, locate, booking). Swapping id and location
     * compiles without error because both are Strings.
     */
    public Service_cate(String name, String date, String image, String id,String service_local, String service_booking) {
        this.service_name = name;
        this.service_date = date;
        this.service_image = image;
        this.service_locate = service_local;
        this.service_booking = service_booking;
        this.id = id;
    }

    public String getservice_booking() {
        return service_booking;
    }

    public void setservice_booking(String service_booking) {
        this.service_booking = service_booking;
    }

    public String getservice_locate() {
        return service_locate;
    }

    public void setservice_locate(String service_locate) {
        this.service_locate = service_locate;
    }

    public String getservice_name() {
        return service_name;
    }

    public void setservice_name(String service_name) {
        this.service_name = service_name;
    }


    public String getservice_date() {
        return service_date;
    }

    public void setservice_date(String service_date) {
        this.service_date = service_date;
    }

    public String getservice_image() {
        return service_image;
    }

    public void setservice_image(String service_image) {
        this.service_image = service_image;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

}
