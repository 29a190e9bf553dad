/*
 * Holds one record of string, int and Float fields, filled either through the full constructor or
 * field by field by News_cate$$JsonObjectMapper through the setters. The mapper calls these
 * accessors by their exact names, such as getnbPage and setinApp_id, so renaming one breaks the
 * mapper.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class News_cate {
    @JsonIgnore
    private boolean watched;
    private int Book_id;
    private String Book_name;
    private String Couverture;
    /**
     * A boxed Float lets a price be null; serialize then omits the key, and parse sets null for a
     * JSON null.
     */
    private Float Price;
    private String Date;
    private String Langue;
    private String Categorie;
    private String Difficulte;
    private String Auteur;
    private String Partenaire;
    private String Resume;
    private int Library_id;
    private String inApp_id;
    private int nbPage;

    /**
     * Leaves every String and Price null and every int 0; the mapper's parse creates its instance
     * here and then applies only the keys present.
     */
    public News_cate(){

    }

    /**
     * The arguments are positional: the two int ids come first, Book_id then Library_id, ahead of
     * the strings. Swapping them, or any two String arguments, still compiles and silently stores
     * values in the wrong fields.
     */
    public News_cate(int Book_id,int Library_id, String Book_name,String Couverture,Float Price,String Date,String Langue,String Categorie,String Difficulte,String Auteur,String Partenaire,String Resume,String inApp_id,int nbPage) {
        this.Book_id = Book_id;
        this.Book_name = Book_name;
        this.Couverture = Couverture;
        this.Price = Price;
        this.Date = Date;
        this.Langue = Langue;
        this.Categorie = Categorie;
        this.Difficulte = Difficulte;
        this.Auteur = Auteur;
        this.Partenaire = Partenaire;
        this.Resume = Resume;
        this.Library_id = Library_id;
        this.inApp_id = inApp_id;
        this.nbPage = nbPage;
    }




    public int getnbPage() {
        return nbPage;
    }
    public void setnbPage(int nbPage) { this.nbPage = nbPage;}

    public int getBook_id() {
        return Book_id;
    }
    public void setBook_id(int Book_id) {
        this.Book_id = Book_id;
    }

    public int getLibrary_id() { return Library_id;  }
    public void setLibrary_id(int Library_id) { this.Library_id = Library_id; }

    public String getBook_name() { return Book_name; }
    public void setBook_name(String Book_name) { this.Book_name = Book_name; }

    public String getCouverture() { return Couverture; }
    public void setCouverture(String Couverture) { this.Couverture = Couverture; }

    public Float getPrice() { return Price; }
    public void setPrice(Float Price) { this.Price = Price; }

    public String getDate() { return Date; }
    public void setDate(String Date) { this.Date = Date; }

    public String getLangue() { return Langue; }
    public void setLangue(String Langue) { this.Langue = Langue; }

    public String getCategorie() { return Categorie; }
    public void setCategorie(String Categorie) { this.Categorie = Categorie; }

    public String getDifficulte() { return Difficulte; }
    public void setDifficulte(String Difficulte) { this.Difficulte = Difficulte; }

    public String getAuteur() { return Auteur; }
    public void setAuteur(String Auteur) { this.Auteur = Auteur; }

    public String getPartenaire() { return Partenaire; }
    public void setPartenaire(String Partenaire) { this.Partenaire = Partenaire; }

    public String getResume() { return Resume; }
    public void setResume(String Resume) { this.Resume = Resume; }

    public String getinApp_id()  {  return inApp_id; }
    public void setinApp_id(String inApp_id){ this.inApp_id = inApp_id; }


}
