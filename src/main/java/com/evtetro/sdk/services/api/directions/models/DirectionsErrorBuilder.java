/*
 * Holds an error code and message set through chained setters and passes both to the
 * DirectionsError value in build(), with no required fields, so either may be null or never set.
 */
package com.evtetro.sdk.services.api.directions.models;

/**
 * AutoValue builder for {@link DirectionsError}.
 */
public final class DirectionsErrorBuilder extends DirectionsError.Builder {
  public String code;
  public String message;

  @Override
  public final DirectionsError build() {
    return new AutoValue_DirectionsError(
        code,
        message);
  }

  @Override
  public final DirectionsError.Builder code(String code) {
    this.code = code;
    return this;
  }

  @Override
  public final DirectionsError.Builder message(String message) {
    this.message = message;
    return this;
  }

}
