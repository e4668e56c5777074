/*
 * Converts a BannerComponents value to and from a JSON object with the string members "text" and
 * "type", using Gson's streaming reader and writer. Reading walks the object's members, sends each
 * known name to a builder setter and skips the rest. Writing always emits both names, with JSON
 * null for absent values. Both directions share one lazily fetched String adapter held in a
 * volatile field, so the Gson passed to the constructor must stay usable for as long as this
 * adapter is.
 */
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BannerComponentsTypeAdapter extends TypeAdapter {
    public final Gson gson;
    /**
     * Fetched from gson on first use by read or write and reused afterwards; concurrent first
     * calls may each fetch and store one, and the last store wins.
     */
    public volatile TypeAdapter stringAdapter;
    public BannerComponentsTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A top-level JSON null is consumed and mapped to a null result rather than to an empty
        // object.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            reader.beginObject();
            BannerComponents.Builder builder = BannerComponents.builder();

            while(reader.hasNext()) {
                String name = reader.nextName();
                // A member whose value is JSON null is consumed without calling the builder, so
                // that property keeps its unset value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    // 0 for "text", 1 for "type", -1 for unknown fields
                    byte fieldIndex = -1;
                    // Narrows the name by its hash and then confirms it with equals, so a
                    // different name with a colliding hash still ends at -1.
                    switch (name.hashCode()) {
                        case 3556653:
                            if (name.equals("text")) {
                                fieldIndex = 0;
                            }
                            break;
                        case 3575610:
                            if (name.equals("type")) {
                                fieldIndex = 1;
                            }
                    }

                    switch (fieldIndex) {
                        case 0:
                            TypeAdapter textAdapter = this.stringAdapter;
                            if (textAdapter == null) {
                                textAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = textAdapter;
                            }

                            builder.text((String)textAdapter.read(reader));
                            break;
                        case 1:
                            TypeAdapter typeFieldAdapter = this.stringAdapter;
                            if (typeFieldAdapter == null) {
                                typeFieldAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeFieldAdapter;
                            }

                            builder.type((String)typeFieldAdapter.read(reader));
                            break;
                        // Unknown members are skipped whole, including nested objects or arrays,
                        // so extra members do not break parsing.
                        default:
                            reader.skipValue();
                    }
                }
            }

            reader.endObject();
            // Builds from whatever was set; for example {"text":"Exit 5","foo":1} yields text
            // "Exit 5" with type left unset.
            return builder.build();
        }
    }

    @Override
    public final String toString() {
        return "TypeAdapter(BannerComponents)";
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        BannerComponents components = (BannerComponents) value;
        // A null value becomes a JSON null instead of an object.
        if (components == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            // Both names are always written, so a component with no type still emits "type": null
            // rather than leaving the key out.
            writer.name("text");
            if (components.text() == null) {
                writer.nullValue();
            } else {
                TypeAdapter textAdapter = this.stringAdapter;
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = textAdapter;
                }

                textAdapter.write(writer, components.text());
            }

            writer.name("type");
            if (components.type() == null) {
                writer.nullValue();
            } else {
                TypeAdapter typeFieldAdapter = this.stringAdapter;
                if (typeFieldAdapter == null) {
                    typeFieldAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeFieldAdapter;
                }

                typeFieldAdapter.write(writer, components.type());
            }

            writer.endObject();
        }
    }
}
