/*
 * Converts CalendarMatch objects to and from JSON with Jackson's streaming API for LoganSquare.
 * parse steps through one object and passes each field name and value to parseField, which sets
 * one of twelve string properties and drops unknown keys. serialize writes every non-null property
 * under the same key. Every value is kept as text, so numeric scores or ids in the input become
 * their string form.
 */
package com.zallavan.cdmc18.Calendar;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CalendarMatch$$JsonObjectMapper extends JsonMapper<CalendarMatch> {
    public CalendarMatch parse(JsonParser jsonParser) throws IOException {
        CalendarMatch calendarMatch = new CalendarMatch();
        // A parser that has not started yet has no current token, so it is advanced once before
        // the object check.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object, JSON null included, returns null; for an array, skipChildren
        // moves past its end so the caller's parser is not left inside it.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // A known key holding an object or array gets null from getValueAsString. skipChildren
        // then steps over that value so the loop stays on field names and ends at this object's
        // END_OBJECT.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String field = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(calendarMatch, field, jsonParser);
            jsonParser.skipChildren();
        }
        return calendarMatch;
    }

    /**
     * Putting the literal first keeps a null fieldName from throwing. A repeated key overwrites
     * the earlier value, so {"resultat1":"2","resultat1":null} leaves resultat1 null.
     */
    public void parseField(CalendarMatch calendarMatch, String fieldName, JsonParser jsonParser) throws IOException {
        if ("date".equals(fieldName)) {
            calendarMatch.setdate(jsonParser.getValueAsString(null));
        } else if ("equipe1".equals(fieldName)) {
            calendarMatch.setequipe1(jsonParser.getValueAsString(null));
        } else if ("equipe2".equals(fieldName)) {
            calendarMatch.setequipe2(jsonParser.getValueAsString(null));
        } else if ("groupe1".equals(fieldName)) {
            calendarMatch.setgroupe1(jsonParser.getValueAsString(null));
        } else if ("groupe2".equals(fieldName)) {
            calendarMatch.setgroupe2(jsonParser.getValueAsString(null));
        } else if ("label".equals(fieldName)) {
            calendarMatch.setlabel(jsonParser.getValueAsString(null));
        } else if ("match_id".equals(fieldName)) {
            calendarMatch.setmatch_id(jsonParser.getValueAsString(null));
        } else if ("prior".equals(fieldName)) {
            calendarMatch.setprior(jsonParser.getValueAsString(null));
        } else if ("resultat1".equals(fieldName)) {
            calendarMatch.setresultat1(jsonParser.getValueAsString(null));
        } else if ("resultat2".equals(fieldName)) {
            calendarMatch.setresultat2(jsonParser.getValueAsString(null));
        } else if ("timeline".equals(fieldName)) {
            calendarMatch.settimeline(jsonParser.getValueAsString(null));
        } else if ("ville".equals(fieldName)) {
            calendarMatch.setville(jsonParser.getValueAsString(null));
        }
    }

    /**
     * Keys come out in alphabetical order, not field order. Null properties are omitted rather
     * than written as JSON null, and writeStartAndEnd false writes bare fields into an object the
     * caller has already opened.
     */
    public void serialize(CalendarMatch calendarMatch, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (calendarMatch.getdate() != null) {
            jsonGenerator.writeStringField("date", calendarMatch.getdate());
        }
        if (calendarMatch.getequipe1() != null) {
            jsonGenerator.writeStringField("equipe1", calendarMatch.getequipe1());
        }
        if (calendarMatch.getequipe2() != null) {
            jsonGenerator.writeStringField("equipe2", calendarMatch.getequipe2());
        }
        if (calendarMatch.getgroupe1() != null) {
            jsonGenerator.writeStringField("groupe1", calendarMatch.getgroupe1());
        }
        if (calendarMatch.getgroupe2() != null) {
            jsonGenerator.writeStringField("groupe2", calendarMatch.getgroupe2());
        }
        if (calendarMatch.getlabel() != null) {
            jsonGenerator.writeStringField("label", calendarMatch.getlabel());
        }
        if (calendarMatch.getmatch_id() != null) {
            jsonGenerator.writeStringField("match_id", calendarMatch.getmatch_id());
        }
        if (calendarMatch.getprior() != null) {
            jsonGenerator.writeStringField("prior", calendarMatch.getprior());
        }
        if (calendarMatch.getresultat1() != null) {
            jsonGenerator.writeStringField("resultat1", calendarMatch.getresultat1());
        }
        if (calendarMatch.getresultat2() != null) {
            jsonGenerator.writeStringField("resultat2", calendarMatch.getresultat2());
        }
        if (calendarMatch.gettimeline() != null) {
            jsonGenerator.writeStringField("timeline", calendarMatch.gettimeline());
        }
        if (calendarMatch.getville() != null) {
            jsonGenerator.writeStringField("ville", calendarMatch.getville());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
