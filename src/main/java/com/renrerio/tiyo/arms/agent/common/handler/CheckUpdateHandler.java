/*
 * Adds no methods; outcomes arrive through the inherited onResult(int) from ICallbackCode.
 */
package com.renrerio.tiyo.arms.agent.common.handler;

public interface CheckUpdateHandler extends ICallbackCode {

}
