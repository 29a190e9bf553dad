/*
 * Holds eight string fields describing a room entry. The companion mapper fills them through the
 * setters when parsing and reads them through the getters when writing JSON.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The fields are private, so this detection policy reaches them through the accessors, whose names
 * line up with the JSON keys.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class room_cate {
    private String room_name;
    private String room_date;
    private String room_image;
    private String room_locate;
    private String room_subcate;
    private String room_booking;
    private String sub_cate;
    private String id;
    @JsonIgnore
    private boolean watched;


    /**
     * The mapper creates instances through this constructor before applying parsed values; fields
     * absent from the JSON remain null.
     */
    public room_cate() {

    }


    /**
     * Argument order is not field order: id comes fourth, before room_locate, room_subcate,
     * room_booking and sub_cate. For example, new room_cate(name, date, image, id, locate,
     * subcate, booking, sub) sets id from the fourth argument. Every argument is a String, so a
     * misordered call still compiles.
     */
    public room_cate(String room_name, String room_date, String room_image, String id,String room_locate, String room_subcate, String room_booking, String sub_cate) {
        this.room_name = room_name;
        this.room_date = room_date;
        this.room_image = room_image;
        this.room_locate = room_locate;
        this.room_subcate = room_subcate;
        this.room_booking = room_booking;
        this.sub_cate = sub_cate;
        this.id = id;
    }

    /**
     * sub_cate is its own value, with its own JSON key, and does not read or write room_subcate.
     */
    public String getsub_cate() {
        return sub_cate;
    }

    public void setsub_cate(String sub_cate) {
        this.sub_cate = sub_cate;
    }

    public String getroom_booking() {
        return room_booking;
    }

    public void setroom_booking(String room_booking) {
        this.room_booking = room_booking;
    }

    public String getroom_subcate() {
        return room_subcate;
    }

    public void setroom_subcate(String room_subcate) {
        this.room_subcate = room_subcate;
    }

    public String getroom_locate() {
        return room_locate;
    }

    public void setroom_locate(String room_locate) {
        this.room_locate = room_locate;
    }

    public String getroom_name() {
        return room_name;
    }

    public void setroom_name(String room_name) {
        this.room_name = room_name;
    }


    public String getroom_date() {
        return room_date;
    }

    public void setroom_date(String room_date) {
        this.room_date = room_date;
    }

    public String getroom_image() {
        return room_image;
    }

    public void setroom_image(String room_image) {
        this.room_image = room_image;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

}
