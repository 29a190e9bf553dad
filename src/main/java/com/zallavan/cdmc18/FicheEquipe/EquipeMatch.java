/*
 * A plain data holder for one match record: twelve string properties, each with a get/set pair,
 * plus one boolean flag excluded from JSON. `NONPRIVATE_FIELDS_AND_ACCESSORS` lets LoganSquare
 * find the package-private fields and their accessors. The generated mapper fills an instance
 * through the setters when parsing and reads it through the getters when serializing.
 */
package com.zallavan.cdmc18.FicheEquipe;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)

public class EquipeMatch {


    /**
     * The mapper's `parse` needs this no-argument constructor: it creates an empty instance and
     * then fills it field by field.
     */
    public EquipeMatch () {

    }

    /**
     * Argument order is match_id, equipe1, equipe2, resultat1, resultat2, groupe1, groupe2, date,
     * ville, prior, label, timeline. This differs from the alphabetical key order used by the
     * mapper. Each value, including null, is stored exactly as passed.
     */
    public EquipeMatch(String _match_id, String _equipe1, String _equipe2, String _resultat1,
                       String _resultat2, String _groupe1, String _groupe2, String _date,
                       String _ville,  String _prior, String _label, String timeline) {
        this.match_id = _match_id;
        this.equipe1 = _equipe1;
        this.equipe2 = _equipe2;
        this.resultat1 = _resultat1;
        this.resultat2 = _resultat2;
        this.groupe1 = _groupe1;
        this.groupe2 = _groupe2;
        this.date = _date;
        this.ville = _ville;
        this.prior = _prior;
        this.label = _label;
        this.timeline = timeline;

    }

    @JsonIgnore
    private boolean watched;

    /**
     * The accessors use a lowercase prefix plus the raw field name (`setmatch_id`, not
     * `setMatchId`). The mapper calls these exact names, so renaming one means changing the mapper
     * too.
     */
    String match_id;
    public void setmatch_id(String _match_id){match_id = _match_id;}
    public String getmatch_id(){return match_id;}

    String equipe1;
    public void setequipe1(String _equipe1){equipe1 = _equipe1;}
    public String getequipe1(){return equipe1;}

    String equipe2;
    public void setequipe2(String _equipe2){equipe2 = _equipe2;}
    public String getequipe2(){return equipe2;}

    String resultat1;
    public void setresultat1(String _resultat1){resultat1 = _resultat1;}
    public String getresultat1(){return resultat1;}

    String resultat2;
    public void setresultat2(String _resultat2){resultat2 = _resultat2;}
    public String getresultat2(){return resultat2;}

    String groupe1;
    public void setgroupe1(String _groupe1){groupe1 = _groupe1;}
    public String getgroupe1(){return groupe1;}

    String groupe2;
    public void setgroupe2(String _groupe2){groupe2 = _groupe2;}
    public String getgroupe2(){return groupe2;}

    String date;
    public void setdate(String _date){date = _date;}
    public String getdate(){return date;}

    String ville;
    public void setville(String _ville){ville = _ville;}
    public String getville(){return ville;}

    String prior;
    public void setprior(String _prior){prior = _prior;}
    public String getprior(){return prior;}

    String label;
    public void setlabel(String _label){label = _label;}
    public String getlabel(){return label;}

    /**
     * The timeline is kept as one string like the other properties. If the JSON value is an object
     * or array, the mapper stores null here.
     */
    String timeline;
    public void settimeline(String _timeline){timeline = _timeline;}
    public String gettimeline(){return timeline;}
}
