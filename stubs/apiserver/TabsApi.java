/*
 * Stand-in for the tabs' part of the app's API servers (HomeService): the carousel, the online and
 * offline device groups, the message lists and the device check, all computed from the devices and
 * carousel pages of the "tabs" section of api-data.properties.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

class TabsApi {
    /** A device and its latest report, from "tabs.device.<id>=name|group|state|type|time|lat|lon|address". */
    private static final class Device {
        final String id;
        final String[] f;

        Device(String id, String line) {
            this.id = id;
            this.f = line.split("\\|", -1);
        }

        String name() { return f[0]; }
        String group() { return f[1]; }
        String state() { return f[2]; }
        String type() { return f[3]; }
        String time() { return f[4]; }
        String lat() { return f[5]; }
        String lon() { return f[6]; }
        String address() { return f[7]; }
    }

    private final Properties data;

    private TabsApi(Properties data) {
        this.data = data;
    }

    static void register(HttpServer server, Properties data) {
        TabsApi api = new TabsApi(data);
        server.createContext("/api/v1/Mobile/Sys/carousel", api::carousel);
        server.createContext("/api/v1/Mobile/MobileDevice/online/list", exchange -> api.groups(exchange, "Normal"));
        server.createContext("/api/v1/Mobile/MobileDevice/offline/list", exchange -> api.groups(exchange, "Offline"));
        server.createContext("/api/v1/Mobile/MobileDevice/msg/list", api::messages);
        server.createContext("/api/v1/Mobile/MobileDevice/latestmsg/list", api::messages);
        server.createContext("/api/v1/Mobile/MobileProject/PingDevice", api::ping);
    }

    /** The entries under the prefix, in the order of their keys. */
    private Map<String, String> section(String prefix) {
        Map<String, String> entries = new TreeMap<>();
        for (String key : data.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                entries.put(key.substring(prefix.length()), data.getProperty(key));
            }
        }
        return entries;
    }

    private List<Device> devices() {
        List<Device> devices = new ArrayList<>();
        section("tabs.device.").forEach((id, line) -> devices.add(new Device(id, line)));
        return devices;
    }

    /** GET: the carousel pages, "tabs.carousel.<id>=title|content|created|image". */
    private void carousel(HttpExchange exchange) throws IOException {
        StringBuilder pages = new StringBuilder();
        for (Map.Entry<String, String> page : section("tabs.carousel.").entrySet()) {
            String[] f = page.getValue().split("\\|", -1);
            pages.append(pages.length() == 0 ? "" : ",").append("{\"ID\":").append(ApiServer.q(page.getKey()))
                    .append(",\"Title\":").append(ApiServer.q(f[0])).append(",\"content\":").append(ApiServer.q(f[1]))
                    .append(",\"createTime\":").append(ApiServer.q(f[2])).append(",\"ImageUrl\":").append(ApiServer.q(f[3]))
                    .append('}');
        }
        ApiServer.json(exchange, "{\"Code\":200,\"Status\":true,\"Data\":[" + pages + "]}");
    }

    /** GET: each group with devices in the given state, and how many (groups in order of first device). */
    private void groups(HttpExchange exchange, String state) throws IOException {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Device device : devices()) {
            if (device.state().equals(state)) {
                counts.merge(device.group(), 1, Integer::sum);
            }
        }
        StringBuilder groups = new StringBuilder();
        counts.forEach((group, num) -> groups.append(groups.length() == 0 ? "" : ",")
                .append("{\"GroupName\":").append(ApiServer.q(group)).append(",\"Num\":").append(num).append('}'));
        ApiServer.json(exchange, "{\"Code\":200,\"Status\":true,\"Data\":[" + groups + "]}");
    }

    /**
     * GET ?status=&page=&limit=: the devices' latest reports in the given state (all for an empty
     * status), newest first, as page number page (from 1) of limit each, with the Total of all.
     */
    private void messages(HttpExchange exchange) throws IOException {
        Map<String, String> query = ApiServer.query(exchange);
        String status = query.getOrDefault("status", "");
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
        List<Device> matching = new ArrayList<>();
        for (Device device : devices()) {
            if (status.isEmpty() || device.state().equals(status)) {
                matching.add(device);
            }
        }
        matching.sort(Comparator.comparing(Device::time).reversed().thenComparing(device -> device.id));
        StringBuilder records = new StringBuilder();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(matching.size(), page * limit); i++) {
            Device d = matching.get(i);
            records.append(records.length() == 0 ? "" : ",").append("{\"ID\":").append(ApiServer.q(d.id + "-" + d.time()))
                    .append(",\"DetectDeviceID\":").append(ApiServer.q(d.id))
                    .append(",\"DetectDeviceName\":").append(ApiServer.q(d.name()))
                    .append(",\"DetectStatus\":").append(ApiServer.q(d.state()))
                    .append(",\"DetectTime\":").append(ApiServer.q(d.time()))
                    .append(",\"DeviceTypeName\":").append(ApiServer.q(d.type()))
                    .append(",\"address\":").append(ApiServer.q(d.address()))
                    .append(",\"DeviceLatX\":").append(d.lon()).append(",\"DeviceLatY\":").append(d.lat())
                    .append(",\"lat\":").append(d.lat()).append(",\"lon\":").append(d.lon()).append('}');
        }
        ApiServer.json(exchange, "{\"Code\":200,\"Status\":true,\"Data\":{\"Total\":" + matching.size()
                + ",\"List\":[" + records + "]}}");
    }

    /** GET ?deviceID=: the device's state, or Code -1 for a device that isn't known. */
    private void ping(HttpExchange exchange) throws IOException {
        String id = ApiServer.query(exchange).get("deviceID");
        String line = id == null ? null : data.getProperty("tabs.device." + id);
        if (line == null) {
            ApiServer.json(exchange, "{\"Code\":-1,\"Status\":false,\"Message\":" + ApiServer.q("no device " + id) + "}");
            return;
        }
        Device device = new Device(id, line);
        ApiServer.json(exchange, "{\"Code\":200,\"Status\":true,\"Data\":{\"CheckStatus\":" + ApiServer.q(device.state())
                + ",\"CheckMessage\":" + ApiServer.q(device.name() + ": " + device.state()) + "}}");
    }
}
