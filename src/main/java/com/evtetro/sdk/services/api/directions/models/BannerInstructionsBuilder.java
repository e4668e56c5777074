/*
 * Gathers the fields of a BannerInstructions through chained setters and hands them to the
 * generated value class in build(), which refuses to build while the distance or the primary text
 * is unset.
 */
package com.evtetro.sdk.services.api.directions.models;

/**
 * AutoValue builder for {@link BannerInstructions}.
 */
public final class BannerInstructionsBuilder extends BannerInstructions.Builder {
  public Double distance;
  public Integer secondary;
  public BannerText primaryText;
  public BannerText subText;

  @Override
  public final BannerInstructions build() {
    String missing = "";
    // Each missing required property adds its name after a space, so with both unset the exception
    // reads "Missing required properties: distanceAlongGeometry primary".
    if (distance == null) {
      missing = " distanceAlongGeometry";
    }
    if (primaryText == null) {
      missing += " primary";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_BannerInstructions(
        distance,
        secondary,
        primaryText,
        subText);
  }

  @Override
  public final BannerInstructions.Builder distanceAlongGeometry(double distance) {
    this.distance = distance;
    return this;
  }

  @Override
  public final BannerInstructions.Builder primary(BannerText primary) {
    // A null primary fails here at once, rather than being reported later by build().
    if (primary == null) {
      throw new NullPointerException("Null primary");
    }
    this.primaryText = primary;
    return this;
  }

  @Override
  public final BannerInstructions.Builder secondary(Integer secondary) {
    this.secondary = secondary;
    return this;
  }

  @Override
  public final BannerInstructions.Builder sub(BannerText sub) {
    this.subText = sub;
    return this;
  }

}
