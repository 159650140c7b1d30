/*
 * Delayed Runnable that calls MyMqttServiceA.reconnect to retry connecting.
 */
package com.quavetro.mqtt;

class ReconnectTask implements Runnable {
    final MyMqttServiceA service;
    ReconnectTask(MyMqttServiceA service) {
        this.service = service;
    }

    public void run() {
        service.reconnect();
    }
}
