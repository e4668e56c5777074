/*
 * Converts LegAnnotation values to and from a JSON object with Gson, where each annotation field
 * is a list stored under its own key, such as speed limits under "spdlmt". Both directions share
 * four list adapters. Each is looked up from the Gson instance only when first needed and then
 * cached in a volatile field, so later calls reuse it. write always emits all nine keys in a fixed
 * order and writes JSON null for absent lists. read accepts keys in any order, drops null values
 * and unknown keys, and fills a LegAnnotation builder that is built once the object closes.
 */
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.List;

public final class LegAnnotationTypeAdapter extends com.google.gson.TypeAdapter<LegAnnotation> {

    /**
     * Cached adapter for lists of Double, shared by distance, duration, speed, baseDuration and
     * spdlmt in both write and read. It stays null until one of those fields is first handled.
     */
    public volatile com.google.gson.TypeAdapter doubleAdapter;
    /**
     * Cached adapter for lists of MaxSpeed, used only for the maxspeed key.
     */
    public volatile com.google.gson.TypeAdapter maxSpeedAdapter;
    /**
     * Cached adapter for lists of String, shared by the congestion and toll_road keys.
     */
    public volatile com.google.gson.TypeAdapter stringAdapter;
    /**
     * Cached adapter for lists of Long, used only for the nodes key.
     */
    public volatile com.google.gson.TypeAdapter longAdapter;
    /**
     * The list adapters are resolved from this instance, so they follow whatever type adapters and
     * settings it was built with.
     */
    public final com.google.gson.Gson gson;

    public LegAnnotationTypeAdapter(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, LegAnnotation object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("distance");
        if (object.distance() == null) {
            jsonWriter.nullValue();
        } else {
            // The volatile field is copied into a local so the null check and the write use the
            // same value. If two threads race here, each fetches from Gson and the last store
            // stays in the field.
            com.google.gson.TypeAdapter doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<Double>>() {});
                this.doubleAdapter = doubleAdapter;
            }
            doubleAdapter.write(jsonWriter, object.distance());
        }
        jsonWriter.name("duration");
        if (object.duration() == null) {
            jsonWriter.nullValue();
        } else {
            com.google.gson.TypeAdapter doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<Double>>() {});
                this.doubleAdapter = doubleAdapter;
            }
            doubleAdapter.write(jsonWriter, object.duration());
        }
        jsonWriter.name("speed");
        if (object.speed() == null) {
            jsonWriter.nullValue();
        } else {
            com.google.gson.TypeAdapter doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<Double>>() {});
                this.doubleAdapter = doubleAdapter;
            }
            doubleAdapter.write(jsonWriter, object.speed());
        }
        jsonWriter.name("maxspeed");
        if (object.maxspeed() == null) {
            jsonWriter.nullValue();
        } else {
            com.google.gson.TypeAdapter maxSpeedAdapter = this.maxSpeedAdapter;
            if (maxSpeedAdapter == null) {
                maxSpeedAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<MaxSpeed>>() {});
                this.maxSpeedAdapter = maxSpeedAdapter;
            }
            maxSpeedAdapter.write(jsonWriter, object.maxspeed());
        }
        jsonWriter.name("congestion");
        if (object.congestion() == null) {
            jsonWriter.nullValue();
        } else {
            com.google.gson.TypeAdapter stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
                stringAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {});
                this.stringAdapter = stringAdapter;
            }
            stringAdapter.write(jsonWriter, object.congestion());
        }
        // The key is toll_road while the accessor is tollRoad. This key must match the toll_road
        // case in read, or values written here are skipped when read back.
        jsonWriter.name("toll_road");
        if (object.tollRoad() == null) {
            jsonWriter.nullValue();
        } else {
            com.google.gson.TypeAdapter stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
                stringAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {});
                this.stringAdapter = stringAdapter;
            }
            stringAdapter.write(jsonWriter, object.tollRoad());
        }
        jsonWriter.name("nodes");
        if (object.nodes() == null) {
            jsonWriter.nullValue();
        } else {
            com.google.gson.TypeAdapter longAdapter = this.longAdapter;
            if (longAdapter == null) {
                longAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<Long>>() {});
                this.longAdapter = longAdapter;
            }
            longAdapter.write(jsonWriter, object.nodes());
        }
        jsonWriter.name("baseDuration");
        if (object.baseDuration() == null) {
            jsonWriter.nullValue();
        } else {
            com.google.gson.TypeAdapter doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<Double>>() {});
                this.doubleAdapter = doubleAdapter;
            }
            doubleAdapter.write(jsonWriter, object.baseDuration());
        }
        // The speedLimit list goes out under the key "spdlmt". This key must match the spdlmt case
        // in read, or the value is dropped on the way back.
        jsonWriter.name("spdlmt");
        if (object.speedLimit() == null) {
            jsonWriter.nullValue();
        } else {
            com.google.gson.TypeAdapter doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<Double>>() {});
                this.doubleAdapter = doubleAdapter;
            }
            doubleAdapter.write(jsonWriter, object.speedLimit());
        }
        jsonWriter.endObject();
    }

    @Override
    public LegAnnotation read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        LegAnnotation.Builder result = LegAnnotation.builder();
        while (jsonReader.hasNext()) {
            String _name = jsonReader.nextName();
            // A null value is consumed and the field left untouched, so the builder keeps whatever
            // it holds by default. For example, {"speed":null} gives the same result as leaving
            // speed out.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                continue;
            }
            switch (_name) {
                case "distance": {
                    com.google.gson.TypeAdapter doubleAdapter = this.doubleAdapter;
                    if (doubleAdapter == null) {
                        doubleAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<Double>>() {});
                        this.doubleAdapter = doubleAdapter;
                    }
                    // The raw List cast is unchecked, so the element type depends only on the
                    // TypeToken the cached adapter was fetched with.
                    result.distance((List) doubleAdapter.read(jsonReader));
                    break;
                }
                case "duration": {
                    com.google.gson.TypeAdapter doubleAdapter = this.doubleAdapter;
                    if (doubleAdapter == null) {
                        doubleAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<Double>>() {});
                        this.doubleAdapter = doubleAdapter;
                    }
                    result.duration((List) doubleAdapter.read(jsonReader));
                    break;
                }
                case "speed": {
                    com.google.gson.TypeAdapter doubleAdapter = this.doubleAdapter;
                    if (doubleAdapter == null) {
                        doubleAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<Double>>() {});
                        this.doubleAdapter = doubleAdapter;
                    }
                    result.speed((List) doubleAdapter.read(jsonReader));
                    break;
                }
                case "maxspeed": {
                    com.google.gson.TypeAdapter maxSpeedAdapter = this.maxSpeedAdapter;
                    if (maxSpeedAdapter == null) {
                        maxSpeedAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<MaxSpeed>>() {});
                        this.maxSpeedAdapter = maxSpeedAdapter;
                    }
                    result.maxspeed((List) maxSpeedAdapter.read(jsonReader));
                    break;
                }
                case "congestion": {
                    com.google.gson.TypeAdapter stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {});
                        this.stringAdapter = stringAdapter;
                    }
                    result.congestion((List) stringAdapter.read(jsonReader));
                    break;
                }
                case "toll_road":
                    com.google.gson.TypeAdapter stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {});
                        this.stringAdapter = stringAdapter;
                    }
                    result.tollRoad((List) stringAdapter.read(jsonReader));
                    break;
                case "nodes": {
                    com.google.gson.TypeAdapter longAdapter = this.longAdapter;
                    if (longAdapter == null) {
                        longAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<Long>>() {});
                        this.longAdapter = longAdapter;
                    }
                    result.nodes((List) longAdapter.read(jsonReader));
                    break;
                }
                case "baseDuration": {
                    com.google.gson.TypeAdapter doubleAdapter = this.doubleAdapter;
                    if (doubleAdapter == null) {
                        doubleAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<Double>>() {});
                        this.doubleAdapter = doubleAdapter;
                    }
                    result.baseDuration((List) doubleAdapter.read(jsonReader));
                    break;
                }
                case "spdlmt": {
                    com.google.gson.TypeAdapter doubleAdapter = this.doubleAdapter;
                    if (doubleAdapter == null) {
                        doubleAdapter = this.gson.getAdapter(new com.google.gson.reflect.TypeToken<List<Double>>() {});
                        this.doubleAdapter = doubleAdapter;
                    }
                    result.speedLimit((List) doubleAdapter.read(jsonReader));
                    break;
                }
                // Unknown keys are skipped whole, including nested arrays or objects. A payload
                // such as {"distance":[1.0],"extra":{"a":1}} still parses, with only distance set.
                default:
                    jsonReader.skipValue();
            }
        }
        // Consumes the closing brace so the reader sits after this object for the caller's next
        // token. build() then makes the annotation from whatever fields were set.
        jsonReader.endObject();
        return result.build();
    }

    @Override
    public String toString() {
        // Fixed label naming the target type whenever this adapter is printed.
        return "TypeAdapter(LegAnnotation)";
    }
}
