/*
 * Opens map apps or a web page at a destination. One shared instance holds appPackages;
 * getInstalledMapApps probes each package and returns the names found, and navigateWithApp
 * dispatches one name to a private method that builds a scheme URI and starts an activity. The
 * Tencent and AMap paths first pass coordinates through CoordinateConverter.convert; the other
 * paths use them as given. The Google path is reachable only by passing its name directly, since
 * that name is not in appPackages.
 */
package com.zy.mapcenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 地图导航工具类
 * 百度  高德  腾讯
 */
public class MapNavigator {

    /**
     * Keys are the exact names navigateWithApp switches on; values are the package names probed in
     * getInstalledMapApps.
     */
    private MapNavigator() {
        //初始化支持的地图app的包名

        appPackages = new HashMap<>(3);
        appPackages.put("百度地图", "com.baidu.BaiduMap");
        appPackages.put("高德地图", "com.autonavi.minimap");
        appPackages.put("腾讯地图", "com.tencent.map");
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * runs that creation once even across threads.
     */
    private static class InstanceHolder {
        final static MapNavigator INSTANCE = new MapNavigator();
    }

    public static MapNavigator getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Public and mutable; as a HashMap its iteration order, and so the order of
     * getInstalledMapApps results, is not fixed.
     */
    public Map<String, String> appPackages;

    /**
     * 检查手机上安装的地图app
     *
     * @param ctx 上下文
     * @return 已安装的地图app名称列表
     */
    public List<String> getInstalledMapApps(Context ctx) {
        Set<Map.Entry<String, String>> set = appPackages.entrySet();
        Iterator<Map.Entry<String, String>> it = set.iterator();
        List<String> appNames = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            //获取packagename
            String packageName = entry.getValue();
            boolean installed = false;
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // leaving installed false.
            try {
                //检查是否安装了指定的app
                PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    installed = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Throwable ignored) {
                // 其他异常忽略，继续检查下一个app
            } finally {
                // Runs after either catch too, so a name is added only when the lookup returned a
                // package; the list is empty when none match.
                if (installed)
                    appNames.add(entry.getKey());
            }
        }
        return appNames;
    }

    /**
     * 使用网页的方式打开腾讯地图查看某些指定的坐标
     *
     * @param ctx  上下文
     * @param lat  纬度
     * @param lng  经度
     * @param name 标签名称
     */
    public void openWebMarker(Context ctx, double lat, double lng, String name) {
        // The name is URI-encoded and used as both title and address; coordinates are sent as
        // given.
        Uri uri = Uri.parse("https://apis.map.qq.com/uri/v1/marker?marker=coord:" + lat + "," + lng + ";title:" + Uri.encode(name) + ";addr:" + Uri.encode(name) + "&referer=myapp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // No package is set, so any app handling the https link may open it; with no handler
        // startActivity throws ActivityNotFoundException.
        ctx.startActivity(intent);
    }

    /**
     * 使用本地安装的地图app实现导航
     *
     * @param ctx     Context当前的活动上下文（Activity等）
     * @param appName 地图app名称，所支持的地图app中配置的名称一致
     * @param desLat  目标地纬度
     * @param desLng  目标地经度
     * @param desName 目标地说明
     */
    public void navigateWithApp(Context ctx, String appName, double desLat, double desLng, String desName) {
        // A null appName throws NullPointerException and an unmatched name does nothing; for
        // example "高德地图" converts the point and opens AMap.
        switch (appName) {
            case "百度地图":
                transferWithBaiduMap(ctx, desLat, desLng);
                break;
            case "腾讯地图":
                transferWithTencentMap(ctx, desLat, desLng, desName);
                break;
            case "高德地图":
                transferWithGaoDeMap(ctx, desLat, desLng);
                break;
            case "谷歌地图":
                transferWithGoogleMap(ctx, desLat, desLng);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转百度地图
     *
     * @param ctx    上下文
     * @param desLat 目标地纬度
     * @param desLng 目标地经度
     */
    private void transferWithBaiduMap(Context ctx, double desLat, double desLng) {
        // Coordinates go in unconverted and no package is set, so the baidumap scheme alone
        // selects the app.
        String url = "baidumap://map/geocoder?location=" + desLat + "," + desLng + "&src=andr.baidu.openAPIdemo";
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        ctx.startActivity(intent);
    }

    /**
     * 运行腾讯地图app查看标注，坐标先经过转换
     *
     * @param ctx     上下文
     * @param desLat  目标地纬度
     * @param desLng  目标地经度
     * @param desName 目标地说明
     */

    private void transferWithTencentMap(Context ctx, double desLat, double desLng, String desName) {
        // The point is converted before the qqmap URI is built; desName becomes the encoded title
        // while the address stays empty.
        LatLonPoint point = CoordinateConverter.convert(desLat, desLng);
        double lat = point.getLat();
        double lng = point.getLon();
        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW");
        i.addCategory("android.intent.category.DEFAULT");
        i.setData(Uri.parse("qqmap://map/marker?marker=" + "coord:" + lat + "," + lng
                + ";title:" + Uri.encode(desName) + ";addr:" + "" + "&referer=YOUR_TENCENT_MAP_KEY"));
        // Restricting to this package makes startActivity throw ActivityNotFoundException when the
        // app is missing.
        i.setPackage("com.tencent.map");
        ctx.startActivity(i);
    }

    /**
     * 运行高德地图app查看标注，坐标先经过转换
     *
     * @param ctx     上下文
     * @param desLat  目标地纬度
     * @param desLng  目标地经度
     */

    private void transferWithGaoDeMap(Context ctx, double desLat, double desLng) {
        // Same conversion as the Tencent path; the converted lat and lon go into the androidamap
        // query.
        LatLonPoint point = CoordinateConverter.convert(desLat, desLng);
        double lat = point.getLat();
        double lng = point.getLon();
        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW");
        i.addCategory("android.intent.category.DEFAULT");
        i.setData(Uri.parse("androidamap://viewReGeo?sourceApplication=softname&lat=" +
                lat + "&lon=" + lng + "&dev=1"));
        i.setPackage("com.autonavi.minimap");
        ctx.startActivity(i);
    }

    /**
     * 跳转谷歌地图app，并进行导航
     *
     * @param ctx    上下文
     * @param desLat 目标地纬度
     * @param desLng 目标地经度
     */
    private void transferWithGoogleMap(Context ctx, double desLat, double desLng) {

        // Coordinates are passed unconverted, and setPackage limits the intent to the Google Maps
        // app.
        Uri mapUri = Uri.parse("google.navigation:q=" + desLat + "," + desLng + ",");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
        mapIntent.setPackage("com.google.android.apps.maps");


        ctx.startActivity(mapIntent);
    }
}
