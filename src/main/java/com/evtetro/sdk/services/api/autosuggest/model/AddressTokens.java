/*
 * Holds the parts of a parsed address as plain public strings that Gson fills from the JSON keys
 * named in each annotation; a field whose key is absent stays null.
 */
package com.evtetro.sdk.services.api.autosuggest.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AddressTokens {

    @SerializedName("houseNumber")
    public String houseNumber;
    @SerializedName("houseName")
    public String houseName;
    @SerializedName("poi")
    public String poi;
    @SerializedName("street")
    public String street;
    @SerializedName("village")
    public String village;
    @SerializedName("locality")
    public String locality;
    @SerializedName("subSubLocality")
    public String subSubLocality;
    @SerializedName("subLocality")
    public String subLocality;
    @SerializedName("subDistrict")
    public String subDistrict;
    @SerializedName("city")
    public String city;
    @SerializedName("district")
    public String district;
    @SerializedName("state")
    public String state;
    @SerializedName("pincode")
    public String pincode;

}
