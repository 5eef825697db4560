/*
 * Paints finger strokes onto an offscreen bitmap and displays it. The constructor makes this view
 * the touch listener of another view. Each event from that view becomes a point shifted by the
 * offset, the whole stroke is redrawn as a polyline onto the bitmap canvas, and invalidate() lets
 * onDraw copy the bitmap to the screen. Lifting the finger ends the stroke. After recycle() the
 * bitmap and paint are gone, so no further touch or draw may happen.
 */
package com.belrifen.kb.klecksi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawView extends View implements View.OnTouchListener {

	private final static String TAG = "DrawView";

	/**
	 * Points of the stroke in progress; emptied on ACTION_UP.
	 */
	List<Point> points = new ArrayList<Point>();
	int offsetX;
	int offsetY;
	Paint paint;

	Canvas bitmapCanvas;
	Bitmap bitmap;

	public DrawView(Context context, View klecksbereich, int mBitmapX,
			int mBitmapY, int mRot, int mGruen, int mBlau, int mAlpha, int mX,
			int mY) {
		super(context);

		setFocusable(true);
		setFocusableInTouchMode(true);

		// feed off the treacherous child's touch events!
		klecksbereich.setOnTouchListener(this);

		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(60.0f);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(Color.argb(mAlpha, mRot, mGruen, mBlau));

		// Subtracted from touch coordinates to map them into bitmap space.
		this.offsetX = mX;
		this.offsetY = mY;
		bitmap = Bitmap.createBitmap(mBitmapX, mBitmapY,
				Bitmap.Config.ARGB_4444);
		bitmapCanvas = new Canvas();
		bitmapCanvas.setBitmap(bitmap);
	}

	public void setColor(int mRot, int mGruen, int mBlau, int mAlpha) {
		this.paint.setColor(Color.argb(mAlpha, mRot, mGruen, mBlau));
	}

	public void recycle() {
		bitmapCanvas.setBitmap(null);
		bitmap.recycle();
		bitmap = null;
		paint = null;

	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		Point point = new Point();

		point.x = event.getX() - offsetX;
		point.y = event.getY() - offsetY;

		points.add(point);

		Path pathFromPoints = convertPointsToPath();

		// Redraws every segment of the stroke on each event, not only the newest one.
		bitmapCanvas.drawPath(pathFromPoints, this.paint);

		invalidate();

		if (event.getAction() == MotionEvent.ACTION_UP)
			points.clear();
		return true;
	}

	private Path convertPointsToPath() {
		Path path = new Path();
		boolean first = true;
		for (Point point : points) {
			if (first) {
				first = false;
				path.moveTo(point.x, point.y);
			} else {
				path.lineTo(point.x, point.y);
			}
		}
		return path;
	}

}
