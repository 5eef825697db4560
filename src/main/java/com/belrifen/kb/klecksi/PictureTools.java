package com.belrifen.kb.klecksi;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Places views in szenerie. zoom is a percentage, so 100 keeps the native size and 150 turns a 200
 * px image into 300 px.
 */
public class PictureTools {
	
	/**
	 * myView must be an ImageView when setImage is true, and it must not already have a parent.
	 */
	public static void placeImage(View myView, Drawable myPicture, float relW, float relH, int oB, int oH, float hgW, float hgH, boolean setImage, ViewGroup szenerie, float zoom)
	{
		// Layout-Parameter werden angelegt
	    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
					// Breite wird eingesetzt
	    			(int)(myPicture.getIntrinsicWidth()  * (zoom / 100)),  
	    			// Höhe wird eingesetzt
	    			(int)(myPicture.getIntrinsicHeight() * (zoom / 100)));
	    
	    // Aus Bildschirmgröße und relativer Größe wird die absolute Verschiebung berechnet 
		int iMarginLeft =(int) (relW * hgW * (zoom / 100) - oB);
		// Margin = rel * hg * zoom/100 - offset, truncated toward zero; relW 0.25, hgW 800, zoom
		// 100, oB 50 gives 150 px.
		int iMarginTop = (int) (relH * hgH * (zoom / 100) - oH);
	    
		// Layoutparameter zuweisen
	    myView.setLayoutParams(rlp);
	    // soll auch das Bild neu eingesetzt werden?
	    if (setImage)
	    	((ImageView)myView).setImageDrawable(myPicture);
	    // Relative Position im Layout setzen
	    rlp.setMargins(iMarginLeft, iMarginTop, 0, 0);
	    // Bildbereich in Layout einsetzen
	    szenerie.addView(myView);	
	}

	/**
	 * Same as the Drawable overload, but sized from the bitmap's pixel width and height.
	 */
	public static void placeImage(View myView, Bitmap myPicture, float relW, float relH, int oB, int oH, float hgW, float hgH, boolean setImage, ViewGroup szenerie, float zoom)
	{
		// Layout-Parameter werden angelegt
	    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
					// Breite wird eingesetzt
	    			(int)(myPicture.getWidth() * (zoom / 100)),  
	    			// Höhe wird eingesetzt
	    			(int)(myPicture.getHeight() * (zoom / 100)));
	    
	    // Aus Bildschirmgröße und relativer Größe wird die absolute Verschiebung berechnet 
		int iMarginLeft =(int) (relW * hgW * (zoom / 100) - oB);
		// setMargins after setLayoutParams still counts, because the view keeps this same rlp
		// object.
		int iMarginTop = (int) (relH * hgH * (zoom / 100) - oH);
	    
		// Layoutparameter zuweisen
	    myView.setLayoutParams(rlp);
	    // soll auch das Bild neu eingesetzt werden?
	    if (setImage)
	    	((ImageView)myView).setImageBitmap(myPicture);
	    // Relative Position im Layout setzen
	    rlp.setMargins(iMarginLeft, iMarginTop, 0, 0);
	    // Bildbereich in Layout einsetzen
	    szenerie.addView(myView);	
	}
	
	/**
	 * Only the position scales with zoom; the text view's size just wraps its content.
	 */
	public static void placeText(TextView myView, float relW, float relH, int oB, int oH, float hgW, float hgH, ViewGroup szenerie, float zoom)
	{
		// Relative Position im Layout setzen 	
		RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams
				(   RelativeLayout.LayoutParams.WRAP_CONTENT,
				    RelativeLayout.LayoutParams.WRAP_CONTENT);
		
	    // Aus Bildschirmgröße und relativer Größe wird die absolute Verschiebung berechnet 
		int iMarginLeft =(int) (relW * hgW * (zoom / 100) - oB);
		int iMarginTop = (int) (relH * hgH * (zoom / 100) - oH);
	    tvParams.setMargins(iMarginLeft, iMarginTop, 0, 0);
	    myView.setLayoutParams(tvParams);
	    // Bildbereich in Layout einsetzen
	    szenerie.addView(myView);	
	}

}
