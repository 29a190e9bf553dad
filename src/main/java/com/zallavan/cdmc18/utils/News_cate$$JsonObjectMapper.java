/*
 * Converts between JSON objects and News_cate instances with the Jackson streaming parser and
 * generator, under LoganSquare's JsonMapper contract. parse walks one object key by key and hands
 * each value to parseField, which matches the key case-sensitively and calls the matching setter;
 * other keys are ignored. serialize goes the other way through the getters: it writes string
 * fields and Price only when they are non-null, and it always writes the three int fields.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class News_cate$$JsonObjectMapper extends JsonMapper<News_cate> {
    /**
     * Returns null, not an object, when the value at the parser is not a JSON object (an array or
     * a scalar, for example), after skipping past it.
     */
    @Override
    public News_cate parse(JsonParser jsonParser) throws IOException {
        News_cate instance = new News_cate();
        // A fresh parser has no current token yet, so one step is needed to reach START_OBJECT; a
        // parser already placed on a nested value is used as is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // For an object or array value this jumps to its closing token, so the next nextToken
            // lands on the following key; for a scalar it does nothing. Without it, the nested
            // content of an ignored key would be read as keys of this object.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(News_cate instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("Auteur".equals(fieldName)) {
            instance.setAuteur(jsonParser.getValueAsString(null));
        } else if ("Book_id".equals(fieldName)) {
            // getValueAsInt gives 0 for JSON null and for text that is not a number, so a 0 here
            // can also mean an absent value; the string "12" becomes 12.
            instance.setBook_id(jsonParser.getValueAsInt());
        } else if ("Book_name".equals(fieldName)) {
            instance.setBook_name(jsonParser.getValueAsString(null));
        } else if ("Categorie".equals(fieldName)) {
            instance.setCategorie(jsonParser.getValueAsString(null));
        } else if ("Couverture".equals(fieldName)) {
            instance.setCouverture(jsonParser.getValueAsString(null));
        } else if ("Date".equals(fieldName)) {
            instance.setDate(jsonParser.getValueAsString(null));
        } else if ("Difficulte".equals(fieldName)) {
            instance.setDifficulte(jsonParser.getValueAsString(null));
        } else if ("Langue".equals(fieldName)) {
            instance.setLangue(jsonParser.getValueAsString(null));
        } else if ("Library_id".equals(fieldName)) {
            instance.setLibrary_id(jsonParser.getValueAsInt());
        } else if ("Partenaire".equals(fieldName)) {
            instance.setPartenaire(jsonParser.getValueAsString(null));
        } else if ("Price".equals(fieldName)) {
            // Checked for VALUE_NULL first so that a JSON null stays null instead of becoming 0.0;
            // 4.99 is read as a double and narrowed to float.
            instance.setPrice(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? new Float(jsonParser.getValueAsDouble()) : null);
        } else if ("Resume".equals(fieldName)) {
            instance.setResume(jsonParser.getValueAsString(null));
        } else if ("inApp_id".equals(fieldName)) {
            instance.setinApp_id(jsonParser.getValueAsString(null));
        } else if ("nbPage".equals(fieldName)) {
            instance.setnbPage(jsonParser.getValueAsInt());
        }
    }

    /**
     * With writeStartAndEnd false, only the fields are written, so a caller can emit them inside
     * an object it has already opened.
     */
    @Override
    public void serialize(News_cate object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.getAuteur() != null) {
            jsonGenerator.writeStringField("Auteur", object.getAuteur());
        }
        // An int has no null state, so Book_id, Library_id and nbPage are written even when 0; a
        // no-argument instance serializes them as 0.
        jsonGenerator.writeNumberField("Book_id", object.getBook_id());
        if (object.getBook_name() != null) {
            jsonGenerator.writeStringField("Book_name", object.getBook_name());
        }
        if (object.getCategorie() != null) {
            jsonGenerator.writeStringField("Categorie", object.getCategorie());
        }
        if (object.getCouverture() != null) {
            jsonGenerator.writeStringField("Couverture", object.getCouverture());
        }
        if (object.getDate() != null) {
            jsonGenerator.writeStringField("Date", object.getDate());
        }
        if (object.getDifficulte() != null) {
            jsonGenerator.writeStringField("Difficulte", object.getDifficulte());
        }
        if (object.getLangue() != null) {
            jsonGenerator.writeStringField("Langue", object.getLangue());
        }
        jsonGenerator.writeNumberField("Library_id", object.getLibrary_id());
        if (object.getPartenaire() != null) {
            jsonGenerator.writeStringField("Partenaire", object.getPartenaire());
        }
        if (object.getPrice() != null) {
            jsonGenerator.writeNumberField("Price", object.getPrice());
        }
        if (object.getResume() != null) {
            jsonGenerator.writeStringField("Resume", object.getResume());
        }
        if (object.getinApp_id() != null) {
            jsonGenerator.writeStringField("inApp_id", object.getinApp_id());
        }
        jsonGenerator.writeNumberField("nbPage", object.getnbPage());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
