/*
 * Adds no methods; its result comes through the inherited ICallbackCode.onResult(int).
 */
package com.renrerio.tiyo.arms.agent.push.handler;

import com.renrerio.tiyo.arms.agent.common.handler.ICallbackCode;

public interface DeleteTokenHandler extends ICallbackCode {

}
