/*
 * Generic callback delivering an integer result code together with a typed data payload.
 */
package com.renrerio.tiyo.arms.agent.common.handler;

public interface ICallbackResult<T> {
    void onResult(int rstCode, T data);
}
