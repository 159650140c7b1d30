/*
 * Receives MqttModel's incoming payloads, each tagged with a stage number for its topic.
 */
package com.quavetro.mqtt;

public interface MessageListener {

    void onMessageReceived(int stage, String jsonMessage);

}
