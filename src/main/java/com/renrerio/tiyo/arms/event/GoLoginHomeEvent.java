/*
 * Marker type with no fields; the class itself is the whole message.
 */
package com.renrerio.tiyo.arms.event;

public class GoLoginHomeEvent {
}
