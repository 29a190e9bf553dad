/*
 * Converts Equipe objects to and from JSON for LoganSquare over Jackson's streaming parser and
 * generator. parse walks one JSON object and hands each value to parseField by its key. serialize
 * writes the same seven keys back. All seven values are read and written as strings, so only keys
 * spelled exactly as listed here round-trip.
 */
package com.zallavan.cdmc18.equipe;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Equipe$$JsonObjectMapper extends JsonMapper<Equipe> {
  @Override
  public Equipe parse(JsonParser jsonParser) throws IOException {
    Equipe instance = new Equipe();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as an array or a JSON null, is skipped whole and yields
    // null rather than an empty Equipe.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a nested object or array value, this skips the rest of it so the loop does not
      // continue inside it; after a scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Equipe instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys not listed here are ignored. getValueAsString returns the text of any scalar, so a
    // number 3 is stored as "3"; a JSON null or a nested value gives null.
    if ("equipe_id".equals(fieldName)) {
      instance.setequipe_id(jsonParser.getValueAsString(null));
    }else if ("goal_lose".equals(fieldName)) {
      instance.setgoal_lose(jsonParser.getValueAsString(null));
    }else if ("goal_win".equals(fieldName)) {
      instance.setgoal_win(jsonParser.getValueAsString(null));
    }else if ("groupe".equals(fieldName)) {
      instance.setgroupe(jsonParser.getValueAsString(null));
    }else if ("jaune".equals(fieldName)) {
      instance.setjaune(jsonParser.getValueAsString(null));
    }else if ("nom".equals(fieldName)) {
      instance.setnom(jsonParser.getValueAsString(null));
    }else if ("rouge".equals(fieldName)) {
      instance.setrouge(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Equipe object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null, so parsing the output leaves them
    // null again.
    if (object.getequipe_id() != null) {
      jsonGenerator.writeStringField("equipe_id", object.getequipe_id());
    }
    if (object.getgoal_lose() != null) {
      jsonGenerator.writeStringField("goal_lose", object.getgoal_lose());
    }
    if (object.getgoal_win() != null) {
      jsonGenerator.writeStringField("goal_win", object.getgoal_win());
    }
    if (object.getgroupe() != null) {
      jsonGenerator.writeStringField("groupe", object.getgroupe());
    }
    if (object.getjaune() != null) {
      jsonGenerator.writeStringField("jaune", object.getjaune());
    }
    if (object.getnom() != null) {
      jsonGenerator.writeStringField("nom", object.getnom());
    }
    if (object.getrouge() != null) {
      jsonGenerator.writeStringField("rouge", object.getrouge());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
