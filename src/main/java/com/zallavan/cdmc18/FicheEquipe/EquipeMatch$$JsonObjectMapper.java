/*
 * A LoganSquare mapper that converts EquipeMatch objects to and from JSON. `parse` walks one JSON
 * object token by token and passes each key to `parseField`, which copies the value into the
 * matching string property through its setter. `serialize` writes each non-null property back out
 * as a string field through the getters. A property that is null is omitted on write and stays
 * null on read, so a round trip keeps the same values.
 */
package com.zallavan.cdmc18.FicheEquipe;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class EquipeMatch$$JsonObjectMapper extends JsonMapper<EquipeMatch> {

  @Override
  public EquipeMatch parse(JsonParser jsonParser) throws IOException {
    com.zallavan.cdmc18.FicheEquipe.EquipeMatch instance = new com.zallavan.cdmc18.FicheEquipe.EquipeMatch();
    // A parser that has not been advanced yet has no current token, so step to the first one. This
    // lets the method accept both a fresh parser and one already sitting on an object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as an array or a scalar, is skipped entirely and gives null instead of
    // a partly filled instance.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Move from the key to its value before dispatching, because `parseField` reads the current
      // token as the value.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array, `parseField` leaves its contents unread, so skip to
      // its end and let the loop resume at the next key. For scalar values this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(com.zallavan.cdmc18.FicheEquipe.EquipeMatch instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Each known key maps to one setter, and unknown keys fall through unchanged.
    // `getValueAsString(null)` turns numbers and booleans into text, so `{"resultat1": 2}` stores
    // "2". It returns null for JSON null, objects and arrays.
    if ("date".equals(fieldName)) {
      instance.setdate(jsonParser.getValueAsString(null));
    }
    else if ("equipe1".equals(fieldName)) {
      instance.setequipe1(jsonParser.getValueAsString(null));
    }
    else if ("equipe2".equals(fieldName)) {
      instance.setequipe2(jsonParser.getValueAsString(null));
    }
    else if ("groupe1".equals(fieldName)) {
      instance.setgroupe1(jsonParser.getValueAsString(null));
    }
    else if ("groupe2".equals(fieldName)) {
      instance.setgroupe2(jsonParser.getValueAsString(null));
    }
    else if ("label".equals(fieldName)) {
      instance.setlabel(jsonParser.getValueAsString(null));
    }
    else if ("match_id".equals(fieldName)) {
      instance.setmatch_id(jsonParser.getValueAsString(null));
    }
    else if ("prior".equals(fieldName)) {
      instance.setprior(jsonParser.getValueAsString(null));
    }
    else if ("resultat1".equals(fieldName)) {
      instance.setresultat1(jsonParser.getValueAsString(null));
    }
    else if ("resultat2".equals(fieldName)) {
      instance.setresultat2(jsonParser.getValueAsString(null));
    }
    else if ("timeline".equals(fieldName)) {
      instance.settimeline(jsonParser.getValueAsString(null));
    }
    else if ("ville".equals(fieldName)) {
      instance.setville(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(com.zallavan.cdmc18.FicheEquipe.EquipeMatch object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null property is skipped rather than written as JSON null, so parsing the output leaves it
    // null again.
    if (object.getdate() != null) {
      jsonGenerator.writeStringField("date", object.getdate());
    }
    if (object.getequipe1() != null) {
      jsonGenerator.writeStringField("equipe1", object.getequipe1());
    }
    if (object.getequipe2() != null) {
      jsonGenerator.writeStringField("equipe2", object.getequipe2());
    }
    if (object.getgroupe1() != null) {
      jsonGenerator.writeStringField("groupe1", object.getgroupe1());
    }
    if (object.getgroupe2() != null) {
      jsonGenerator.writeStringField("groupe2", object.getgroupe2());
    }
    if (object.getlabel() != null) {
      jsonGenerator.writeStringField("label", object.getlabel());
    }
    if (object.getmatch_id() != null) {
      jsonGenerator.writeStringField("match_id", object.getmatch_id());
    }
    if (object.getprior() != null) {
      jsonGenerator.writeStringField("prior", object.getprior());
    }
    if (object.getresultat1() != null) {
      jsonGenerator.writeStringField("resultat1", object.getresultat1());
    }
    if (object.getresultat2() != null) {
      jsonGenerator.writeStringField("resultat2", object.getresultat2());
    }
    if (object.gettimeline() != null) {
      jsonGenerator.writeStringField("timeline", object.gettimeline());
    }
    if (object.getville() != null) {
      jsonGenerator.writeStringField("ville", object.getville());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
