/*
 * Reads and writes Patrimoine_cate objects as flat JSON objects with seven string keys, using a
 * streaming Jackson parser and generator. parse walks one object and passes each key to
 * parseField, with the parser sitting on that key's value, and parseField picks the matching
 * setter. serialize writes the same keys through the getters.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.JsonMapper;

public final class Patrimoine_cate$$JsonObjectMapper extends JsonMapper<Patrimoine_cate> {
  @Override
  public Patrimoine_cate parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    Patrimoine_cate instance = new Patrimoine_cate();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on an
    // opening brace is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For a non-object, skipChildren passes over a whole array so the caller's parser ends past
    // the value, and does nothing for a scalar; then null is returned.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array value, whether it is unknown or was already read as null,
      // so the next nextToken lands on a key or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Patrimoine_cate instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    if ("id".equals(fieldName)) {
      // getValueAsString(null) turns 42 into "42" and true into "true", and gives null for JSON
      // null or a nested value.
      instance.setid(jsonParser.getValueAsString(null));
    } else if ("patrimoine_booking".equals(fieldName)) {
      instance.setpatrimoine_booking(jsonParser.getValueAsString(null));
    } else if ("patrimoine_date".equals(fieldName)) {
      instance.setpatrimoine_date(jsonParser.getValueAsString(null));
    } else if ("patrimoine_image".equals(fieldName)) {
      instance.setpatrimoine_image(jsonParser.getValueAsString(null));
    } else if ("patrimoine_locate".equals(fieldName)) {
      instance.setpatrimoine_locate(jsonParser.getValueAsString(null));
    } else if ("patrimoine_name".equals(fieldName)) {
      instance.setpatrimoine_name(jsonParser.getValueAsString(null));
    } else if ("sub_cate".equals(fieldName)) {
      instance.setsub_cate(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Patrimoine_cate object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getid() != null) {
      jsonGenerator.writeStringField("id", object.getid());
    }
    if (object.getpatrimoine_booking() != null) {
      jsonGenerator.writeStringField("patrimoine_booking", object.getpatrimoine_booking());
    }
    if (object.getpatrimoine_date() != null) {
      jsonGenerator.writeStringField("patrimoine_date", object.getpatrimoine_date());
    }
    if (object.getpatrimoine_image() != null) {
      jsonGenerator.writeStringField("patrimoine_image", object.getpatrimoine_image());
    }
    if (object.getpatrimoine_locate() != null) {
      jsonGenerator.writeStringField("patrimoine_locate", object.getpatrimoine_locate());
    }
    if (object.getpatrimoine_name() != null) {
      jsonGenerator.writeStringField("patrimoine_name", object.getpatrimoine_name());
    }
    if (object.getsub_cate() != null) {
      jsonGenerator.writeStringField("sub_cate", object.getsub_cate());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
