/*
 * Converts RouteOptions values to and from JSON objects with Gson's streaming API. write emits
 * thirty properties in a fixed order, each under a fixed key, and hands each non-null value to a
 * Gson adapter for String, Boolean, Integer, List<String> or WalkingOptions. read walks the
 * members of an object in any order, drops null and unrecognised members, and passes each known
 * value to a RouteOptions.Builder, which it then builds. Both methods share the same adapter
 * caches, which start empty and are filled from the Gson instance on first use. They also use the
 * same key table, so a JSON object produced by write can be read back into an equal set of builder
 * calls.
 */
package com.evtetro.sdk.services.api.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evtetro.sdk.services.api.directions.WalkingOptions;

import java.io.IOException;
import java.util.List;

/**
 * Only one Gson instance is involved, given at construction. Because the cached adapters are
 * stored per instance, one RouteOptionsTypeAdapter can be shared by any number of write and read
 * calls.
 */
public final class RouteOptionsTypeAdapter extends TypeAdapter<RouteOptions> {

  /**
   * Source of every delegate adapter. Lookups for String, Boolean, Integer, List<String> and
   * WalkingOptions all resolve against whatever adapters and factories this Gson has registered.
   */
  public final Gson gson;
  /**
   * Cache shared by every String property in both write and read. It is volatile so that a value
   * stored by one thread is seen by others. If two threads race on the first lookup, both fetch
   * from the same Gson and the last store wins, and either adapter handles the value the same way.
   */
  public volatile TypeAdapter<String> stringAdapter;
  public volatile TypeAdapter<Boolean> booleanAdapter;
  /**
   * Element type matters here. A class literal such as List.class cannot carry the String type
   * argument, so the lookup below goes through TypeToken.getParameterized to get an adapter that
   * reads a JSON array into a list of strings.
   */
  public volatile TypeAdapter<List<String>> stringListAdapter;
  public volatile TypeAdapter<WalkingOptions> walkingOptionsAdapter;
  public volatile TypeAdapter<Integer> integerAdapter;

  /**
   * No adapter is looked up here. Every cache field stays null until the first value of its type
   * is written or read, so creating this object does not resolve any adapter from Gson.
   */
  public RouteOptionsTypeAdapter(Gson gson) {
    this.gson = gson;
  }

  @Override
  public void write(JsonWriter jsonWriter, RouteOptions object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    // The property names are written in a fixed order, which read does not depend on. read accepts
    // members in any order, so reordering these blocks changes only the text of the output.
    jsonWriter.beginObject();
    // The key is written before the null check, so an absent value produces a name followed by
    // nullValue. Whether that pair actually appears in the output depends on the writer's
    // serializeNulls setting, because Gson's JsonWriter drops both the name and the null when that
    // setting is off.
    jsonWriter.name("baseUrl");
    if (object.baseUrl() == null) {
      jsonWriter.nullValue();
    } else {
      // The volatile field is copied into a local once, so the null check and the write below use
      // the same reference. On a fresh adapter, the baseUrl branch finds null, fetches the String
      // adapter and stores it. The deviceID branch just after then finds the field already set and
      // skips the lookup.
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.baseUrl());
    }
    jsonWriter.name("deviceID");
    if (object.deviceID() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.deviceID());
    }
    jsonWriter.name("user");
    if (object.user() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.user());
    }
    jsonWriter.name("profile");
    if (object.profile() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.profile());
    }
    jsonWriter.name("resource");
    if (object.resource() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.resource());
    }
    jsonWriter.name("coordinates");
    if (object.coordinates() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
      if (stringListAdapter == null) {
        // getParameterized returns a wildcard TypeToken, so getAdapter yields a wildcard adapter,
        // and this unchecked cast is needed to give it the List<String> type. The read path
        // repeats the same lookup, so both directions share one cached list adapter.
        stringListAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        this.stringListAdapter = stringListAdapter;
      }
      // Coordinates are serialised as a JSON array of strings, one element per list entry. For
      // example, a two-entry list becomes ["a","b"] with the order kept as given.
      stringListAdapter.write(jsonWriter, object.coordinates());
    }
    jsonWriter.name("alternatives");
    if (object.alternatives() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      // Boolean properties are written as JSON true or false through Gson's Boolean adapter. Only
      // a null Boolean takes the nullValue branch above, so false is always written as a literal
      // value.
      booleanAdapter.write(jsonWriter, object.alternatives());
    }
    jsonWriter.name("language");
    if (object.language() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.language());
    }
    jsonWriter.name("radiuses");
    if (object.radiuses() == null) {
      jsonWriter.nullValue();
    } else {
      // radiuses and bearings are each a single String, not a list. They are written as one JSON
      // string whatever their contents, unlike coordinates above.
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.radiuses());
    }
    jsonWriter.name("bearings");
    if (object.bearings() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.bearings());
    }
    // The JSON key is all lower case while the accessor is lessVerbose. read matches the same
    // lower-case key, so a change to one spelling must be made in both methods or the value is
    // lost on a round trip.
    jsonWriter.name("lessverbose");
    if (object.lessVerbose() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.lessVerbose());
    }
    jsonWriter.name("geometries");
    if (object.geometries() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.geometries());
    }
    jsonWriter.name("overview");
    if (object.overview() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.overview());
    }
    jsonWriter.name("steps");
    if (object.steps() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.steps());
    }
    jsonWriter.name("annotations");
    if (object.annotations() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.annotations());
    }
    jsonWriter.name("exclude");
    if (object.exclude() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.exclude());
    }
    jsonWriter.name("continueStraight");
    if (object.continueStraight() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.continueStraight());
    }
    // This key is in snake_case while its neighbours use camelCase. The same mixed spellings
    // appear in the read switch, and the two must stay in step.
    jsonWriter.name("banner_instructions");
    if (object.bannerInstructions() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.bannerInstructions());
    }
    jsonWriter.name("skip_waypoints");
    if (object.skipWaypoints() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.skipWaypoints());
    }
    // The access token is written in plain form like every other string property. Any JSON
    // produced from a RouteOptions that holds a token therefore contains that token.
    jsonWriter.name("access_token");
    if (object.accessToken() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.accessToken());
    }
    // The JSON key uuid carries the requestUuid property. read maps it back to
    // builder.requestUuid.
    jsonWriter.name("uuid");
    if (object.requestUuid() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.requestUuid());
    }
    jsonWriter.name("sessionId");
    if (object.sessionId() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.sessionId());
    }
    jsonWriter.name("approaches");
    if (object.approaches() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.approaches());
    }
    // The JSON key waypoints carries the waypointIndices property as a single string. read maps it
    // back to builder.waypointIndices.
    jsonWriter.name("waypoints");
    if (object.waypointIndices() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.waypointIndices());
    }
    jsonWriter.name("waypoint_names");
    if (object.waypointNames() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.waypointNames());
    }
    jsonWriter.name("waypoint_targets");
    if (object.waypointTargets() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        stringAdapter = this.gson.getAdapter(String.class);
        this.stringAdapter = stringAdapter;
      }
      stringAdapter.write(jsonWriter, object.waypointTargets());
    }
    jsonWriter.name("walkingOptions");
    if (object.walkingOptions() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<WalkingOptions> walkingOptionsAdapter = this.walkingOptionsAdapter;
      if (walkingOptionsAdapter == null) {
        // Nested options are delegated entirely to whatever adapter Gson supplies for
        // WalkingOptions. The shape of that nested object is therefore decided outside this class.
        walkingOptionsAdapter = this.gson.getAdapter(WalkingOptions.class);
        this.walkingOptionsAdapter = walkingOptionsAdapter;
      }
      walkingOptionsAdapter.write(jsonWriter, object.walkingOptions());
    }
    jsonWriter.name("routeType");
    if (object.routeType() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = this.gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter;
      }
      // routeType is written as a JSON number through Gson's Integer adapter.
      integerAdapter.write(jsonWriter, object.routeType());
    }
    jsonWriter.name("isSort");
    if (object.isSort() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.isSort());
    }
    jsonWriter.name("routeRefresh");
    if (object.routeRefresh() == null) {
      jsonWriter.nullValue();
    } else {
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
      }
      booleanAdapter.write(jsonWriter, object.routeRefresh());
    }
    // Closing the object after the routeRefresh block ends a single JSON object holding all thirty
    // keys, subject to the null-dropping noted above.
    jsonWriter.endObject();
  }

  @Override
  public RouteOptions read(JsonReader jsonReader) throws IOException {
    // A top-level JSON null is consumed and returned as null, which mirrors the first branch of
    // write.
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Properties are collected on a builder rather than a constructed object, so members may
    // arrive in any order and missing ones keep the builder's own defaults.
    RouteOptions.Builder builder = RouteOptions.builder();
    while (jsonReader.hasNext()) {
      String jsonName = jsonReader.nextName();
      // A member whose value is JSON null is consumed and skipped, and no setter is called for it.
      // An explicit null and a missing key therefore give the same builder state, and a value
      // written through nullValue reads back as unset.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      // Names are matched exactly and case-sensitively against the keys that write emits. A key
      // such as lessVerbose (camel case) falls through to default and is ignored.
      switch (jsonName) {
        case "baseUrl": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    // Every case reads its value through the same lazily filled cache as write. Whichever of the
    // two methods runs first on a new adapter performs the lookup, and the other reuses it.
    builder.baseUrl(stringAdapter.read(jsonReader));
    break;
  }
        case "deviceID": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.deviceID(stringAdapter.read(jsonReader));
    break;
  }
        case "user": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.user(stringAdapter.read(jsonReader));
    break;
  }
        case "profile": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.profile(stringAdapter.read(jsonReader));
    break;
  }
        case "resource": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.resource(stringAdapter.read(jsonReader));
    break;
  }
        case "coordinates": {
          TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
    if (stringListAdapter == null) {
      stringListAdapter = (TypeAdapter<List<String>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.stringListAdapter = stringListAdapter;
    }
    // This case expects a JSON array. A scalar value here makes the list adapter throw rather than
    // being skipped, so malformed coordinates fail the whole read.
    builder.coordinates(stringListAdapter.read(jsonReader));
    break;
  }
        case "alternatives": {
          TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
    if (booleanAdapter == null) {
      booleanAdapter = this.gson.getAdapter(Boolean.class);
      this.booleanAdapter = booleanAdapter;
    }
    // If the same key appears twice in one object, its setter is called twice and the builder
    // receives the later value last.
    builder.alternatives(booleanAdapter.read(jsonReader));
    break;
  }
        case "language": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.language(stringAdapter.read(jsonReader));
    break;
  }
        case "radiuses": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.radiuses(stringAdapter.read(jsonReader));
    break;
  }
        case "bearings": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.bearings(stringAdapter.read(jsonReader));
    break;
  }
        // This lower-case key matches what write emits for lessVerbose, and the value goes to the
        // camel-case builder method.
        case "lessverbose": {
          TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
    if (booleanAdapter == null) {
      booleanAdapter = this.gson.getAdapter(Boolean.class);
      this.booleanAdapter = booleanAdapter;
    }
    builder.lessVerbose(booleanAdapter.read(jsonReader));
    break;
  }
        case "geometries": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.geometries(stringAdapter.read(jsonReader));
    break;
  }
        case "overview": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.overview(stringAdapter.read(jsonReader));
    break;
  }
        case "steps": {
          TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
    if (booleanAdapter == null) {
      booleanAdapter = this.gson.getAdapter(Boolean.class);
      this.booleanAdapter = booleanAdapter;
    }
    builder.steps(booleanAdapter.read(jsonReader));
    break;
  }
        case "annotations": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.annotations(stringAdapter.read(jsonReader));
    break;
  }
        case "exclude": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.exclude(stringAdapter.read(jsonReader));
    break;
  }
        case "continueStraight": {
          TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
    if (booleanAdapter == null) {
      booleanAdapter = this.gson.getAdapter(Boolean.class);
      this.booleanAdapter = booleanAdapter;
    }
    builder.continueStraight(booleanAdapter.read(jsonReader));
    break;
  }
        case "banner_instructions": {
          TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
    if (booleanAdapter == null) {
      booleanAdapter = this.gson.getAdapter(Boolean.class);
      this.booleanAdapter = booleanAdapter;
    }
    builder.bannerInstructions(booleanAdapter.read(jsonReader));
    break;
  }
        case "skip_waypoints": {
          TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
    if (booleanAdapter == null) {
      booleanAdapter = this.gson.getAdapter(Boolean.class);
      this.booleanAdapter = booleanAdapter;
    }
    builder.skipWaypoints(booleanAdapter.read(jsonReader));
    break;
  }
        case "access_token": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.accessToken(stringAdapter.read(jsonReader));
    break;
  }
        case "uuid": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    // The uuid key fills requestUuid, the inverse of the mapping in write.
    builder.requestUuid(stringAdapter.read(jsonReader));
    break;
  }
        case "sessionId": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.sessionId(stringAdapter.read(jsonReader));
    break;
  }
        case "approaches": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.approaches(stringAdapter.read(jsonReader));
    break;
  }
        case "waypoints": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    // The waypoints key fills waypointIndices as one string, the inverse of the mapping in write.
    builder.waypointIndices(stringAdapter.read(jsonReader));
    break;
  }
        case "waypoint_names": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.waypointNames(stringAdapter.read(jsonReader));
    break;
  }
        case "waypoint_targets": {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
    if (stringAdapter == null) {
      stringAdapter = this.gson.getAdapter(String.class);
      this.stringAdapter = stringAdapter;
    }
    builder.waypointTargets(stringAdapter.read(jsonReader));
    break;
  }
        case "walkingOptions": {
          TypeAdapter<WalkingOptions> walkingOptionsAdapter = this.walkingOptionsAdapter;
    if (walkingOptionsAdapter == null) {
      walkingOptionsAdapter = this.gson.getAdapter(WalkingOptions.class);
      this.walkingOptionsAdapter = walkingOptionsAdapter;
    }
    // The nested object is read by Gson's WalkingOptions adapter, which must consume exactly that
    // value so the loop can go on to the next member name.
    builder.walkingOptions(walkingOptionsAdapter.read(jsonReader));
    break;
  }
        case "routeType": {
          TypeAdapter<Integer> integerAdapter = this.integerAdapter;
    if (integerAdapter == null) {
      integerAdapter = this.gson.getAdapter(Integer.class);
      this.integerAdapter = integerAdapter;
    }
    // Gson's Integer adapter reads a JSON number. A value that is not an int, such as 1.5, fails
    // with an exception instead of being rounded.
    builder.routeType(integerAdapter.read(jsonReader));
    break;
  }
        case "isSort": {
          TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
    if (booleanAdapter == null) {
      booleanAdapter = this.gson.getAdapter(Boolean.class);
      this.booleanAdapter = booleanAdapter;
    }
    builder.isSort(booleanAdapter.read(jsonReader));
    break;
  }
        case "routeRefresh": {
          TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
    if (booleanAdapter == null) {
      booleanAdapter = this.gson.getAdapter(Boolean.class);
      this.booleanAdapter = booleanAdapter;
    }
    builder.routeRefresh(booleanAdapter.read(jsonReader));
    break;
  }
        default: {
          // Unknown names have their value consumed with skipValue, including nested arrays or
          // objects. This keeps the reader positioned at the next member name, so extra keys from
          // newer or foreign payloads do not break parsing.
          jsonReader.skipValue();
          break;
        }
      }
    }
    // endObject succeeds only once every member has been consumed, which the loop guarantees by
    // reading, skipping or null-consuming each value.
    jsonReader.endObject();
    // The result holds only the values set above. Every property that was missing, null or
    // unrecognised is left as the builder created it.
    return builder.build();
  }

  @Override
  public String toString() {
    // The label is fixed and never includes field values, so logging this adapter cannot expose
    // the token or other contents of a RouteOptions.
    return "TypeAdapter(" + "RouteOptions" + ")";
  }

}
