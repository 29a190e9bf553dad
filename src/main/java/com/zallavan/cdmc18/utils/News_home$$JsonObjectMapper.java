/*
 * Converts between JSON objects and News_home instances for LoganSquare with the Jackson streaming
 * API. parse reads one object and passes the keys id, news_date, news_image and news_name to
 * parseField, which stores them as strings; other keys are skipped. serialize writes each of these
 * fields only when it is non-null.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class News_home$$JsonObjectMapper extends JsonMapper<News_home> {
    @Override
    public News_home parse(JsonParser jsonParser) throws IOException {
        // Returns null instead of this instance when the value at the parser is not an object.
        News_home instance = new News_home();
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
            // Jumps over a nested object or array value so that the next token read is the
            // following key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(News_home instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Matching is exact and case-sensitive, so "ID" or "Id" is ignored and id stays null.
        if ("id".equals(fieldName)) {
            instance.setid(jsonParser.getValueAsString(null));
        } else if ("news_date".equals(fieldName)) {
            instance.setnews_date(jsonParser.getValueAsString(null));
        } else if ("news_image".equals(fieldName)) {
            instance.setnews_image(jsonParser.getValueAsString(null));
        } else if ("news_name".equals(fieldName)) {
            instance.setnews_name(jsonParser.getValueAsString(null));
        }
    }

    /**
     * writeStartAndEnd false emits only the fields, for use inside an object the caller has
     * opened.
     */
    @Override
    public void serialize(News_home object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.getid() != null) {
            jsonGenerator.writeStringField("id", object.getid());
        }
        if (object.getnews_date() != null) {
            jsonGenerator.writeStringField("news_date", object.getnews_date());
        }
        if (object.getnews_image() != null) {
            jsonGenerator.writeStringField("news_image", object.getnews_image());
        }
        if (object.getnews_name() != null) {
            jsonGenerator.writeStringField("news_name", object.getnews_name());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
