/*
 * Converts RouteLeg values to and from JSON objects keyed distance, duration, summary, steps,
 * annotation and weight, using Gson's streaming reader and writer. write emits all six keys in a
 * fixed order and puts JSON null where a value is absent, while read accepts the keys in any order
 * and passes each non-null value to a RouteLeg.Builder before building. The nested adapters for
 * Double, String, List<LegStep> and LegAnnotation are fetched from the Gson instance on first use
 * and cached in volatile fields that both methods share.
 */
package com.evtetro.sdk.services.api.directions.models;

public final class RouteLegTypeAdapter extends com.google.gson.TypeAdapter<com.evtetro.sdk.services.api.directions.models.RouteLeg> {
    /**
     * One cached Double adapter serves distance, duration and weight, so whichever of those is
     * handled first fills it for the other two.
     */
    public volatile com.google.gson.TypeAdapter<java.lang.Double> doubleAdapter;
    public volatile com.google.gson.TypeAdapter<com.evtetro.sdk.services.api.directions.models.LegAnnotation> legAnnotationAdapter;
    /**
     * Typed with the element class so that list elements are read and written as LegStep objects
     * rather than raw JSON values.
     */
    public volatile com.google.gson.TypeAdapter<java.util.List<com.evtetro.sdk.services.api.directions.models.LegStep>> legStep_listAdapter;
    /**
     * The constructor only stores this, so creating the adapter triggers no adapter lookups; they
     * happen during the first write or read that needs them.
     */
    public final com.google.gson.Gson gson;
    public volatile com.google.gson.TypeAdapter<java.lang.String> string_adapter;

    public RouteLegTypeAdapter(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, com.evtetro.sdk.services.api.directions.models.RouteLeg object) throws java.io.IOException {
        // A null leg becomes a JSON null, not an empty object, which read turns back into null.
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        // Every key is named even when its value is null; a leg with only distance 12.5 becomes
        // {"distance":12.5,"duration":null,...} if the writer serializes nulls, and the writer's
        // serializeNulls setting decides whether null-valued keys stay in the output.
        jsonWriter.beginObject();
        jsonWriter.name("distance");
        if (object.distance() == null) {
            jsonWriter.nullValue();
        } else {
            com.google.gson.TypeAdapter<java.lang.Double> doubleAdapter = this.doubleAdapter;
            // Lazy lookup. Two threads racing here may both call getAdapter, and the last store
            // wins. The volatile field makes the stored reference visible to other threads.
            if (doubleAdapter == null) {
                doubleAdapter = this.gson.getAdapter(java.lang.Double.class);
                this.doubleAdapter = doubleAdapter;
            }
            doubleAdapter.write(jsonWriter, object.distance());
        }
        jsonWriter.name("duration");
        if (object.duration() == null) {
            jsonWriter.nullValue();
        } else {
            com.google.gson.TypeAdapter<java.lang.Double> doubleAdapter2 = this.doubleAdapter;
            if (doubleAdapter2 == null) {
                doubleAdapter2 = this.gson.getAdapter(java.lang.Double.class);
                this.doubleAdapter = doubleAdapter2;
            }
            doubleAdapter2.write(jsonWriter, object.duration());
        }
        jsonWriter.name("summary");
        if (object.summary() == null) {
            jsonWriter.nullValue();
        } else {
            com.google.gson.TypeAdapter<java.lang.String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
                string_adapter = this.gson.getAdapter(java.lang.String.class);
                this.string_adapter = string_adapter;
            }
            string_adapter.write(jsonWriter, object.summary());
        }
        jsonWriter.name("steps");
        if (object.steps() == null) {
            jsonWriter.nullValue();
        } else {
            com.google.gson.TypeAdapter<java.util.List<com.evtetro.sdk.services.api.directions.models.LegStep>> legStepListAdapter = this.legStep_listAdapter;
            if (legStepListAdapter == null) {
                // The cast is needed because getParameterized yields an untyped TypeToken, so
                // getAdapter returns a wildcard adapter.
                legStepListAdapter = (com.google.gson.TypeAdapter<java.util.List<com.evtetro.sdk.services.api.directions.models.LegStep>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, com.evtetro.sdk.services.api.directions.models.LegStep.class));
                this.legStep_listAdapter = legStepListAdapter;
            }
            legStepListAdapter.write(jsonWriter, object.steps());
        }
        jsonWriter.name("annotation");
        if (object.annotation() == null) {
            jsonWriter.nullValue();
        } else {
            com.google.gson.TypeAdapter<com.evtetro.sdk.services.api.directions.models.LegAnnotation> legAnnotationAdapter = this.legAnnotationAdapter;
            if (legAnnotationAdapter == null) {
                legAnnotationAdapter = this.gson.getAdapter(com.evtetro.sdk.services.api.directions.models.LegAnnotation.class);
                this.legAnnotationAdapter = legAnnotationAdapter;
            }
            legAnnotationAdapter.write(jsonWriter, object.annotation());
        }
        jsonWriter.name("weight");
        // Weight goes last, reusing the shared Double adapter.
        if (object.weight() == null) {
            jsonWriter.nullValue();
        } else {
            com.google.gson.TypeAdapter<java.lang.Double> doubleAdapter3 = this.doubleAdapter;
            if (doubleAdapter3 == null) {
                doubleAdapter3 = this.gson.getAdapter(java.lang.Double.class);
                this.doubleAdapter = doubleAdapter3;
            }
            doubleAdapter3.write(jsonWriter, object.weight());
        }
        jsonWriter.endObject();
    }

    @Override
    public com.evtetro.sdk.services.api.directions.models.RouteLeg read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
        // A top-level JSON null is consumed and mapped to a null leg, mirroring write.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        jsonReader.beginObject();
        // Keys that never appear leave the matching builder property untouched.
        com.evtetro.sdk.services.api.directions.models.RouteLeg.Builder builder = com.evtetro.sdk.services.api.directions.models.RouteLeg.builder();
        while (jsonReader.hasNext()) {
            java.lang.String name = jsonReader.nextName();
            // An explicit null is consumed before the name is checked, so "weight": null has the
            // same effect as an absent weight key. This is also why the nulls produced by write
            // read back as unset properties.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
            } else if ("distance".equals(name)) {
                com.google.gson.TypeAdapter<java.lang.Double> doubleAdapter = this.doubleAdapter;
                if (doubleAdapter == null) {
                    doubleAdapter = this.gson.getAdapter(java.lang.Double.class);
                    this.doubleAdapter = doubleAdapter;
                }
                // For "distance": 1200.0, the shared Double adapter reads 1200.0 and hands it to
                // builder.distance.
                builder.distance(doubleAdapter.read(jsonReader));
            } else if ("duration".equals(name)) {
                com.google.gson.TypeAdapter<java.lang.Double> doubleAdapter2 = this.doubleAdapter;
                if (doubleAdapter2 == null) {
                    doubleAdapter2 = this.gson.getAdapter(java.lang.Double.class);
                    this.doubleAdapter = doubleAdapter2;
                }
                builder.duration(doubleAdapter2.read(jsonReader));
            } else if ("summary".equals(name)) {
                com.google.gson.TypeAdapter<java.lang.String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(java.lang.String.class);
                    this.string_adapter = string_adapter;
                }
                builder.summary(string_adapter.read(jsonReader));
            } else if ("steps".equals(name)) {
                com.google.gson.TypeAdapter<java.util.List<com.evtetro.sdk.services.api.directions.models.LegStep>> legStepListAdapter = this.legStep_listAdapter;
                if (legStepListAdapter == null) {
                    legStepListAdapter = (com.google.gson.TypeAdapter<java.util.List<com.evtetro.sdk.services.api.directions.models.LegStep>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, com.evtetro.sdk.services.api.directions.models.LegStep.class));
                    this.legStep_listAdapter = legStepListAdapter;
                }
                // The list adapter reads a JSON array and decodes each element with Gson's adapter
                // for LegStep.
                builder.steps(legStepListAdapter.read(jsonReader));
            } else if ("annotation".equals(name)) {
                com.google.gson.TypeAdapter<com.evtetro.sdk.services.api.directions.models.LegAnnotation> legAnnotationAdapter = this.legAnnotationAdapter;
                if (legAnnotationAdapter == null) {
                    legAnnotationAdapter = this.gson.getAdapter(com.evtetro.sdk.services.api.directions.models.LegAnnotation.class);
                    this.legAnnotationAdapter = legAnnotationAdapter;
                }
                builder.annotation(legAnnotationAdapter.read(jsonReader));
            } else if ("weight".equals(name)) {
                com.google.gson.TypeAdapter<java.lang.Double> doubleAdapter3 = this.doubleAdapter;
                if (doubleAdapter3 == null) {
                    doubleAdapter3 = this.gson.getAdapter(java.lang.Double.class);
                    this.doubleAdapter = doubleAdapter3;
                }
                builder.weight(doubleAdapter3.read(jsonReader));
            } else {
                // skipValue consumes the whole value, including any nested object or array, so the
                // next nextName call lands on the following key. A repeated known key calls the
                // same builder setter again instead of being skipped.
                jsonReader.skipValue();
            }
        }
        // Reached once hasNext reports no more members; it consumes the closing brace so the
        // caller's reader is positioned after this object.
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final String toString() {
        // Returns a fixed label naming the target type rather than describing the cached
        // delegates.
        return "TypeAdapter(RouteLeg)";
    }
}
