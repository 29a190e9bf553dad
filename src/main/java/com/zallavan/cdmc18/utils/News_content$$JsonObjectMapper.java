/*
 * Converts between JSON objects and News_content instances with the Jackson streaming API, under
 * LoganSquare's JsonMapper. parse steps through the keys of one object and passes each value to
 * parseField, which matches nine keys case-sensitively and stores each value as a string.
 * serialize writes back every field that is non-null. Because all mapped fields are strings, a key
 * that is missing on input stays null and is omitted again on output.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class News_content$$JsonObjectMapper extends JsonMapper<News_content> {
    @Override
    public News_content parse(JsonParser jsonParser) throws IOException {
        News_content instance = new News_content();
        // Advances once only when no token has been read yet, so the call works on a fresh parser
        // and on one already placed at a nested object.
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
            // Skips a nested object or array value so that the loop keeps pairing keys with
            // values; for scalars it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(News_content instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("category_id".equals(fieldName)) {
            // getValueAsString(null) returns the text of a scalar, so the number 5 becomes "5" and
            // true becomes "true"; JSON null, an object or an array gives null.
            instance.setcategory_id(jsonParser.getValueAsString(null));
        } else if ("display_on_maps_alone".equals(fieldName)) {
            instance.setdisplay_on_maps_alone(jsonParser.getValueAsString(null));
        } else if ("header_image".equals(fieldName)) {
            instance.setheader_image(jsonParser.getValueAsString(null));
        } else if ("id".equals(fieldName)) {
            instance.setid(jsonParser.getValueAsString(null));
        } else if ("news_date".equals(fieldName)) {
            instance.setnews_date(jsonParser.getValueAsString(null));
        } else if ("news_description".equals(fieldName)) {
            instance.setnews_description(jsonParser.getValueAsString(null));
        } else if ("news_title".equals(fieldName)) {
            instance.setnews_title(jsonParser.getValueAsString(null));
        } else if ("news_typeLocateScreen".equals(fieldName)) {
            instance.setnews_typeLocateScreen(jsonParser.getValueAsString(null));
        } else if ("news_typeScreen".equals(fieldName)) {
            instance.setnews_typeScreen(jsonParser.getValueAsString(null));
        }
    }

    /**
     * Passing writeStartAndEnd false writes only the fields, for a caller that has already opened
     * the enclosing object.
     */
    @Override
    public void serialize(News_content object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.getcategory_id() != null) {
            jsonGenerator.writeStringField("category_id", object.getcategory_id());
        }
        if (object.getdisplay_on_maps_alone() != null) {
            jsonGenerator.writeStringField("display_on_maps_alone", object.getdisplay_on_maps_alone());
        }
        if (object.getheader_image() != null) {
            jsonGenerator.writeStringField("header_image", object.getheader_image());
        }
        if (object.getid() != null) {
            jsonGenerator.writeStringField("id", object.getid());
        }
        if (object.getnews_date() != null) {
            jsonGenerator.writeStringField("news_date", object.getnews_date());
        }
        if (object.getnews_description() != null) {
            jsonGenerator.writeStringField("news_description", object.getnews_description());
        }
        if (object.getnews_title() != null) {
            jsonGenerator.writeStringField("news_title", object.getnews_title());
        }
        if (object.getnews_typeLocateScreen() != null) {
            jsonGenerator.writeStringField("news_typeLocateScreen", object.getnews_typeLocateScreen());
        }
        if (object.getnews_typeScreen() != null) {
            jsonGenerator.writeStringField("news_typeScreen", object.getnews_typeScreen());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
