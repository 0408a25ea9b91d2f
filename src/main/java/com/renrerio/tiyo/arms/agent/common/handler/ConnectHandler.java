/*
 * Callback receiving only an integer connect result, without any client object attached.
 */
package com.renrerio.tiyo.arms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
