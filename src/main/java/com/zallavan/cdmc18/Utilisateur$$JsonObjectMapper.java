/*
 * Converts Utilisateur to and from JSON with Jackson's streaming parser and generator, for the
 * LoganSquare library. parse walks one object token by token and hands each value to parseField,
 * which matches the exact, case-sensitive key and calls its setter. serialize writes each non-null
 * field under the same keys.
 */
package com.zallavan.cdmc18;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Utilisateur$$JsonObjectMapper extends JsonMapper<Utilisateur> {

  @Override
  public Utilisateur parse(JsonParser jsonParser) throws IOException {
    Utilisateur instance = new Utilisateur();
    // A fresh parser has no current token yet, so it is moved onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as an array or a bare value, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value is an object or array, skipChildren jumps past its end, so the next nextToken
      // lands on the following field name; for a plain value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Utilisateur instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys that match no branch leave the instance unchanged, so unknown fields are ignored.
    if ("Email".equals(fieldName)) {
      // getValueAsString turns a number or boolean into its text and gives the default null for
      // JSON null, objects and arrays.
      instance.setEmail(jsonParser.getValueAsString(null));
    } else if ("Nom".equals(fieldName)) {
      instance.setNom(jsonParser.getValueAsString(null));
    } else if ("Pass".equals(fieldName)) {
      instance.setPass(jsonParser.getValueAsString(null));
    } else if ("Prenom".equals(fieldName)) {
      instance.setPrenom(jsonParser.getValueAsString(null));
    } else if ("User_id".equals(fieldName)) {
      instance.setUser_id(jsonParser.getValueAsString(null));
    } else if ("banned".equals(fieldName)) {
      instance.setbanned(jsonParser.getValueAsString(null));
    } else if ("lang".equals(fieldName)) {
      instance.setlang(jsonParser.getValueAsString(null));
    } else if ("plateforme".equals(fieldName)) {
      instance.setplateforme(jsonParser.getValueAsString(null));
    } else if ("token".equals(fieldName)) {
      instance.settoken(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Utilisateur object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the fields are written, for a caller that has already
    // opened the enclosing object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out, not written as JSON null; parsing such output leaves them null
    // anyway.
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("Email", object.getEmail());
    }
    if (object.getNom() != null) {
      jsonGenerator.writeStringField("Nom", object.getNom());
    }
    if (object.getPass() != null) {
      jsonGenerator.writeStringField("Pass", object.getPass());
    }
    if (object.getPrenom() != null) {
      jsonGenerator.writeStringField("Prenom", object.getPrenom());
    }
    if (object.getUser_id() != null) {
      jsonGenerator.writeStringField("User_id", object.getUser_id());
    }
    if (object.getbanned() != null) {
      jsonGenerator.writeStringField("banned", object.getbanned());
    }
    if (object.getlang() != null) {
      jsonGenerator.writeStringField("lang", object.getlang());
    }
    if (object.getplateforme() != null) {
      jsonGenerator.writeStringField("plateforme", object.getplateforme());
    }
    if (object.gettoken() != null) {
      jsonGenerator.writeStringField("token", object.gettoken());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
