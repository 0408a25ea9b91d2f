package com.renrerio.tiyo.arms.event;

/**
 * 添加动态事件
 */
public class AddDynamicEvent {
}
