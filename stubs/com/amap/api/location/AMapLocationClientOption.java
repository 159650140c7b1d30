/* Stand-in for AMap's AMapLocationClientOption: which sources the client uses, and whether it stops after one fix. */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
