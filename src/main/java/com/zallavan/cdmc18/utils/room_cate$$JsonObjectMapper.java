/*
 * Maps JSON objects to room_cate instances and back for LoganSquare, using Jackson's streaming
 * parser and generator. parse makes sure the current token opens an object, then loops over its
 * fields until the closing brace. For each field it reads the name, moves to the value and passes
 * it to parseField, which stores any of eight known keys as a string and skips all other keys.
 * serialize emits those eight keys, omitting nulls, and wraps them in braces only when asked.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class room_cate$$JsonObjectMapper extends JsonMapper<room_cate> {

  @Override
  public room_cate parse(JsonParser jsonParser) throws IOException {
    room_cate instance = new room_cate();
    // Calling parse on a parser that has not started yet needs one advance to reach the first
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object yields null, and skipChildren consumes it so the parser stays in
    // step with the rest of the document.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // A nested object or array value, whether its key is known or not, is stepped over here so
      // the next nextToken lands on a field name or on END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(room_cate instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsString(null) turns numbers and booleans into text, e.g. 12 becomes "12", and
      // gives null for JSON null, objects and arrays.
      instance.setid(jsonParser.getValueAsString(null));
    } else if ("room_booking".equals(fieldName)) {
      instance.setroom_booking(jsonParser.getValueAsString(null));
    } else if ("room_date".equals(fieldName)) {
      instance.setroom_date(jsonParser.getValueAsString(null));
    } else if ("room_image".equals(fieldName)) {
      instance.setroom_image(jsonParser.getValueAsString(null));
    } else if ("room_locate".equals(fieldName)) {
      instance.setroom_locate(jsonParser.getValueAsString(null));
    } else if ("room_name".equals(fieldName)) {
      instance.setroom_name(jsonParser.getValueAsString(null));
    } else if ("room_subcate".equals(fieldName)) {
      // room_subcate and sub_cate are separate keys stored in separate fields.
      instance.setroom_subcate(jsonParser.getValueAsString(null));
    } else if ("sub_cate".equals(fieldName)) {
      instance.setsub_cate(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(room_cate object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the field entries are written, into whatever object the
    // caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are skipped, so an instance with every field null becomes just {} when the
    // braces are written.
    if (object.getid() != null) {
      jsonGenerator.writeStringField("id", object.getid());
    }
    if (object.getroom_booking() != null) {
      jsonGenerator.writeStringField("room_booking", object.getroom_booking());
    }
    if (object.getroom_date() != null) {
      jsonGenerator.writeStringField("room_date", object.getroom_date());
    }
    if (object.getroom_image() != null) {
      jsonGenerator.writeStringField("room_image", object.getroom_image());
    }
    if (object.getroom_locate() != null) {
      jsonGenerator.writeStringField("room_locate", object.getroom_locate());
    }
    if (object.getroom_name() != null) {
      jsonGenerator.writeStringField("room_name", object.getroom_name());
    }
    if (object.getroom_subcate() != null) {
      jsonGenerator.writeStringField("room_subcate", object.getroom_subcate());
    }
    if (object.getsub_cate() != null) {
      jsonGenerator.writeStringField("sub_cate", object.getsub_cate());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
