package com.zallavan.cdmc18;

/**
 *
 * classe static permettant de définir les adresses des services web utilisée dans l'application
 */

public class AdresseServeur {


    //Adresse serveur : la propriété système cdmc18.server la remplace (serveur de test sur cette machine)
    public static final String SERVER_ADDRESS = System.getProperty("cdmc18.server", "https://www.backend.example/App/app/ws/");



    /**
     * The section URLs end in a slash, so callers append a path or query straight after them;
     * removing the slash breaks every derived address.
     */
    public static final  String FICHE = SERVER_ADDRESS+"fiche/";
    public static final  String CRITIQUE = SERVER_ADDRESS+"critiques/";
    public static final  String ACTUALITE = SERVER_ADDRESS+"actu/";
    public static final  String APROPOS = SERVER_ADDRESS+"a-propos/";

    /**
     * Image bases are absolute hosts of their own, not built on SERVER_ADDRESS, so changing the
     * backend host leaves them unchanged.
     */
    public static final  String IMAGE_SERVEUR = "https://www.covers.example/App/app/couverture/";

    public static final String IMG_COVER =  "https://img.media.example/app/series/";
    public static final String IMG_VOLUME_PLANNING =  "https://img.media.example/app/volumes/";


    //COLLECTION

    public static final  String MACOLLECTION = SERVER_ADDRESS+"collection/";

    /**
     * Same string as MACOLLECTION; both names resolve to the identical collection endpoint, so
     * editing one alone splits them.
     */
    public static final  String MA_COLLECTION = SERVER_ADDRESS+"collection/";

    public static final  String MANQUANTS = SERVER_ADDRESS+"manquants/";

    /**
     * Points at a .php script rather than a folder, so nothing should be appended after it.
     */
    public static final  String GET_CHAPITRE = SERVER_ADDRESS+"Book/get_chapitre.php";

    public static final  String PLANNING = SERVER_ADDRESS+"planning/";

    public static final  String MY_PLANNING = SERVER_ADDRESS+"myplanning/";

    //SHOPPING
    public static final  String SHOPPING_LIST = SERVER_ADDRESS+"shoppinglist/";

    //OBJETS
    public static final  String OBJECT = SERVER_ADDRESS+"objet/";


    //BDD
    public static final  String BDD = SERVER_ADDRESS+"bdd/";



    //RECHERCHE
    public static final  String RECHERCHE = SERVER_ADDRESS+"recherche/";


    //AUTHENTIFICATE
    public static final  String AUTHENTIFICATE = SERVER_ADDRESS+"authenticate_user.php";


    //CREATE ACCOUNT
    public static final  String CREATE_ACCOUNT = SERVER_ADDRESS+"create_Account.php";



    //UPDATE ACCOUNT
    public static final  String UPDATE_ACCOUNT = SERVER_ADDRESS+"update_account.php";


    //FORGOT PASSWORD
    public static final  String FORGOT_PASSWORD = SERVER_ADDRESS+"forgot_password.php";

    //DELETE ACCOUNT
    public static final  String DELETE_ACCOUNT = SERVER_ADDRESS+"delete_account.php";

    //GET Prono Match
    public static final  String GET_PRONO_MATCH = SERVER_ADDRESS+"get_prono_match.php";

    //GET User Prono Match
    public static final  String GET_USER_PRONO = SERVER_ADDRESS+"get_user_prono.php";



    //Create Prono
    public static final  String CREATE_PRONO = SERVER_ADDRESS+"create_prono.php";

    //GET Classement
    public static final  String GET_RESULTAT_EQUIPE = SERVER_ADDRESS+"get_resultat_equipe.php";

    //GET Equipe Stat
    public static final  String GET_EQUIPE_STAT = SERVER_ADDRESS+"get_equipe_stat.php";


    //GET LICENCE
    public static final  String GET_LISENCE = "https://backend.example/App/app/get_lisence.php";


    //GET LAST MATCH
    public static final  String GET_LAST_MATCH = SERVER_ADDRESS+"get_last_match.php";



    /**
     * Concatenation happens once at class load; SERVER_ADDRESS must be declared above for these
     * constants to build.
     */
    public static final  String GET_CALENDAR = SERVER_ADDRESS+"get_calendar.php";

}
