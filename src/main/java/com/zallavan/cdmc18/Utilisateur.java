/*
 * Plain data holder for one user: nine String fields, each with a getter and setter, plus a
 * boolean watched that the JSON mapping skips.
 */
package com.zallavan.cdmc18;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Lets LoganSquare find fields through their accessors, since every field here is private; the
 * mapper uses the getter and setter pairs below.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)

public class Utilisateur {

    private String User_id;

    private String Email;

    private String Pass;

    private String Nom;

    private String Prenom;

    private String banned;

    private String plateforme;

    private String token;

    private String lang;

    /**
     * Excluded from LoganSquare's JSON, so it is neither written nor read there and keeps its
     * default false after parsing.
     */
    @JsonIgnore
    private boolean watched;


    /**
     * The no-argument constructor is the one the mapper uses before filling fields through
     * setters.
     */
    public Utilisateur(){}

    /**
     * Takes the values in a different order from the JSON keys: User_id, Email, Pass, Nom, Prenom,
     * banned, plateforme, token, lang.
     */
    public Utilisateur(String _User_id, String _Email, String _Pass, String _Nom, String _Prenom, String _banned, String _plateforme, String _token, String _lang){
        this.User_id=_User_id;

        this.Email=_Email;

        this.Pass=_Pass;

        this.Nom=_Nom;

        this.Prenom=_Prenom;

        this.banned=_banned;

        this.plateforme=_plateforme;

        this.token=_token;

        this.lang=_lang;
    }

    public String getUser_id() {return User_id;}
    public void setUser_id(String _User_id) {this.User_id = _User_id;}

    public String getEmail() {return Email;}
    public void setEmail(String _Email) {this.Email = _Email;}

    public String getPass() {return Pass;}
    public void setPass(String _Pass) {this.Pass = _Pass;}

    public String getNom() {return Nom;}
    public void setNom(String _Nom) {this.Nom = _Nom;}

    public String getPrenom() {return Prenom;}
    public void setPrenom(String _Prenom) {this.Prenom = _Prenom;}

    public String getbanned() {return banned;}
    public void setbanned(String _banned) {this.banned = _banned;}

    public String getplateforme() {return plateforme;}
    public void setplateforme(String _plateforme) {this.plateforme = _plateforme;}

    public String gettoken() {return token;}
    public void settoken(String _token) {this.token = _token;}

    public String getlang() {return lang;}
    public void setlang(String _lang) {this.lang = _lang;}

}
