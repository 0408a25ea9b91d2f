/*
 * Base callback type that reports an operation's outcome as one integer code.
 */
package com.renrerio.tiyo.arms.agent.common.handler;

public interface ICallbackCode {
    void onResult(int rst);
}
