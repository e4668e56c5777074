/*
 * Gson model for the public key response, mapping the JSON fields publicKey and expiresOn; @Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.evtetro.sdk.maps.auth.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PublicKeyToken {

    @SerializedName("publicKey")
    private String publicKey;

    @SerializedName("expiresOn")
    private long expiresOn;

    public long getExpiresOn() {
        return expiresOn;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setExpiresOn(long expiresOn) {
        this.expiresOn = expiresOn;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
