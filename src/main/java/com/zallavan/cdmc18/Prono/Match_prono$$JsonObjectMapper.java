/*
 * Converts Match_prono to and from JSON for LoganSquare, reading and writing only the string
 * fields TOTAL1 and TOTAL2. parse walks one object's fields and passes each value to parseField;
 * serialize writes whichever totals are non-null.
 */
package com.zallavan.cdmc18.Prono;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

@SuppressWarnings("unchecked")
public final class Match_prono$$JsonObjectMapper extends JsonMapper<Match_prono> {
  @Override
  public Match_prono parse(JsonParser jsonParser) throws IOException {
    Match_prono instance = new Match_prono();
    // A fresh parser has no current token yet, so one step moves it onto the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a bare number, is skipped whole and yields
    // null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested arrays or objects under unrecognised fields, so the loop resumes at the next
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Match_prono instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("TOTAL1".equals(fieldName)) {
      instance.setTOTAL1(jsonParser.getValueAsString(null));
    }
    else if ("TOTAL2".equals(fieldName)) {
      instance.setTOTAL2(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Match_prono object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // False lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getTOTAL1() != null) {
      jsonGenerator.writeStringField("TOTAL1", object.getTOTAL1());
    }
    if (object.getTOTAL2() != null) {
      jsonGenerator.writeStringField("TOTAL2", object.getTOTAL2());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
