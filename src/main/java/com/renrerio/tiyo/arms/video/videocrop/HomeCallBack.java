/*
 * Callback that reports a task's failure through error and its completion through finish, each
 * with a message.
 */
package com.renrerio.tiyo.arms.video.videocrop;

public interface HomeCallBack {
    void error( String message);
    void finish(String message);
}
