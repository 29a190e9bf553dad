/*
 * Converts lastMatch objects to and from JSON through Jackson's streaming API, as a LoganSquare
 * JsonMapper. parse checks that the parser sits on an object, then walks its fields, handing each
 * name and value to parseField. parseField recognises twelve keys and stores each value as text
 * through the matching setter. serialize writes every non-null property back as a string field,
 * with the surrounding braces optional so the output can be embedded in an object the caller
 * already opened.
 */
package com.zallavan.cdmc18.cdmc;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class lastMatch$$JsonObjectMapper extends JsonMapper<lastMatch> {
  @Override
  public lastMatch parse(JsonParser jsonParser) throws IOException {
    lastMatch instance = new lastMatch();
    // A fresh parser has no current token yet, so it advances once. A parser already placed on
    // this object's start, as when nested, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped whole and null is returned, so the caller's parser remains
    // positioned after that value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends at this object's closing brace. Nested values are consumed by skipChildren, so
    // their own closing braces never end it early.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key to its value so parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any object or array value that parseField did not consume; for scalar values it
      // has no effect.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(lastMatch instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("date".equals(fieldName)) {
      // getValueAsString(null) converts numbers and booleans to text and gives null for JSON null
      // or a structured value.
      instance.setdate(jsonParser.getValueAsString(null));
    } else if ("equipe1".equals(fieldName)) {
      instance.setequipe1(jsonParser.getValueAsString(null));
    } else if ("equipe2".equals(fieldName)) {
      instance.setequipe2(jsonParser.getValueAsString(null));
    } else if ("groupe1".equals(fieldName)) {
      instance.setgroupe1(jsonParser.getValueAsString(null));
    } else if ("groupe2".equals(fieldName)) {
      instance.setgroupe2(jsonParser.getValueAsString(null));
    } else if ("label".equals(fieldName)) {
      instance.setlabel(jsonParser.getValueAsString(null));
    } else if ("match_id".equals(fieldName)) {
      instance.setmatch_id(jsonParser.getValueAsString(null));
    } else if ("prior".equals(fieldName)) {
      // prior is kept as text too, so a numeric 2 in the input is stored as "2".
      instance.setprior(jsonParser.getValueAsString(null));
    } else if ("resultat1".equals(fieldName)) {
      instance.setresultat1(jsonParser.getValueAsString(null));
    }
    else if ("resultat2".equals(fieldName)) {
      instance.setresultat2(jsonParser.getValueAsString(null));
    } else if ("timeline".equals(fieldName)) {
      instance.settimeline(jsonParser.getValueAsString(null));
    } else if ("ville".equals(fieldName)) {
      // A key not in this chain, such as watched, matches nothing here, and its value is skipped
      // by the loop in parse.
      instance.setville(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(lastMatch object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, only the fields are emitted, so the caller owns the braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are skipped instead of written as JSON null, so a round trip restores them
    // as null.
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
    if (object.getresultat2()
            != null) {
      jsonGenerator.writeStringField("resultat2", object.getresultat2());
    }
    if (object.gettimeline() != null) {
      jsonGenerator.writeStringField("timeline", object.gettimeline());
    }
    if (object.getville() != null) {
      jsonGenerator.writeStringField("ville", object.getville());
    }
    // The closing brace is written only when the opening one was, which keeps the output balanced.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
