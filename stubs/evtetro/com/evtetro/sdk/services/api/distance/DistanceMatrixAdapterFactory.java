// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.services.api.distance;

import com.evtetro.sdk.services.api.distance.models.DistanceResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class DistanceMatrixAdapterFactory {
    public static TypeAdapterFactory create() {
        return new TypeAdapterFactory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                return DistanceResponse.class.isAssignableFrom(type.getRawType()) ? (TypeAdapter<T>) DistanceResponse.typeAdapter(gson) : null;
            }
        };
    }
}
