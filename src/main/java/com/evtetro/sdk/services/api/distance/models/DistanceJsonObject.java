/*
 * Gives the distance models a toJson method that builds a new Gson on every call, registers the
 * distance matrix adapter factory and a Point adapter, then serializes this object by its runtime
 * class.
 */
package com.evtetro.sdk.services.api.distance.models;

import androidx.annotation.Keep;

import com.google.gson.GsonBuilder;
import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.geojson.PointAsCoordinatesTypeAdapter;
import com.evtetro.sdk.services.api.distance.DistanceMatrixAdapterFactory;

import java.io.Serializable;

@Keep
public class DistanceJsonObject implements Serializable {
    public String toJson() {
        GsonBuilder chain = new GsonBuilder();
        chain.registerTypeAdapterFactory(DistanceMatrixAdapterFactory.create());
        chain.registerTypeAdapter(Point.class, new PointAsCoordinatesTypeAdapter());

        return chain.create().toJson(this);
    }
}
