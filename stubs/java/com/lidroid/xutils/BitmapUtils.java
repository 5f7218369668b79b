/*
 * Stand-in for xUtils 2's BitmapUtils, which no package registry serves: only the calls that the
 * app makes, handed on to Universal Image Loader.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class BitmapUtils {

	public BitmapUtils(Context context) {
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		}
	}

	/** Loads the image at uri into imageView, in the background. */
	public void display(ImageView imageView, String uri) {
		ImageLoader.getInstance().displayImage(uri, imageView);
	}
}
