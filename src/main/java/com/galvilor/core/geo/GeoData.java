package com.galvilor.core.geo;

import query.QueryParams;

/**
 * Geo lookup result; only the country and ASN fields are written out by addToParams.
 */
public class GeoData {
    public final String continentCode;
    public final String countryCode;
    public final String isp;
    public final String asn;
    public final float lat;
    public final float lon;
    public final boolean mobile;

    /**
     * Null fields are skipped so that no key is written for them; continent, ISP, coordinates and
     * mobile flag are never added.
     */
    public void addToParams(QueryParams p) {
        if (countryCode != null) {
            p.values.put("country", countryCode);
        }
        if (asn != null) {
            p.values.put("asn", asn);
        }
    }

    public GeoData(String continentCode,
                   String countryCode,
                   String isp,
                   String asn,
                   float lat,
                   float lon,
                   boolean mobile) {
        this.continentCode = continentCode;
        this.countryCode = countryCode;
        this.isp = isp;
        this.asn = asn;
        this.lat = lat;
        this.lon = lon;
        this.mobile = mobile;
    }

    @Override
    public String toString() {
        return "GeoData{" +
                "continentCode='" + continentCode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", isp='" + isp + '\'' +
                ", asn='" + asn + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", mobile=" + mobile +
                '}';
    }
}
