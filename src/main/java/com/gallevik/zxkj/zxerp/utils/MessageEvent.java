/*
 * Immutable event carrying a single int code for EventBus subscribers.
 */
package com.gallevik.zxkj.zxerp.utils;

/**
 * EventBus 事件，只带一个状态码（如清空进货车后的 200）
 */
public class MessageEvent {
    public final int code;

    public MessageEvent(int code) {
        this.code = code;
    }
}
