/*
 * Converts a DistanceResponse to and from a JSON object with the keys version, results and
 * responseCode. Adapters for String, DistanceResults and Long are fetched from the supplied Gson
 * on first use and kept in volatile fields that write and read share. Reading fills a
 * DistanceResponse builder key by key, in whatever order the keys arrive, and builds the response
 * once the object closes.
 */
package com.evtetro.sdk.services.api.distance.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Json Serializer - Distance response
 */
public final class DistanceResponseTypeAdapter extends TypeAdapter<DistanceResponse> {
  public final Gson gson;
  public volatile TypeAdapter<String> stringAdapter;
  public volatile TypeAdapter<DistanceResults> resultsAdapter;
  public volatile TypeAdapter<Long> longAdapter;

  public DistanceResponseTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void write(JsonWriter jsonWriter, DistanceResponse object) throws IOException {
    // A null response is written as JSON null; a null version or results still writes its key,
    // followed by null.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("version");
    if (object.version() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> adapter = this.stringAdapter;
      if (adapter == null) {
        this.stringAdapter = adapter = gson.getAdapter(String.class);
      }
      adapter.write(jsonWriter, object.version());
    }
    jsonWriter.name("results");
    if (object.results() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<DistanceResults> adapter = this.resultsAdapter;
      if (adapter == null) {
        this.resultsAdapter = adapter = gson.getAdapter(DistanceResults.class);
      }
      adapter.write(jsonWriter, object.results());
    }
    // responseCode is a primitive, so it has no null branch and is always written, boxed to Long
    // for the adapter.
    jsonWriter.name("responseCode");
    TypeAdapter<Long> adapter = this.longAdapter;
    if (adapter == null) {
      this.longAdapter = adapter = gson.getAdapter(Long.class);
    }
    adapter.write(jsonWriter, object.responseCode());
    jsonWriter.endObject();
  }

  @SuppressWarnings("unchecked")
  @Override
  public DistanceResponse read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    DistanceResponse.Builder builder = DistanceResponse.builder();
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // JSON null values are skipped and leave that builder field unset; this also keeps a null
      // from reaching builder.responseCode, which takes a primitive long and could not unbox it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "version": {
          TypeAdapter<String> adapter = this.stringAdapter;
          if (adapter == null) {
            this.stringAdapter = adapter = gson.getAdapter(String.class);
          }
          builder.version(adapter.read(jsonReader));
          break;
        }
        case "results": {
          TypeAdapter<DistanceResults> adapter = this.resultsAdapter;
          if (adapter == null) {
            this.resultsAdapter = adapter = gson.getAdapter(DistanceResults.class);
          }
          builder.results(adapter.read(jsonReader));
          break;
        }
        case "responseCode": {
          TypeAdapter<Long> adapter = this.longAdapter;
          if (adapter == null) {
            this.longAdapter = adapter = gson.getAdapter(Long.class);
          }
          builder.responseCode(adapter.read(jsonReader));
          break;
        }
        // Unknown keys are consumed and ignored, so for
        // {"version":"1","extra":5,"responseCode":200} the builder receives version 1 and code
        // 200.
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return builder.build();
  }

  @Override
  public String toString() {
    return "TypeAdapter(" + "DistanceResponse" + ")";
  }
}
