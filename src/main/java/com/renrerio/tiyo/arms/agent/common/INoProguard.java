/*
 * Empty marker interface with no methods; types opt in simply by implementing it.
 */
package com.renrerio.tiyo.arms.agent.common;

public interface INoProguard {}
