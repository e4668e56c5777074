/*
 * Collects directions-request options through chained setters that store each argument in a public
 * field, then autoBuild checks five required values and passes all thirty-one fields positionally
 * to the DirectionsRequestValue constructor. The setters for user, profile, resource, coordinates
 * and baseUrl throw NullPointerException on null, while every other setter accepts null as "not
 * set". Callers must supply those five values, by setter or by direct field assignment, before
 * calling autoBuild, or it throws IllegalStateException naming each missing one.
 */
package com.evtetro.sdk.services.api.directions;

import java.util.List;

/**
 * Fluent builder for EvtetroDirections: every setter stores its argument and returns this, and
 * autoBuild copies the fields into a DirectionsRequestValue. Fields are public, so anything
 * assigned directly bypasses the null checks in the setters.
 */
public final class DirectionsRequestBuilder extends EvtetroDirections.Builder {
  /**
   * The five fields from here through baseUrlValue are the ones autoBuild requires; every later
   * field may stay null when the value is built.
   */
  public String userName;
  public String profileName;
  public String resourceName;
  /**
   * Raw List with no element type check; the setter keeps the caller's list reference instead of
   * copying it, so later changes the caller makes to that list reach this builder.
   */
  public List coordinateList;
  public String baseUrlValue;
  /**
   * Boxed Boolean and Integer fields carry three states: null means the option was never set,
   * which is distinct from an explicit false.
   */
  public Boolean alternativesEnabled;
  public String geometriesFormat;
  public String overviewLevel;
  public String radiusValue;
  public String bearingValue;
  public Boolean stepsEnabled;
  public Boolean lessVerboseEnabled;
  public String annotationValue;
  public String languageCode;
  public String clientAppNameValue;
  public Boolean continueStraightEnabled;
  public Boolean bannerInstructionsEnabled;
  public String excludeValue;
  public String approachesValue;
  public String waypointIndicesValue;
  public String waypointNamesValue;
  public String waypointTargetsValue;
  public Boolean usePostMethodEnabled;
  public WalkingOptions walkingOptionsValue;
  public String deviceIdValue;
  public Boolean routeRefreshEnabled;
  public String sessionToken;
  public Boolean sortEnabled;
  public Boolean skipWaypointsEnabled;
  public Boolean instructionsEnabled;
  public Integer routeTypeCode;

  /**
   * Like most optional setters here, this accepts null and simply clears any earlier value.
   */
  @Override
  public final EvtetroDirections.Builder usePostMethod(Boolean usePostMethodEnabled) {
    this.usePostMethodEnabled = usePostMethodEnabled;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder walkingOptions(WalkingOptions walkingOptionsValue) {
    this.walkingOptionsValue = walkingOptionsValue;
    return this;
  }

  /**
   * Reads back whatever was stored, returning null if usePostMethod was never called.
   */
  @Override
  public final Boolean usePostMethod() {
    return usePostMethodEnabled;
  }

  @Override
  public final WalkingOptions walkingOptions() {
    return walkingOptionsValue;
  }

  @Override
  public final EvtetroDirections.Builder alternatives(Boolean alternativesEnabled) {
    this.alternativesEnabled = alternativesEnabled;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder annotation(String annotationValue) {
    this.annotationValue = annotationValue;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder approaches(String approachesValue) {
    this.approachesValue = approachesValue;
    return this;
  }

  @Override
  public final EvtetroDirections autoBuild() {
    // Starts empty and gains a leading space plus the field name per missing value, so with only
    // profile, resource and coordinates set the message becomes "Missing required properties: user
    // baseUrl" in check order.
    String missing = "";
    if (userName == null) {
      missing += " user";
    }
    if (profileName == null) {
      missing += " profile";
    }
    if (resourceName == null) {
      missing += " resource";
    }
    if (coordinateList == null) {
      missing += " coordinates";
    }
    if (baseUrlValue == null) {
      missing += " baseUrl";
    }
    // An empty string means all five required fields are present; collecting first and throwing
    // once reports every missing field together instead of only the first.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Arguments are matched by position and follow the field declaration order; a new field must
    // go in at the matching constructor slot, since swapping two neighbouring String arguments
    // would still compile.
    return new DirectionsRequestValue(userName, profileName, resourceName, coordinateList,
      baseUrlValue, alternativesEnabled, geometriesFormat, overviewLevel, radiusValue,
      bearingValue, stepsEnabled, lessVerboseEnabled, annotationValue, languageCode,
      clientAppNameValue, continueStraightEnabled, bannerInstructionsEnabled, excludeValue,
      approachesValue, waypointIndicesValue, waypointNamesValue, waypointTargetsValue,
      usePostMethodEnabled, walkingOptionsValue, deviceIdValue, routeRefreshEnabled,
      sessionToken, sortEnabled, skipWaypointsEnabled, instructionsEnabled, routeTypeCode);
  }

  @Override
  public final EvtetroDirections.Builder bannerInstructions(Boolean bannerInstructionsEnabled) {
    this.bannerInstructionsEnabled = bannerInstructionsEnabled;
    return this;
  }

  /**
   * Required setters fail fast on null, so the check in autoBuild only catches fields that were
   * never set or were nulled by direct assignment to the public field.
   */
  @Override
  public final EvtetroDirections.Builder baseUrl(String baseUrlValue) {
    if (baseUrlValue == null) {
      throw new NullPointerException("Null baseUrl");
    }
    this.baseUrlValue = baseUrlValue;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder bearing(String bearingValue) {
    this.bearingValue = bearingValue;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder clientAppName(String clientAppNameValue) {
    this.clientAppNameValue = clientAppNameValue;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder continueStraight(Boolean continueStraightEnabled) {
    this.continueStraightEnabled = continueStraightEnabled;
    return this;
  }

  /**
   * No emptiness or element check is done, so an empty list passes both here and in autoBuild.
   */
  @Override
  public final EvtetroDirections.Builder coordinates(List coordinateList) {
    if (coordinateList == null) {
      throw new NullPointerException("Null coordinates");
    }
    this.coordinateList = coordinateList;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder deviceId(String deviceIdValue) {
    this.deviceIdValue = deviceIdValue;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder exclude(String excludeValue) {
    this.excludeValue = excludeValue;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder geometries(String geometriesFormat) {
    this.geometriesFormat = geometriesFormat;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder language(String languageCode) {
    this.languageCode = languageCode;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder lessVerbose(Boolean lessVerboseEnabled) {
    this.lessVerboseEnabled = lessVerboseEnabled;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder overview(String overviewLevel) {
    this.overviewLevel = overviewLevel;
    return this;
  }

  /**
   * Profile is required; any non-null string is accepted without checking its content.
   */
  @Override
  public final EvtetroDirections.Builder profile(String profileName) {
    if (profileName == null) {
      throw new NullPointerException("Null profile");
    }
    this.profileName = profileName;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder radius(String radiusValue) {
    this.radiusValue = radiusValue;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder resource(String resourceName) {
    if (resourceName == null) {
      throw new NullPointerException("Null resource");
    }
    this.resourceName = resourceName;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder steps(Boolean stepsEnabled) {
    this.stepsEnabled = stepsEnabled;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder user(String userName) {
    if (userName == null) {
      throw new NullPointerException("Null user");
    }
    this.userName = userName;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder waypointIndices(String waypointIndicesValue) {
    this.waypointIndicesValue = waypointIndicesValue;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder waypointNames(String waypointNamesValue) {
    this.waypointNamesValue = waypointNamesValue;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder waypointTargets(String waypointTargetsValue) {
    this.waypointTargetsValue = waypointTargetsValue;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder routeRefresh(Boolean routeRefreshEnabled) {
    this.routeRefreshEnabled = routeRefreshEnabled;
    return this;
  }

  /**
   * The setter name sessionId maps onto the field sessionToken, so search by field name when
   * tracing where this value goes.
   */
  @Override
  public final EvtetroDirections.Builder sessionId(String sessionToken) {
    this.sessionToken = sessionToken;
    return this;
  }

  /**
   * isSort writes sortEnabled; a null argument leaves sort unset rather than false.
   */
  @Override
  public final EvtetroDirections.Builder isSort(Boolean sort) {
    this.sortEnabled = sort;
    return this;
  }

  @Override
  public final EvtetroDirections.Builder skipWaypoints(Boolean skipWaypointsEnabled) {
    this.skipWaypointsEnabled = skipWaypointsEnabled;
    return this;
  }

  /**
   * Stores into instructionsEnabled, distinct from bannerInstructionsEnabled set by
   * bannerInstructions.
   */
  @Override
  public final EvtetroDirections.Builder instructions(Boolean instructions) {
    this.instructionsEnabled = instructions;
    return this;
  }

  /**
   * Stored without any range check, and null is allowed, leaving routeTypeCode null in the built
   * value.
   */
  @Override
  public final EvtetroDirections.Builder routeType(Integer routeTypeCode) {
    this.routeTypeCode = routeTypeCode;
    return this;
  }
}
