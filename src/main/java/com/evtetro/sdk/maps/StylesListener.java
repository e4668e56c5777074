/*
 * Receives the outcome of a styles request, with no payload either way.
 */
package com.evtetro.sdk.maps;

public interface StylesListener {

    void onSuccess();

    void onFailure();

}
