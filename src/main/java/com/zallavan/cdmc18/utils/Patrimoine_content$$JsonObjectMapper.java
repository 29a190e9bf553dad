/*
 * Maps Patrimoine_content objects to and from JSON objects with six string keys over Jackson's
 * streaming API. parse checks that the parser sits on an object, then loops over its keys, handing
 * each one to parseField with the parser on the value. serialize writes each non-null getter
 * result under the same key.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.JsonMapper;

public final class Patrimoine_content$$JsonObjectMapper extends JsonMapper<Patrimoine_content> {
  @Override
  public Patrimoine_content parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    Patrimoine_content instance = new Patrimoine_content();
    // Only advances when nothing has been read yet; a parser handed over on an opening brace keeps
    // its position.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Stops at the object's closing brace; after the loop the parser rests on that brace, and the
    // caller must advance past it.
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Patrimoine_content instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    // Unknown keys match no branch and are skipped by the loop. An absent key leaves its field
    // null, and a repeated key keeps its last value.
    if ("category_id".equals(fieldName)) {
      instance.setcategory_id(jsonParser.getValueAsString(null));
    } else if ("header_image".equals(fieldName)) {
      instance.setheader_image(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      instance.setid(jsonParser.getValueAsString(null));
    } else if ("patrimoine_date".equals(fieldName)) {
      instance.setpatrimoine_date(jsonParser.getValueAsString(null));
    } else if ("patrimoine_description".equals(fieldName)) {
      instance.setpatrimoine_description(jsonParser.getValueAsString(null));
    } else if ("patrimoine_title".equals(fieldName)) {
      instance.setpatrimoine_title(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Patrimoine_content object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Nulls are omitted, not written as JSON null. When writeStartAndEnd is false, the fields go
    // into an object the caller has already opened.
    if (object.getcategory_id() != null) {
      jsonGenerator.writeStringField("category_id", object.getcategory_id());
    }
    if (object.getheader_image() != null) {
      jsonGenerator.writeStringField("header_image", object.getheader_image());
    }
    if (object.getid() != null) {
      jsonGenerator.writeStringField("id", object.getid());
    }
    if (object.getpatrimoine_date() != null) {
      jsonGenerator.writeStringField("patrimoine_date", object.getpatrimoine_date());
    }
    if (object.getpatrimoine_description() != null) {
      jsonGenerator.writeStringField("patrimoine_description", object.getpatrimoine_description());
    }
    if (object.getpatrimoine_title() != null) {
      jsonGenerator.writeStringField("patrimoine_title", object.getpatrimoine_title());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
