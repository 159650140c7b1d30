/*
 * Stand-in for the user centre's part of the app's API servers: the site list, the login and the
 * user info, answered from the "user centre" section of api-data.properties.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class UserCentreApi {
    private final Properties data;

    private UserCentreApi(Properties data) {
        this.data = data;
    }

    static void register(HttpServer server, Properties data) {
        UserCentreApi api = new UserCentreApi(data);
        server.createContext("/api/v1/site/list", api::siteList);
        server.createContext("/api/v1/token", api::login);
        server.createContext("/api/v1/user/info", api::userInfo);
        server.createContext("/files/", exchange -> ApiServer.send(exchange, 200, "image/png",
                Files.readAllBytes(ApiServer.DIR.resolve(exchange.getRequestURI().getPath().substring(7)))));
    }

    /** GET: every site of site.list, with its id, name, address and area. */
    private void siteList(HttpExchange exchange) throws IOException {
        StringBuilder sites = new StringBuilder();
        for (String id : list("site.list")) {
            sites.append(sites.length() == 0 ? "" : ",").append("{\"ID\":").append(ApiServer.q(id))
                    .append(",\"SiteName\":").append(ApiServer.q(data.getProperty("site." + id + ".name")))
                    .append(",\"SiteAddress\":").append(ApiServer.q(data.getProperty("site." + id + ".address")))
                    .append(",\"AreaName\":").append(ApiServer.q(data.getProperty("site." + id + ".area")))
                    .append(",\"Status\":\"1\"}");
        }
        ApiServer.json(exchange, "{\"Code\":200,\"Status\":true,\"Data\":[" + sites + "]}");
    }

    /**
     * POST {userName, password, tokenStr, siteID}: the password is the hash the app makes of the
     * stored password and tokenStr. Answers a new token and the user's id, or 401.
     */
    private void login(HttpExchange exchange) throws IOException {
        String body = ApiServer.body(exchange);
        String userName = field(body, "userName");
        String password = data.getProperty("user." + userName + ".password");
        if (password == null || !list("user.list").contains(userName)
                || !data.getProperty("user." + userName + ".site").equals(field(body, "siteID"))
                || !hex(hex(userName + password) + field(body, "tokenStr")).equals(field(body, "password"))) {
            byte[] failure = "{\"Code\":401,\"Status\":false,\"Message\":\"wrong user name, site or password\"}"
                    .getBytes(StandardCharsets.UTF_8);
            ApiServer.send(exchange, 401, "application/json; charset=UTF-8", failure);
            return;
        }
        ApiServer.json(exchange, "{\"Code\":200,\"Status\":true,\"Data\":{\"access_token\":"
                + ApiServer.q(UUID.randomUUID().toString()) + ",\"token_type\":\"Bearer\",\"userid\":"
                + ApiServer.q(data.getProperty("user." + userName + ".id")) + ",\"status\":true}}");
    }

    /** GET ?userId=: the user's name, real name, mobile and head image (on this server), or 404. */
    private void userInfo(HttpExchange exchange) throws IOException {
        String userId = ApiServer.query(exchange).get("userId");
        for (String name : list("user.list")) {
            if (data.getProperty("user." + name + ".id").equals(userId)) {
                String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
                ApiServer.json(exchange, "{\"Code\":200,\"Status\":true,\"id\":" + ApiServer.q(userId)
                        + ",\"name\":" + ApiServer.q(name)
                        + ",\"realname\":" + ApiServer.q(data.getProperty("user." + name + ".realname"))
                        + ",\"mobile\":" + ApiServer.q(data.getProperty("user." + name + ".mobile"))
                        + ",\"headPic\":" + ApiServer.q(host + data.getProperty("user." + name + ".headPic")) + "}");
                return;
            }
        }
        ApiServer.send(exchange, 404, "application/json; charset=UTF-8",
                "{\"Code\":404,\"Status\":false,\"Message\":\"no such user\"}".getBytes(StandardCharsets.UTF_8));
    }

    private java.util.List<String> list(String key) {
        return java.util.Arrays.asList(data.getProperty(key, "").split(","));
    }

    /** A string field of the flat JSON object the app posts. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    /** SHA-256 of the text, as lower-case hex. */
    private static String hex(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
