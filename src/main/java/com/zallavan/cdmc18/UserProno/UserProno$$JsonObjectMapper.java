/*
 * Converts UserProno objects to and from JSON through Jackson's streaming parser and generator, as
 * a LoganSquare JsonMapper. parse positions the parser on an object and loops over its fields,
 * passing each name and value to parseField. parseField matches the name against nine known keys
 * and stores the value as a string through the matching setter. serialize does the reverse,
 * writing each non-null property as a string field, with the enclosing braces optional.
 */
package com.zallavan.cdmc18.UserProno;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserProno$$JsonObjectMapper extends JsonMapper<UserProno> {
  @Override
  public UserProno parse(JsonParser jsonParser) throws IOException {
    UserProno instance =  new UserProno();
    // A parser that has not been advanced yet has no current token, so it steps once to the first
    // token; a parser already positioned inside a larger document is used as it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as a JSON null, array or scalar, is skipped so the stream stays
    // aligned, and the result is null rather than a partly filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field-name token to the value token that parseField reads.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array, skipChildren moves to its closing token, so the next
      // nextToken lands on the following field name; for scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserProno instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("match_id".equals(fieldName)) {
      // getValueAsString(null) turns numbers and booleans into text (for example 3 becomes "3")
      // and yields null for JSON null, objects and arrays.
      instance.setmatch_id(jsonParser.getValueAsString(null));
    } else if ("prono_equipe1_id".equals(fieldName)) {
      instance.setprono_equipe1_id(jsonParser.getValueAsString(null));
    } else if ("prono_equipe2_id".equals(fieldName)) {
      instance.setprono_equipe2_id(jsonParser.getValueAsString(null));
    } else if ("prono_id".equals(fieldName)) {
      instance.setprono_id(jsonParser.getValueAsString(null));
    } else if ("prono_value1_id".equals(fieldName)) {
      instance.setprono_value1_id(jsonParser.getValueAsString(null));
    } else if ("prono_value2_id".equals(fieldName)) {
      instance.setprono_value2_id(jsonParser.getValueAsString(null));
    }else if ("user_id".equals(fieldName)) {
      instance.setuser_id(jsonParser.getValueAsString(null));
    } else if ("winner2_id".equals(fieldName)) {
      instance.setwinner2_id(jsonParser.getValueAsString(null));
    } else if ("winner_id".equals(fieldName)) {
      instance.setwinner_id(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(UserProno object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are left out rather than written as JSON null, so parsing the output leaves
    // them null again.
    if (object.getmatch_id() != null) {
      jsonGenerator.writeStringField("match_id", object.getmatch_id());
    }
    if (object.getprono_equipe1_id() != null) {
      jsonGenerator.writeStringField("prono_equipe1_id", object.getprono_equipe1_id());
    }
    if (object.getprono_equipe2_id() != null) {
      jsonGenerator.writeStringField("prono_equipe2_id", object.getprono_equipe2_id());
    }
    if (object.getprono_id() != null) {
      jsonGenerator.writeStringField("prono_id", object.getprono_id());
    }
    if (object.getprono_value1_id() != null) {
      jsonGenerator.writeStringField("prono_value1_id", object.getprono_value1_id());
    }
    if (object.getprono_value2_id() != null) {
      jsonGenerator.writeStringField("prono_value2_id", object.getprono_value2_id());
    }
    if (object.getuser_id() != null) {
      jsonGenerator.writeStringField("user_id", object.getuser_id());
    }
    if (object.getwinner2_id() != null) {
      jsonGenerator.writeStringField("winner2_id", object.getwinner2_id());
    }
    if (object.getwinner_id() != null) {
      jsonGenerator.writeStringField("winner_id", object.getwinner_id());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
