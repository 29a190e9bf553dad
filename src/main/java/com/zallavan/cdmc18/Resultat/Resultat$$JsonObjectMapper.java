/*
 * Converts Resultat objects to and from JSON with the LoganSquare and Jackson streaming API. parse
 * steps through one JSON object and hands each key and value to parseField. parseField copies
 * twelve known keys into the matching setters as strings and ignores any other key. serialize
 * writes the same twelve keys back, leaving out null fields, so a parse-then-serialize round trip
 * drops keys that were null or absent.
 */
package com.zallavan.cdmc18.Resultat;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Resultat$$JsonObjectMapper extends JsonMapper<Resultat> {

    @Override
    public Resultat parse(JsonParser jsonParser) throws IOException {
        Resultat object = new Resultat();
        // A fresh parser has no current token yet, so it is advanced once to reach the opening
        // token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as an array or a bare value, is skipped and produces
        // null, not an empty Resultat.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a field name and moves to its value. skipChildren then consumes any
        // nested object or array, so the next nextToken lands on the following field name or the
        // closing brace.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(object, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(Resultat object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("date".equals(fieldName)) {
            // getValueAsString(null) returns the text of a string or of another scalar, so a
            // numeric 3 becomes "3". It returns null for JSON null, objects and arrays.
            object.setdate(jsonParser.getValueAsString(null));
        } else if ("equipe1".equals(fieldName)) {
            object.setequipe1(jsonParser.getValueAsString(null));
        } else if ("equipe2".equals(fieldName)) {
            object.setequipe2(jsonParser.getValueAsString(null));
        } else if ("groupe1".equals(fieldName)) {
            object.setgroupe1(jsonParser.getValueAsString(null));
        } else if ("groupe2".equals(fieldName)) {
            object.setgroupe2(jsonParser.getValueAsString(null));
        } else if ("label".equals(fieldName)) {
            object.setlabel(jsonParser.getValueAsString(null));
        } else if ("match_id".equals(fieldName)) {
            object.setmatch_id(jsonParser.getValueAsString(null));
        } else if ("prior".equals(fieldName)) {
            object.setprior(jsonParser.getValueAsString(null));
        } else if ("resultat1".equals(fieldName)) {
            object.setresultat1(jsonParser.getValueAsString(null));
        } else if ("resultat2".equals(fieldName)) {
            object.setresultat2(jsonParser.getValueAsString(null));
        } else if("timeline".equals(fieldName)) {
            object.settimeline(jsonParser.getValueAsString(null));
        }else if ("ville".equals(fieldName)) {
            object.setville(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(Resultat object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // A false flag lets a caller that has already opened an object write these fields inside
        // it.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are omitted rather than written as JSON null.
        if (object.getdate() != null) {
            jsonGenerator.writeStringField("date", object.getdate());
        }
        if (object.getequipe1() != null) {
            jsonGenerator.writeStringField("equipe1", object.getequipe1());
        }
        if (object.getequipe2() != null) {
            jsonGenerator.writeStringField("equipe2", object.getequipe2());
        }
        if (object.getgroupe1() != null) {
            jsonGenerator.writeStringField("groupe1", object.getgroupe1());
        }
        if (object.getgroupe2() != null) {
            jsonGenerator.writeStringField("groupe2", object.getgroupe2());
        }
        if (object.getlabel() != null) {
            jsonGenerator.writeStringField("label", object.getlabel());
        }
        if (object.getmatch_id() != null) {
            jsonGenerator.writeStringField("match_id", object.getmatch_id());
        }
        if (object.getprior() != null) {
            jsonGenerator.writeStringField("prior", object.getprior());
        }
        if (object.getresultat1() != null) {
            jsonGenerator.writeStringField("resultat1", object.getresultat1());
        }
        if (object.getresultat2() != null) {
            jsonGenerator.writeStringField("resultat2", object.getresultat2());
        }
        if(object.gettimeline() != null) {
            jsonGenerator.writeStringField("timeline",object.gettimeline());
        }
        if (object.getville() != null) {
            jsonGenerator.writeStringField("ville", object.getville());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
