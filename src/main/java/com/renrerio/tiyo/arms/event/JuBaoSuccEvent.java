package com.renrerio.tiyo.arms.event;

/**
 * 举报成功
 */
public class JuBaoSuccEvent {
}
