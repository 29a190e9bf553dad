/*
 * Process-wide store of app state shared between screens: the user token, online flag, user
 * profile, and lists of matches, predictions, teams, calendar entries and results. A single
 * instance is created lazily by whichever of initInstance or getInstance runs first, and every
 * later call returns that same instance. Each list getter returns the stored list itself rather
 * than a copy, so a caller that adds to it changes what all other callers see. Each setter
 * replaces the stored reference outright.
 */
package com.zallavan.cdmc18;

import com.android.volley.RequestQueue;
import com.zallavan.cdmc18.Calendar.CalendarMatch;
import com.zallavan.cdmc18.FicheEquipe.EquipeMatch;
import com.zallavan.cdmc18.Prono.Match_prono;
import com.zallavan.cdmc18.UserProno.UserProno;
import com.zallavan.cdmc18.cdmc.lastMatch;
import com.zallavan.cdmc18.equipe.Equipe;

import java.util.ArrayList;

public class Singleton
{

    public static final String TAG = Singleton.class.getSimpleName();

    /**
     * Static, so the state lives as long as the class stays loaded in the process.
     */
    private static Singleton instance = null;
    public String customVar = "Hello";

    /**
     * Starts null, unlike the list fields initialised below, until setBdd is called.
     */
    public ArrayList<String> _bdd;
    /**
     * Both stay 0 until their setters run.
     */
    public int _currentMonth,_currentYears;
    public ArrayList<lastMatch> _lastMatch = new ArrayList<lastMatch>();
    /**
     * Null until setuserToken is called.
     */
    public String userToken;
    public ArrayList<UserProno> _userProno = new ArrayList<UserProno>();
    public Utilisateur _profil;
    /**
     * A boxed Boolean that stays null until setisOnline is called; unboxing getisOnline's result
     * into a boolean before then throws NullPointerException.
     */
    public Boolean _isOnline;
    public int _typeBase;
    /**
     * Private, unlike its neighbours, so it is reached only through getEquipe and setEquipe.
     */
    private ArrayList<Equipe> _equipe = new ArrayList<Equipe>();
    public ArrayList<Match_prono> _matchProno = new ArrayList<Match_prono>();
    public ArrayList<CalendarMatch> _Calendar = new ArrayList<CalendarMatch>();
    public ArrayList<EquipeMatch> _resultatMatch = new ArrayList<EquipeMatch>();
    public String currentUnivers;

    private RequestQueue mRequestQueue;

    /**
     * Private, so instances come only from the two static methods below.
     */
    private Singleton()
    {
    }

    public static void initInstance()
    {
        // Both static methods use the same null check; whichever runs first creates the object,
        // and the other then returns it.
        if (instance == null)
        {
            // Create the instance
            instance = new Singleton();

        }
    }

    public static Singleton getInstance()
    {
        if (instance == null)
        {
            // Create the instance
            instance = new Singleton();
        }
        // Return the instance
        return instance;
    }

    public Boolean getisOnline(){

        return this._isOnline;
    }
    public void setisOnline(Boolean val){

        this._isOnline = val;
    }



    public String getuserToken(){

        return this.userToken;
    }
    public void setuserToken(String val){

        this.userToken = val;
    }

    public ArrayList<CalendarMatch> getCalendar(){

        return this._Calendar;
    }
    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getCalendar; the other list setters behave the same way.
     */
    public void setCalendar( ArrayList<CalendarMatch> last){

        this._Calendar = last;
    }

    public ArrayList<Match_prono> getMatchProno(){

        return this._matchProno;
    }
    public void setMatchProno( ArrayList<Match_prono> last){

        this._matchProno = last;
    }

    public ArrayList<lastMatch> getlastMatch(){

        return this._lastMatch;
    }
    public void setlastMatch( ArrayList<lastMatch> last){

        this._lastMatch = last;
    }


    public ArrayList<UserProno> getUserProno(){

        return this._userProno;
    }
    public void setUserProno( ArrayList<UserProno> last){

        this._userProno = last;
    }


    public ArrayList<EquipeMatch> getResultatEquipe(){

        return this._resultatMatch;
    }
    public void setResultatEquipe( ArrayList<EquipeMatch> last){

        this._resultatMatch = last;
    }



    //Custom methods to modify the singleton object by code

    public void customSingletonMethod() {

    }

    public int getTypeBase(){

        return this._typeBase;
    }
    public void setTypeBase(int type){

        this._typeBase = type;
    }

    public Utilisateur getUtilisateur(){

        return this._profil;
    }
    public void setUtilisateur(Utilisateur user_profil){

        this._profil = user_profil;
    }

    public ArrayList<String> getBdd(){

        return this._bdd;
    }
    public void setBdd(ArrayList<String> bdd){

        this._bdd = bdd;
    }


    public ArrayList<Equipe> getEquipe(){

        return this._equipe;
    }
    public void setEquipe(ArrayList<Equipe> myEqui){

        this._equipe = myEqui;
    }

    public int getcurrentMonth(){

        return this._currentMonth;
    }
    public void setcurrentMonth(int currentMonth){

        this._currentMonth = currentMonth;
    }

    public int getcurrentYears(){

        return this._currentYears;
    }
    public void setcurrentYears(int currentYears){

        this._currentYears = currentYears;
    }

    public String getcurrentUnivers(){

        return this.currentUnivers;
    }
    public void setcurrentUnivers(String univers){

        this.currentUnivers = univers;
    }
}
