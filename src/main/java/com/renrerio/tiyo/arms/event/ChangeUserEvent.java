package com.renrerio.tiyo.arms.event;

/**
 * 切换用户事件
 */
public class ChangeUserEvent {
}
