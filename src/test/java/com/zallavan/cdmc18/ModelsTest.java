/*
 * Plain JUnit tests of the LoganSquare-mapped models used for the web service's JSON. roundTrip
 * builds a JSON object that gives each listed key its own value, parses it into the model, reads
 * every value back through a getter found by name, and requires serialization to give the
 * identical text, so keys must be listed in the order the mapper writes them. The second test
 * checks lenient parsing: numbers read into text fields, nulls dropped on writing, unknown or
 * nested keys skipped, and non-object list entries turned into null.
 */
package com.zallavan.cdmc18;

import com.bluelinelabs.logansquare.LoganSquare;
import com.zallavan.cdmc18.Actu.ActuCommentaires;
import com.zallavan.cdmc18.Calendar.CalendarMatch;
import com.zallavan.cdmc18.FicheEquipe.EquipeMatch;
import com.zallavan.cdmc18.Prono.Match_prono;
import com.zallavan.cdmc18.Resultat.Resultat;
import com.zallavan.cdmc18.UserProno.UserProno;
import com.zallavan.cdmc18.cdmc.lastMatch;
import com.zallavan.cdmc18.equipe.Equipe;
import com.zallavan.cdmc18.utils.News_cate;
import com.zallavan.cdmc18.utils.News_content;
import com.zallavan.cdmc18.utils.News_home;
import com.zallavan.cdmc18.utils.Patrimoine_cate;
import com.zallavan.cdmc18.utils.Patrimoine_content;
import com.zallavan.cdmc18.utils.Pratique_cate;
import com.zallavan.cdmc18.utils.Pratique_content;
import com.zallavan.cdmc18.utils.Service_cate;
import com.zallavan.cdmc18.utils.room_cate;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Each JSON model reads its keys into the fields the app reads, and writes them back under the same keys. */
public class ModelsTest {

    /**
     * The twelve keys shared by the four match models, in alphabetical order.
     */
    private static final String MATCH = "date equipe1 equipe2 groupe1 groupe2 label match_id prior resultat1 resultat2 timeline ville";

    @Test
    public void everyModelReadsAndWritesItsKeysThroughItsMapper() throws Exception {
        roundTrip(CalendarMatch.class, MATCH);
        roundTrip(Resultat.class, MATCH);
        roundTrip(lastMatch.class, MATCH);
        roundTrip(EquipeMatch.class, MATCH);
        roundTrip(Utilisateur.class, "Email Nom Pass Prenom User_id banned lang plateforme token");
        roundTrip(UserProno.class, "match_id prono_equipe1_id prono_equipe2_id prono_id prono_value1_id prono_value2_id user_id winner2_id winner_id");
        roundTrip(Match_prono.class, "TOTAL1 TOTAL2");
        roundTrip(Equipe.class, "equipe_id goal_lose goal_win groupe jaune nom rouge");
        roundTrip(ActuCommentaires.class, "commentaire heure id_com pseudo");
        roundTrip(News_content.class, "category_id display_on_maps_alone header_image id news_date news_description news_title news_typeLocateScreen news_typeScreen");
        roundTrip(News_home.class, "id news_date news_image news_name");
        roundTrip(Patrimoine_cate.class, "id patrimoine_booking patrimoine_date patrimoine_image patrimoine_locate patrimoine_name sub_cate");
        roundTrip(Patrimoine_content.class, "category_id header_image id patrimoine_date patrimoine_description patrimoine_title");
        roundTrip(Pratique_cate.class, "id pratique_booking pratique_date pratique_image pratique_locate pratique_name pratique_subcate");
        roundTrip(Pratique_content.class, "category_id header_image id news_typeScreen pratique_date pratique_description pratique_title");
        roundTrip(Service_cate.class, "id service_booking service_date service_image service_locate service_name");
        roundTrip(room_cate.class, "id room_booking room_date room_image room_locate room_name room_subcate sub_cate");
        // "#" marks Book_id, Library_id, Price and nbPage as numbers; Price gets a fractional
        // value, which must survive the mapper unchanged.
        roundTrip(News_cate.class, "Auteur #Book_id Book_name Categorie Couverture Date Difficulte Langue #Library_id Partenaire #Price Resume inApp_id #nbPage");

        // the calendar as the lists read it from the web service: a list parsed, then saved
        String list = "[{\"equipe1\":\"9\",\"match_id\":\"5\",\"resultat1\":\"2\"},{\"label\":\"finale\",\"match_id\":\"64\"}]";
        // The list parser must keep entry order, and each entry must leave out keys it did not
        // receive.
        List<CalendarMatch> matches = LoganSquare.parseList(list, CalendarMatch.class);
        assertEquals("9 2 finale", matches.get(0).getequipe1() + " " + matches.get(0).getresultat1() + " " + matches.get(1).getlabel());
        // Unset fields are omitted, so the serialized list equals the input text.
        assertEquals(list, LoganSquare.serialize(matches, CalendarMatch.class));
    }

    @Test
    public void numbersBecomeTextNullsAreLeftOutAndUnknownOrNestedKeysAreSkipped() throws Exception {
        // The number 7 must be read as the text "7", and the resultat2 nested inside extra must
        // not be taken for the top-level key.
        CalendarMatch match = LoganSquare.parse("{\"match_id\":7,\"extra\":{\"a\":[1,{\"resultat2\":\"9\"}]},"
                + "\"list\":[1,2],\"resultat1\":3,\"resultat2\":null,\"ville\":\"Kazan\"}", CalendarMatch.class);
        assertEquals("7", match.getmatch_id());
        assertEquals("3", match.getresultat1());
        // An explicit null leaves the field null, and serialize then omits it.
        assertNull(match.getresultat2());
        assertEquals("Kazan", match.getville());
        assertEquals("{\"match_id\":\"7\",\"resultat1\":\"3\",\"ville\":\"Kazan\"}", LoganSquare.serialize(match));

        // A string entry in a list of objects becomes a null element, and the list keeps all three
        // positions.
        List<Utilisateur> users = LoganSquare.parseList("[{\"User_id\":1},\"texte\",{\"Email\":\"a@b.c\"}]", Utilisateur.class);
        assertEquals(3, users.size());
        assertEquals("1", users.get(0).getUser_id());
        assertNull(users.get(1));
        assertEquals("a@b.c", users.get(2).getEmail());

        News_cate empty = LoganSquare.parse("{}", News_cate.class); // unset numbers are still written, as 0
        assertEquals("{\"Book_id\":0,\"Library_id\":0,\"nbPage\":0}", LoganSquare.serialize(empty));
    }

    /** keys: in the mapper's (alphabetical) order; "#key" holds a number. Each key gets its own value. */
    private static <T> void roundTrip(Class<T> cls, String keys) throws Exception {
        // TreeMap sorts the expected values by key for the checks; the JSON itself keeps the
        // listed order.
        Map<String, String> values = new TreeMap<>();
        StringBuilder json = new StringBuilder();
        int n = 0;
        for (String key : keys.split(" ")) {
            boolean number = key.startsWith("#");
            // Text keys get name-n, so Nom at index 1 in Utilisateur becomes "Nom-1"; number keys
            // get n+1, so in News_cate Book_id at index 1 becomes 2 and Price at index 10 becomes
            // 11.5.
            String name = number ? key.substring(1) : key, value = number ? (n + 1) + (name.equals("Price") ? ".5" : "") : name + "-" + n;
            // Numbers are written bare and text in quotes; n advances only after choosing between
            // the opening brace and a comma.
            json.append(n++ == 0 ? "{" : ",").append('"').append(name).append("\":").append(number ? value : '"' + value + '"');
            values.put(name, value);
        }
        json.append('}');
        T model = LoganSquare.parse(json.toString(), cls);
        for (Map.Entry<String, String> e : values.entrySet()) {
            // String.valueOf lets numeric getters be compared with their text, so Price must print
            // as 11.5; the message names the class and key.
            assertEquals(cls.getSimpleName() + "." + e.getKey(), e.getValue(), String.valueOf(getter(cls, e.getKey()).invoke(model)));
        }
        // Exact text equality also checks the order of keys and how each number is formatted.
        assertEquals(json.toString(), LoganSquare.serialize(model));
    }

    private static Method getter(Class<?> cls, String key) throws NoSuchMethodException {
        for (Method m : cls.getMethods()) {
            // Matching ignores case and requires no parameters; the first such public method found
            // is used.
            if (m.getName().equalsIgnoreCase("get" + key) && m.getParameterTypes().length == 0) {
                return m;
            }
        }
        // The message lists every public method so the missing getter can be spotted.
        throw new NoSuchMethodException(cls.getSimpleName() + ".get" + key + " in " + Arrays.toString(cls.getMethods()));
    }
}
