package com.zy.mapcenter;

/**
 * 经纬度信息
 */
public class LatLonPoint {

    /**
     * Both fields are set only in the constructor, so an instance never changes.
     */
    private double lat;

    private double lon;

    /**
     * 经纬度信息
     *
     * @param lat 纬度
     * @param lon 经度
     */
    public LatLonPoint(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * 返回纬度
     *
     * @return 纬度
     */
    public double getLat() {
        return lat;
    }

    /**
     * 返回经度
     *
     * @return 经度
     */
    public double getLon() {
        return lon;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        // Format example: lat:30.5,lon:114.3
        b.append("lat:").append(lat).append(",lon:").append(lon);
        return b.toString();
    }

}
