/*
 * Converts MaxSpeed values to and from JSON objects keyed speed, unit, unknown and none, handing
 * each value to Gson's Integer, String or Boolean adapter. write always emits all four keys and
 * uses JSON null for absent properties, while read ignores null values and unrecognised keys and
 * leaves assembly to MaxSpeed's builder.
 */
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TypeAdapter for {@link MaxSpeed}.
 */
public final class MaxSpeedTypeAdapter extends TypeAdapter<MaxSpeed> {
  public final Gson gson;
  /**
   * Adapters are fetched from gson on first use and kept here; volatile makes a cached adapter
   * visible to other threads, and a race only means it is fetched more than once.
   */
  public volatile TypeAdapter<Boolean> booleanAdapter;
  public volatile TypeAdapter<Integer> speedAdapter;
  public volatile TypeAdapter<String> unitAdapter;

  public MaxSpeedTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  public void write(JsonWriter jsonWriter, MaxSpeed object) throws IOException {
    // A null MaxSpeed is written as JSON null, not as an empty object.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("speed");
    if (object.speed() == null) {
      jsonWriter.nullValue();
    } else {
      // The field is read once into a local so the null check and the write use the same reference
      // even if another thread assigns the field meanwhile.
      TypeAdapter<Integer> speedAdapter = this.speedAdapter;
      if (speedAdapter == null) {
        speedAdapter = this.gson.getAdapter(Integer.class);
        this.speedAdapter = speedAdapter;
      }
      speedAdapter.write(jsonWriter, object.speed());
    }
    jsonWriter.name("unit");
    if (object.unit() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> unitAdapter = this.unitAdapter;
      if (unitAdapter == null) {
        unitAdapter = this.gson.getAdapter(String.class);
        this.unitAdapter = unitAdapter;
      }
      unitAdapter.write(jsonWriter, object.unit());
    }
    jsonWriter.name("unknown");
    if (object.unknown() == null) {
      jsonWriter.nullValue();
    } else {
      // The unknown and none keys share this one Boolean adapter.
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.unknown());
    }
    jsonWriter.name("none");
    if (object.none() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.none());
    }
    jsonWriter.endObject();
  }

  @Override
  public MaxSpeed read(JsonReader jsonReader) throws IOException {
    // A top-level JSON null is consumed and yields a null MaxSpeed, mirroring write.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    MaxSpeed.Builder builder = MaxSpeed.builder();
    while (jsonReader.hasNext()) {
      String name = jsonReader.nextName();
      // A null value is consumed and the builder left untouched, so {"speed": null, "unit": "mph"}
      // sets only unit.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (name) {
        case "speed":
          TypeAdapter<Integer> speedAdapter = this.speedAdapter;
          if (speedAdapter == null) {
            speedAdapter = this.gson.getAdapter(Integer.class);
            this.speedAdapter = speedAdapter;
          }
          builder.speed(speedAdapter.read(jsonReader));
          break;
        case "unit":
          TypeAdapter<String> unitAdapter = this.unitAdapter;
          if (unitAdapter == null) {
            unitAdapter = this.gson.getAdapter(String.class);
            this.unitAdapter = unitAdapter;
          }
          builder.unit(unitAdapter.read(jsonReader));
          break;
        case "unknown": {
          TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
          if (booleanAdapter == null) {
            booleanAdapter = this.gson.getAdapter(Boolean.class);
            this.booleanAdapter = booleanAdapter;
          }
          builder.unknown(booleanAdapter.read(jsonReader));
          break;
        }
        case "none": {
          TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
          if (booleanAdapter == null) {
            booleanAdapter = this.gson.getAdapter(Boolean.class);
            this.booleanAdapter = booleanAdapter;
          }
          builder.none(booleanAdapter.read(jsonReader));
          break;
        }
        default:
          // Unrecognised keys have their whole value skipped, nested objects included, so extra
          // fields in the input do not fail parsing.
          jsonReader.skipValue();
          break;
      }
    }
    jsonReader.endObject();
    return builder.build();
  }

  @Override
  public final String toString() {
    return "TypeAdapter(MaxSpeed)";
  }
}
