/*
 * Converts between JSON objects and Service_cate instances for the LoganSquare JsonMapper
 * contract, working on a Jackson streaming parser and generator. parse checks that the parser sits
 * on an object. It then walks the object's fields, moving to each value and handing it to
 * parseField, which copies the six known keys into the matching setters and ignores any other key.
 * serialize writes the same six keys back as strings and leaves out null ones.
 */
package com.zallavan.cdmc18.utils;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Service_cate$$JsonObjectMapper extends JsonMapper<Service_cate> {

  @Override
  public Service_cate parse(JsonParser jsonParser) throws IOException {
    Service_cate instance = new Service_cate();
    // A fresh parser has no current token until it is advanced once; a parser already placed
    // inside a larger document keeps its position.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar in this position is skipped whole and the result is null, not
    // an empty Service_cate.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When a value was an object or array, this moves past its closing token, so the loop's next
      // token is the next field name; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Service_cate instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsString(null) returns text for strings, numbers and booleans, and null for JSON
      // null, objects and arrays.
      instance.setid(jsonParser.getValueAsString(null));
    } else if ("service_booking".equals(fieldName)) {
      instance.setservice_booking(jsonParser.getValueAsString(null));
    } else if ("service_date".equals(fieldName)) {
      instance.setservice_date(jsonParser.getValueAsString(null));
    } else if ("service_image".equals(fieldName)) {
      instance.setservice_image(jsonParser.getValueAsString(null));
    } else if ("service_locate".equals(fieldName)) {
      instance.setservice_locate(jsonParser.getValueAsString(null));
    } else if ("service_name".equals(fieldName)) {
      instance.setservice_name(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Service_cate object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out instead of written as JSON null; parsing that output leaves the
    // field null, so nulls survive a round trip.
    if (object.getid() != null) {
      jsonGenerator.writeStringField("id", object.getid());
    }
    if (object.getservice_booking() != null) {
      jsonGenerator.writeStringField("service_booking", object.getservice_booking());
    }
    if (object.getservice_date() != null) {
      jsonGenerator.writeStringField("service_date", object.getservice_date());
    }
    if (object.getservice_image() != null) {
      jsonGenerator.writeStringField("service_image", object.getservice_image());
    }
    if (object.getservice_locate() != null) {
      jsonGenerator.writeStringField("service_locate", object.getservice_locate());
    }
    if (object.getservice_name() != null) {
      jsonGenerator.writeStringField("service_name", object.getservice_name());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
