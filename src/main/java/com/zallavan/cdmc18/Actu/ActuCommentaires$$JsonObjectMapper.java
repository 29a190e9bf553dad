/*
 * Reads and writes ActuCommentaires as JSON through Jackson's streaming parser and generator for
 * LoganSquare. parse walks one JSON object token by token and hands each field name with its value
 * to parseField, which copies the four known keys into setters and ignores the rest. serialize
 * writes the same keys back and leaves out any that are null.
 */
package com.zallavan.cdmc18.Actu;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActuCommentaires$$JsonObjectMapper extends JsonMapper<ActuCommentaires> {
    public ActuCommentaires parse(JsonParser jsonParser) throws IOException {
        ActuCommentaires instance = new ActuCommentaires();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object, JSON null included, is skipped and yields null instead of an
        // empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // After each field, skipChildren steps over a nested object or array value, so the next
        // nextToken lands on a field name.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String field = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, field, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * getValueAsString(null) keeps the text of numbers and booleans, so {"id_com": 42} stores
     * "42". It gives null for JSON null and for nested values.
     */
    public void parseField(ActuCommentaires actuCommentaires, String fieldName, JsonParser jsonParser) throws IOException {
        if ("commentaire".equals(fieldName)) {
            actuCommentaires.setcommentaire(jsonParser.getValueAsString(null));
        } else if ("heure".equals(fieldName)) {
            actuCommentaires.setheure(jsonParser.getValueAsString(null));
        } else if ("id_com".equals(fieldName)) {
            actuCommentaires.setid_com(jsonParser.getValueAsString(null));
        } else if ("pseudo".equals(fieldName)) {
            actuCommentaires.setpseudo(jsonParser.getValueAsString(null));
        }
    }

    public void serialize(ActuCommentaires actuCommentaires, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (actuCommentaires.getcommentaire() != null) {
            jsonGenerator.writeStringField("commentaire", actuCommentaires.getcommentaire());
        }
        if (actuCommentaires.getheure() != null) {
            jsonGenerator.writeStringField("heure", actuCommentaires.getheure());
        }
        if (actuCommentaires.getid_com() != null) {
            jsonGenerator.writeStringField("id_com", actuCommentaires.getid_com());
        }
        if (actuCommentaires.getpseudo() != null) {
            jsonGenerator.writeStringField("pseudo", actuCommentaires.getpseudo());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
