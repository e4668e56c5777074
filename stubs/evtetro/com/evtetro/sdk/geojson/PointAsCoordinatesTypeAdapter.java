// Stand-in for the unavailable map SDK's class.
package com.evtetro.sdk.geojson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class PointAsCoordinatesTypeAdapter extends TypeAdapter<Point> {
    @Override
    public void write(JsonWriter out, Point p) throws IOException {
        out.beginArray().value(p.longitude).value(p.latitude).endArray();
    }

    @Override
    public Point read(JsonReader in) throws IOException {
        in.beginArray();
        Point p = new Point(in.nextDouble(), in.nextDouble());
        in.endArray();
        return p;
    }
}
