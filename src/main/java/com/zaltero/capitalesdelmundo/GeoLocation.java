/*
 * Holds one geocoding result: latitude, longitude and a formatted address.
 * GeocodeHelper.parseLocation builds it, and LocateCountryTask reads it.
 */
package com.zaltero.capitalesdelmundo;

public class GeoLocation {
    private float longitude;
    private float latitude;
    private String address;

    /**
     * The arguments come in latitude-then-longitude order, even though the fields are declared
     * longitude first.
     */
    public GeoLocation(float lat, float lon, String address) {
        this.setLatitude(lat);
        this.setLongitude(lon);
        this.setAddress(address);
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

}
