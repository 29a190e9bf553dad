/*
 * Holds one Equipe record as seven string values, with no parsing or checking of its own. The
 * @JsonObject policy lets LoganSquare map the non-private fields and their accessors, which the
 * mapper in this package calls by these exact lowercase names. The private watched flag is marked
 * @JsonIgnore and so stays out of JSON.
 */
package com.zallavan.cdmc18.equipe;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Equipe {
    String equipe_id;
    String nom;
    String groupe;
    String goal_win;
    String goal_lose;
    String jaune;
    String rouge;

    public Equipe() {
    }

    /**
     * Arguments come in a different order from the fields: nom is the last argument, after rouge,
     * so callers must pass it last.
     */
    public Equipe(String equipe_id, String groupe, String goal_win, String goal_lose, String jaune, String rouge, String nom) {
        this.equipe_id = equipe_id;
        this.nom = nom;
        this.groupe = groupe;
        this.goal_win = goal_win;
        this.goal_lose = goal_lose;
        this.jaune = jaune;
        this.rouge = rouge;
    }

    public void setequipe_id(String equipe_id) {
        this.equipe_id = equipe_id;
    }

    public String getequipe_id() {
        return this.equipe_id;
    }

    public void setnom(String nom) {
        this.nom = nom;
    }

    public String getnom() {
        return this.nom;
    }

    public void setgroupe(String groupe) {
        this.groupe = groupe;
    }

    public String getgroupe() {
        return this.groupe;
    }

    public void setgoal_win(String goal_win) {
        this.goal_win= goal_win;
    }

    public String getgoal_win() {
        return this.goal_win;
    }

    public void setgoal_lose(String  goal_lose) {
        this.goal_lose =  goal_lose;
    }

    public String getgoal_lose() {
        return this.goal_lose;
    }

    public void setjaune(String  jaune) {
        this.jaune =  jaune;
    }

    public String getjaune() {
        return this.jaune;
    }

    public void setrouge(String rouge) {
        this.rouge = rouge;
    }

    public String getrouge() {
        return this.rouge;
    }

    @JsonIgnore
    private boolean watched;
}
