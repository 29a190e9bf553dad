/*
 * Holds one calendar match as twelve strings, filled by the JSON mapper through the get/set
 * methods or by the twelve-argument constructor, and saved and restored whole by Gson in the
 * calendar screen.
 */
package com.zallavan.cdmc18.Calendar;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Under NONPRIVATE_FIELDS_AND_ACCESSORS, the private fields are reached only through the public
 * get/set methods below.
 */
@JsonObject(fieldDetectionPolicy = com.bluelinelabs.logansquare.annotation.JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CalendarMatch {
    /**
     * Results, ids and dates stay raw strings; nothing here parses or checks them.
     */
    private String date;
    private String equipe1;
    private String equipe2;
    private String groupe1;
    private String groupe2;
    private String label;
    private String match_id;
    private String prior;
    private String resultat1;
    private String resultat2;
    private String timeline;
    @JsonIgnore
    private boolean watched;
    private String ville;

    public CalendarMatch() {
    }

    /**
     * Arguments run match_id, teams, results, groups, date, ville, prior, label, timeline rather
     * than declaration order, so two swapped adjacent strings still compile.
     */
    public CalendarMatch(String match_id, String equipe1, String equipe2, String resultat1, String resultat2, String groupe1, String groupe2, String date, String ville, String prior, String label, String timeline) {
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

    /**
     * The mapper calls these exact lowercase names, so renaming one means changing the mapper too.
     */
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
