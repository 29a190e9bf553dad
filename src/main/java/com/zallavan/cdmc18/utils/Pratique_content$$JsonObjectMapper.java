/*
 * Maps Pratique_content objects to and from JSON objects with seven string keys, including
 * news_typeScreen, over Jackson's streaming API. parse checks that it starts on an object, then
 * for each key moves onto the value and calls parseField, which dispatches to the setter.
 * serialize mirrors this through the getters. Values reach the object only through setters, so any
 * conversion a setter applies also applies to parsed JSON.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.JsonMapper;

public final class Pratique_content$$JsonObjectMapper extends JsonMapper<Pratique_content> {
  @Override
  public Pratique_content parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    Pratique_content instance = new Pratique_content();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      // skipChildren only matters for the start of an array or object; it leaves the parser at the
      // end of that structure before null is returned.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      // The current token here is a field name, so getCurrentName returns the key; the following
      // nextToken moves onto its value.
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Pratique_content instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    if ("category_id".equals(fieldName)) {
      instance.setcategory_id(jsonParser.getValueAsString(null));
    } else if ("header_image".equals(fieldName)) {
      instance.setheader_image(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      instance.setid(jsonParser.getValueAsString(null));
    } else if ("news_typeScreen".equals(fieldName)) {
      instance.setnews_typeScreen(jsonParser.getValueAsString(null));
    } else if ("pratique_date".equals(fieldName)) {
      instance.setpratique_date(jsonParser.getValueAsString(null));
    } else if ("pratique_description".equals(fieldName)) {
      // Goes through setpratique_description, so a parsed description containing a double quote is
      // stored with the quote escaped. For example, a decoded value 5" screen is stored as 5\"
      // screen, and serialize writes that stored form back out.
      instance.setpratique_description(jsonParser.getValueAsString(null));
    } else if ("pratique_title".equals(fieldName)) {
      instance.setpratique_title(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Pratique_content object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getcategory_id() != null) {
      jsonGenerator.writeStringField("category_id", object.getcategory_id());
    }
    if (object.getheader_image() != null) {
      jsonGenerator.writeStringField("header_image", object.getheader_image());
    }
    if (object.getid() != null) {
      jsonGenerator.writeStringField("id", object.getid());
    }
    if (object.getnews_typeScreen() != null) {
      jsonGenerator.writeStringField("news_typeScreen", object.getnews_typeScreen());
    }
    if (object.getpratique_date() != null) {
      jsonGenerator.writeStringField("pratique_date", object.getpratique_date());
    }
    if (object.getpratique_description() != null) {
      jsonGenerator.writeStringField("pratique_description", object.getpratique_description());
    }
    if (object.getpratique_title() != null) {
      jsonGenerator.writeStringField("pratique_title", object.getpratique_title());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
