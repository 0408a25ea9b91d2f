/*
 * Abstract base for banner image loaders working on plain View; it leaves every
 * ImageLoaderInterface method to subclasses.
 */
package com.renrerio.tiyo.adapter;

import android.view.View;

import com.youth.banner.loader.ImageLoaderInterface;

public abstract class BannerLoader implements ImageLoaderInterface<View> {
}
