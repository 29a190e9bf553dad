/*
 * Holds one prediction record as nine string properties that LoganSquare maps to JSON through
 * getX/setX accessors. The mapper creates an empty instance with the no-argument constructor and
 * fills it through the setters. It also reads the getters when writing. The watched flag is kept
 * out of JSON.
 */
package com.zallavan.cdmc18.UserProno;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * This policy lets LoganSquare find the private fields through their accessors. The mapper calls
 * these exact method names, so renaming an accessor breaks it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)

public class UserProno{
    /**
     * Every value is stored as a string, even ids that look numeric, which matches the mapper's
     * getValueAsString reads.
     */
    private  String prono_id;
    private String prono_equipe1_id;
    private String prono_equipe2_id;
    private String prono_value1_id;
    private String prono_value2_id;
    private String match_id;
    private String winner_id;
    private String user_id;
    private String winner2_id;

    @JsonIgnore
    private boolean watched;


    /**
     * Required because the mapper builds an empty instance and then fills it field by field.
     */
    public UserProno() {}

    /**
     * The parameter order differs from the mapper's key order. For example, winner_id is the
     * seventh argument and winner2_id the ninth, so callers must match positions carefully.
     */
    public UserProno(String prono_id, String prono_equipe1_id, String prono_equipe2_id, String prono_value1_id, String prono_value2_id, String match_id, String winner_id, String user_id, String winner2_id) {
       this.prono_id =prono_id;
       this.prono_equipe1_id =prono_equipe1_id;
        this.prono_equipe2_id=prono_equipe2_id;
        this.prono_value1_id=prono_value1_id;
        this.prono_value2_id=prono_value2_id;
        this.match_id=match_id;
        this.winner_id=winner_id;
        this.user_id=user_id;
        this.winner2_id=winner2_id;

    }

//Les getter et setter d/un json

    public String getprono_id() {
        return this.prono_id;
    }

    /**
     * Each setter stores its argument as given, null included, with no checks.
     */
    public void setprono_id(String newprono_id) {
        this.prono_id = newprono_id;
    }

    public String getprono_equipe1_id() {
        return this.prono_equipe1_id;
    }

    public void setprono_equipe1_id(String newprono_equipe1_id) {
        this.prono_equipe1_id = newprono_equipe1_id;
    }

    public String getprono_equipe2_id() {
        return this.prono_equipe2_id;
    }

    public void setprono_equipe2_id(String newprono_equipe2_id) {
        this.prono_equipe2_id = newprono_equipe2_id;
    }

    public String getprono_value1_id() {
        return this.prono_value1_id;
    }

    public void setprono_value1_id(String newprono_value1_id) {
        this.prono_value1_id = newprono_value1_id;
    }

    public String getprono_value2_id() {
        return this.prono_value2_id;
    }

    public void setprono_value2_id(String newprono_value2_id) {
        this.prono_value2_id = newprono_value2_id;
    }

    public String getmatch_id() {
        return this.match_id;
    }

    public void setmatch_id(String newmatch_id) {
        this.match_id = newmatch_id;
    }

    public String getuser_id() { return this.user_id; }

    public void setuser_id(String newuser_id) { this.user_id = newuser_id; }

    public String getwinner_id() {
        return this.winner_id;
    }

    public void setwinner_id(String newwinner_id) {
        this.winner_id = newwinner_id;
    }

    public String getwinner2_id() {
        return this.winner2_id;
    }

    public void setwinner2_id(String newwinner2_id) {
        this.winner2_id = newwinner2_id;
    }




}
