/*
 * Declares the callbacks run when the pool service connects or disconnects.
 */
package com.quavetro.aidl.backendservice;

/**
 * Binder连接服务状态监听接口
 */
public interface BinderPoolListener {

    void onServiceConnected();

    void onServiceDisconnected();
}
