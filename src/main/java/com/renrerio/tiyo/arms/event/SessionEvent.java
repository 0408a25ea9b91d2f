package com.renrerio.tiyo.arms.event;

/**
 * 会话事件
 */
public class SessionEvent {
}
