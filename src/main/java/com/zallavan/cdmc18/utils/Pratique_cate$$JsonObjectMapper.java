/*
 * Converts Pratique_cate objects to and from JSON objects with seven string keys over Jackson's
 * streaming parser and generator. parse reads one object key by key and lets parseField route each
 * value to a setter, then skipChildren moves past any nested value. serialize writes the non-null
 * fields under the same key names, in the same alphabetical order that parseField tests them.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.JsonMapper;

public final class Pratique_cate$$JsonObjectMapper extends JsonMapper<Pratique_cate> {
  @Override
  public Pratique_cate parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    Pratique_cate instance = new Pratique_cate();
    // Covers a parser that has not read its first token; after this step the current token must be
    // the object's opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, string or array at the top yields null rather than an empty Pratique_cate; for
    // an array, the whole array is skipped first.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Pratique_cate instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    // Example: {"id": 7, "pratique_name": null, "x": {}} sets id to "7", leaves pratique_name null
    // and ignores x.
    if ("id".equals(fieldName)) {
      instance.setid(jsonParser.getValueAsString(null));
    } else if ("pratique_booking".equals(fieldName)) {
      instance.setpratique_booking(jsonParser.getValueAsString(null));
    } else if ("pratique_date".equals(fieldName)) {
      instance.setpratique_date(jsonParser.getValueAsString(null));
    } else if ("pratique_image".equals(fieldName)) {
      instance.setpratique_image(jsonParser.getValueAsString(null));
    } else if ("pratique_locate".equals(fieldName)) {
      instance.setpratique_locate(jsonParser.getValueAsString(null));
    } else if ("pratique_name".equals(fieldName)) {
      instance.setpratique_name(jsonParser.getValueAsString(null));
    } else if ("pratique_subcate".equals(fieldName)) {
      instance.setpratique_subcate(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Pratique_cate object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each key is written only when its getter returns non-null, so an object with every field
    // null serializes to {}.
    if (object.getid() != null) {
      jsonGenerator.writeStringField("id", object.getid());
    }
    if (object.getpratique_booking() != null) {
      jsonGenerator.writeStringField("pratique_booking", object.getpratique_booking());
    }
    if (object.getpratique_date() != null) {
      jsonGenerator.writeStringField("pratique_date", object.getpratique_date());
    }
    if (object.getpratique_image() != null) {
      jsonGenerator.writeStringField("pratique_image", object.getpratique_image());
    }
    if (object.getpratique_locate() != null) {
      jsonGenerator.writeStringField("pratique_locate", object.getpratique_locate());
    }
    if (object.getpratique_name() != null) {
      jsonGenerator.writeStringField("pratique_name", object.getpratique_name());
    }
    if (object.getpratique_subcate() != null) {
      jsonGenerator.writeStringField("pratique_subcate", object.getpratique_subcate());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
