package com.evtetro.sdk.maps;

/**
 * Base class for map classes.
 */
public abstract class EvtetroMapBase {

}
