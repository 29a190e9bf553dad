/*
 * Holds one match as twelve string properties that LoganSquare maps to JSON through getX/setX
 * accessors. The mapper creates an instance with the empty constructor and fills it with setters.
 * It reads the getters when serializing. The watched flag is excluded from JSON.
 */
package com.zallavan.cdmc18.cdmc;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * This policy lets LoganSquare reach the private fields through their accessors. The mapper calls
 * these method names directly, so they must stay unchanged.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)

public class lastMatch{
    /**
     * All properties, including the result and date values, are plain strings, so no parsing or
     * range check happens when they are set.
     */
    private  String match_id;
    private String equipe1;
    private String equipe2;
    private String resultat1;
    private String resultat2;
    private String groupe1;
    private String groupe2;
    private String date;
    private String ville;
    private String prior;
    private String label;
    private String timeline;

    @JsonIgnore
    private boolean watched;


    /**
     * Needed by the mapper, which starts from an empty object and sets each property it finds.
     */
    public lastMatch() {}

    /**
     * Arguments are positional and all strings. For example, resultat1 is fourth and groupe1
     * sixth, so swapped arguments compile without error.
     */
    public lastMatch(String match_id, String equipe1, String equipe2, String resultat1, String resultat2, String groupe1, String groupe2, String date, String ville, String prior, String label, String timeline) {
       this.match_id =match_id;
       this.equipe1 =equipe1;
        this.equipe2=equipe2;
        this.resultat1=resultat1;
        this.resultat2=resultat2;
        this.groupe1=groupe1;
        this.groupe2=groupe2;
        this.date=date;
        this.ville=ville;
        this.prior=prior;
        this.label=label;
        this.timeline=timeline;
    }

//Les getter et setter d/un json

    public String getmatch_id() {
        return this.match_id;
    }

    /**
     * Setters store the given value as is, null included.
     */
    public void setmatch_id(String newmatch_id) {
        this.match_id = newmatch_id;
    }

    public String getequipe1() {
        return this.equipe1;
    }

    public void setequipe1(String newequipe1) {
        this.equipe1 = newequipe1;
    }

    public String getequipe2() {
        return this.equipe2;
    }

    public void setequipe2(String newequipe2) {
        this.equipe2 = newequipe2;
    }

    public String getresultat1() {
        return this.resultat1;
    }

    public void setresultat1(String newresultat1) {
        this.resultat1 = newresultat1;
    }

    public String getresultat2() {
        return this.resultat2;
    }

    public void setresultat2(String newresultat2) {
        this.resultat2 = newresultat2;
    }

    public String getgroupe1() {
        return this.groupe1;
    }

    public void setgroupe1(String newgroupe1) {
        this.groupe1 = newgroupe1;
    }

    public String getgroupe2() {
        return this.groupe2;
    }

    /**
     * The mapper uses this setter for the groupe2 key.
     */
    public void setgroupe2(String newgroupe2) { this.groupe2 = newgroupe2; }

    public String getdate() {
        return this.date;
    }

    public void setdate(String newdate) { this.date = newdate; }

    public String getville() { return this.ville; }

    public void setville(String newville) { this.ville = newville; }

    public String getprior() { return this.prior; }

    public void setprior(String newprior) { this.prior = newprior; }

    public String getlabel() { return this.label; }

    public void setlabel(String newlabel) { this.label = newlabel; }

    public String gettimeline() { return this.timeline; }

    /**
     * Read and written by the mapper under the timeline key.
     */
    public void settimeline(String newtimeline) { this.timeline = newtimeline; }


}
