package com.quavetro.mqtt;

public interface MessageListener {

}
