/*
 * Serializable holder for one comment: four strings set by the JSON mapper's setters or by the
 * four-argument constructor.
 */
package com.zallavan.cdmc18.Actu;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = com.bluelinelabs.logansquare.annotation.JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActuCommentaires implements Serializable {
    private String commentaire;
    private String heure;
    private String id_com;
    private String pseudo;
    @JsonIgnore
    private boolean watched;

    public ActuCommentaires() {
    }

    /**
     * Arguments run id_com, pseudo, heure, commentaire, which is not the field order, so two
     * swapped strings still compile.
     */
    public ActuCommentaires(String id_com, String pseudo, String heure, String commentaire) {
        this.id_com = id_com;
        this.pseudo = pseudo;
        this.heure = heure;
        this.commentaire = commentaire;
    }

    /**
     * The mapper calls these exact lowercase get/set names.
     */
    public String getid_com() {
        return this.id_com;
    }

    public void setid_com(String id_com) {
        this.id_com = id_com;
    }

    public String getpseudo() {
        return this.pseudo;
    }

    public void setpseudo(String pseudo) {
        this.pseudo = pseudo;
    }

    public String getheure() {
        return this.heure;
    }

    public void setheure(String heure) {
        this.heure = heure;
    }

    public String getcommentaire() {
        return this.commentaire;
    }

    public void setcommentaire(String commentaire) {
        this.commentaire = commentaire;
    }
}
