package com.quavetro.mqtt;

import io.moquette.broker.Server;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;

/**
 * The MQTT broker for runs and tests: Moquette with only a websocket listener (path /mqtt) on
 * 127.0.0.1, anonymous, in memory. Run with the port as argument, or start(0) for a free port.
 */
public final class Broker {
    public static int port;

    public static Server start(int wsPort) throws IOException {
        if (wsPort == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                wsPort = socket.getLocalPort();
            }
        }
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", "disabled");
        config.setProperty("websocket_port", String.valueOf(wsPort));
        config.setProperty("websocket_path", "/mqtt");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        Server server = new Server();
        server.startServer(config);
        port = wsPort;
        return server;
    }

    /** The app's setting for this broker. */
    public static String url() {
        return "ws://127.0.0.1:" + port + "/mqtt";
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 10052);
        System.out.println("MQTT broker listening on " + url());
    }
}
