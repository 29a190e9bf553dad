/*
 * Holds one match result as twelve string fields with plain getters and setters, and nothing else
 * here reads or changes them. The mapper creates it with the no-arg constructor and fills it
 * through the setters, then reads it back through the getters when serializing. Scores, dates and
 * ids are all kept as raw text, so any numeric meaning is left to the code that uses them.
 */
package com.zallavan.cdmc18.Resultat;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Resultat {

    private String match_id;
    private String equipe1;
    private String equipe2;
    /**
     * The scores are stored as text exactly as received; parsing them and any special values are
     * up to the caller.
     */
    private String resultat1;
    private String resultat2;
    private String groupe1;
    private String groupe2;
    private String date;
    private String ville;
    private String prior;
    private String label;
    private String timeline;

    /**
     * JsonIgnore keeps this field out of JSON, and the mapper neither reads nor writes it. No
     * method here sets it, so it stays at its default of false.
     */
    @JsonIgnore
    private boolean watched;

    /**
     * The mapper's parse needs this constructor to create an empty instance before parseField
     * fills it.
     */
    public Resultat(){}

    /**
     * Every parameter is a String, so passing arguments in the wrong order still compiles and
     * silently swaps the fields. The order runs from match_id to timeline, exactly as the fields
     * are declared.
     */
    public Resultat(  String match_id,
                      String equipe1,
                      String equipe2,
                      String resultat1,
                      String resultat2,
                      String groupe1,
                      String groupe2,
                      String date,
                      String ville,
                      String prior,
                      String label,
            String timeline){
        this.match_id = match_id;
        this.equipe1 = equipe1;
        this.equipe2 = equipe2;
        this.resultat1 = resultat1;
        this.resultat2 = resultat2;
        this.groupe1 = groupe1;
        this.groupe2 = groupe2;
        this.date = date;
        this.ville = ville;
        this.prior = prior;
        this.label = label;
        this.timeline = timeline;

    }

    public String getmatch_id() {
        return this.match_id;
    }

    public void setmatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getequipe1() {
        return this.equipe1;
    }

    public void setequipe1(String equipe1) {
        this.equipe1 = equipe1;
    }

    public String getequipe2() {
        return this.equipe2;
    }

    public void setequipe2(String equipe2) {
        this.equipe2 = equipe2;
    }

    public String getresultat1() {
        return this.resultat1;
    }

    public void setresultat1(String resultat1) {
        this.resultat1 = resultat1;
    }

    public String getresultat2() {
        return this.resultat2;
    }

    public void setresultat2(String resultat2) {
        this.resultat2 = resultat2;
    }

    public String getgroupe1() {
        return this.groupe1;
    }

    public void setgroupe1(String groupe1) {
        this.groupe1 = groupe1;
    }

    public String getgroupe2() {
        return this.groupe2;
    }

    public void setgroupe2(String groupe2) {
        this.groupe2 = groupe2;
    }
    public String getdate() {
        return this.date;
    }

    public void setdate(String date) {
        this.date = date;
    }

    public String getville() {
        return this.ville;
    }

    public void setville(String ville) {
        this.ville = ville;
    }

    public String getprior() {
        return this.prior;
    }

    public void setprior(String prior) {
        this.prior = prior;
    }
    public String getlabel() {
        return this.label;
    }

    public void setlabel(String label) {
        this.label = label;
    }

    public String gettimeline() {
        return this.timeline;
    }

    public void settimeline(String timeline) {
        this.timeline = timeline;
    }
}
