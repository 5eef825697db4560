/*
 * Caches decoded bitmaps by resource id, so each image is decoded once until recycleBitmaps frees
 * them all. The active flag is only stored and reported here.
 */
package com.belrifen.kb.klecksi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

// Lädt die Bilder einer Szene einmal und gibt sie beim Verlassen wieder frei
public class ImageManager {

	Context context;
	SparseArray<Bitmap> bitmaps = new SparseArray<Bitmap>();
	boolean active = true;

	public ImageManager(Context context) {
		this.context = context;
	}

	/**
	 * On a miss the resource is decoded and cached, so a second call with the same id returns the
	 * same Bitmap.
	 */
	public Bitmap getBitmap(int resId) {
		Bitmap bitmap = bitmaps.get(resId);
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
			bitmaps.put(resId, bitmap);
		}
		return bitmap;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Bitmaps handed out earlier become unusable after this. Clearing the cache lets a later
	 * getBitmap decode them again.
	 */
	public void recycleBitmaps() {
		for (int i = 0; i < bitmaps.size(); i++) {
			bitmaps.valueAt(i).recycle();
		}
		bitmaps.clear();
	}
}
