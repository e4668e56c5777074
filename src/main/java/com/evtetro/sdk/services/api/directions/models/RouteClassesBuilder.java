/*
 * Collects five optional Integer values through chained setters and hands them to
 * AutoValue_RouteClasses when build is called; no value is checked, so unset or null fields pass
 * through as null.
 */
package com.evtetro.sdk.services.api.directions.models;

public final class RouteClassesBuilder extends RouteClasses.Builder {
    public java.lang.Integer motorway;
    public java.lang.Integer tunnel;
    public java.lang.Integer toll;
    public java.lang.Integer ferry;
    public java.lang.Integer restricted;
    @Override
    public final RouteClasses build() {
        // Arguments are positional and all share the Integer type, so reordering them would
        // compile and silently swap values such as toll and ferry.
        return new AutoValue_RouteClasses(
                this.motorway,
                this.tunnel,
                this.toll,
                this.ferry,
                this.restricted);
    }

    @Override
    public final RouteClasses.Builder ferry(Integer ferry) {
        this.ferry = ferry;
        return this;
    }

    @Override
    public final RouteClasses.Builder motorway(Integer motorway) {
        this.motorway = motorway;
        return this;
    }

    @Override
    public final RouteClasses.Builder restricted(Integer restricted) {
        this.restricted = restricted;
        return this;
    }

    @Override
    public final RouteClasses.Builder toll(Integer toll) {
        this.toll = toll;
        return this;
    }

    @Override
    public final RouteClasses.Builder tunnel(Integer tunnel) {
        this.tunnel = tunnel;
        return this;
    }
}
