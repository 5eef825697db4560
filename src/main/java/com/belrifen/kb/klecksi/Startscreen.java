/*
 * Runs the start menu of a picture-book app. onCreate scales a background image to cover the
 * screen, places every button, text and character frame in that shared frame through PictureTools,
 * and wires their click handlers. The boolean fields are the shared state: sound, sprecher and
 * autoplay are read from preferences and written back only when startStory launches
 * KBframeworkActivity, while startscreen gates the character animation chains, the ten-second hint
 * timer and each delayed volume restore. onResume creates the music, greeting and hint
 * MediaPlayers, and onPause clears startscreen and releases the music and greeting players.
 * Unlocking runs through either the Amazon purchasing API or BillingProcessor, and both success
 * paths persist FULL under the "full" preference, which onCreate reads back on the next launch.
 */
package com.belrifen.kb.klecksi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.MediaScannerConnectionClient;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseResponse.PurchaseRequestStatus;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.BillingProcessor.IBillingHandler;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;



/**
 * Activity that is also the IBillingHandler for bp, so Google purchase results come back through
 * onProductPurchased and the empty callbacks near the end of the class.
 */
public class Startscreen extends Activity implements IBillingHandler{

	/**
	 * Created in onCreate with this activity as its handler, asked in onActivityResult to consume
	 * billing results first, and released in onDestroy.
	 */
	BillingProcessor bp;
	/**
	 * Chooses between the Amazon and Google paths for the cart image, store link, purchase calls,
	 * rating prompt and owned-purchase load; nothing in this class sets it to true, so each test
	 * of it takes the Google branch.
	 */
	boolean AMAZON = false;
	/**
	 * Full-version flag, read from the "full" preference in onCreate and set true by either
	 * purchase callback; while it is false, startStory sends any scene above 1 to a purchase
	 * dialog, and the icon and cart views are created and animated.
	 */
	boolean FULL = false;
	/**
	 * Set by any language choice; once true, beteiligteHandler neither plays a hint nor advances
	 * bcount, so the spoken hints stop for the rest of this activity's life.
	 */
	boolean sprachenwechsel = false;
	/**
	 * Promotion flag, true until onCreate finds the current time past the end date; it picks the
	 * discounted cart image, the promotion dialog over the upgrade dialog, and allows the first
	 * idle hint.
	 */
	boolean aktion = true;
	/**
	 * True while the greeting counts as playing: onResume sets it and the greeting's completion
	 * listener clears it. beteiligteHandler does nothing while it is true, and because that
	 * listener is attached only when sprecher is on, with the speaker off the icon wobble and the
	 * hints never run.
	 */
	boolean begruessung = true;
	
	/**
	 * Debounce for the character tap: cleared when a tap switches klecksine off and set back by a
	 * timer task one second later; taps while it is false still bounce the character but toggle
	 * nothing.
	 */
	boolean drueck = true;
	/**
	 * Toggled by each accepted character tap; only the tap that turns it from true to false starts
	 * the one-second debounce.
	 */
	boolean klecksine = true;
	
	/**
	 * Which idle hint plays next: 1 the promotion clip, 2 the first advert clip, 3 the second,
	 * then back to 1.
	 */
	int bcount = 1;
	/**
	 * True only while the menu is in the foreground: set in onResume, cleared in onPause and
	 * whenever a story or scene is chosen. The animation chain steps, the timer-driven hints and
	 * the three-second volume restores all check it.
	 */
	boolean startscreen = true;
	int count = 0;
	boolean democount = false;
	boolean firstStart = false;
	
	/**
	 * Whether the icon and cart still need hiding after a purchase; stored under "wagerlanzeige"
	 * and written false once the full version has been seen.
	 */
	boolean wagerlanzeige = true;

	/**
	 * Entries of the external belrifen folder, listed again on each photo-button tap.
	 */
	File[] allFiles;
	/**
	 * Half of the amount, in pixels, by which the scaled background overhangs the screen
	 * vertically (offsetH) and horizontally (offsetB); passed to every top-level placement so the
	 * cropped image stays centred.
	 */
	int offsetH, offsetB;
	/**
	 * Background scale per 100 source pixels, derived in onCreate from the background drawable's
	 * intrinsic width.
	 */
	float zoomFaktor;
	
	/**
	 * The listeners built in onCreate schedule on a local Timer of the same name declared there,
	 * not on this field.
	 */
	final Timer drueckTimer = new Timer();
	
	/**
	 * Outer containers for the layered menu backdrop and the layered character; animations are
	 * started on klecksineConScroll so all character frames move together.
	 */
	ContainerView menu_left_backConScroll, klecksineConScroll;
	/**
	 * Menu views placed in onCreate. icon and wagerl are created only when FULL was false at that
	 * time, and other code touches them only under !FULL or in onProductPurchased.
	 */
	ImageView menu_left_back, start_play, start_szenenauswahl, start_einkauf, start_fahne, start_itsolutions, foto, icon, wagerl;
	/**
	 * The toggles come as true/false image pairs drawn at one spot, with a matching klick view on
	 * top; for each toggle only the klick view gets a listener, and its handler swaps which image
	 * of the pair is visible.
	 */
	ImageView start_playklick, start_soundtrue, start_soundfalse, start_soundklick, start_autoplaytrue, start_autoplayfalse, start_autoplayklick, start_sprecherfalse, start_sprechertrue, start_sprecherklick;
	/**
	 * Title and credit texts are rewritten from language-specific strings when a language is
	 * chosen; fahnenText shows the two-letter language code.
	 */
	TextView beteiligteText,titelText, titelTextFR, titelTextES, titelTextEN, fahnenText;
	TextView start_beteiligte;
		
	/**
	 * Frames 0 to 7 of the character plus eye and mouth overlays, all stacked at the origin of
	 * layerklecksine; frames 1 to 7 are cross-faded in a loop over frame 0.
	 */
	ImageView szene1_klecksine0, szene1_klecksine1, szene1_klecksine2, szene1_klecksine3, szene1_klecksine4, szene1_klecksine5, szene1_klecksine6, szene1_klecksine7, szene1_klecksine_augen, szene1_klecksine_mund; 
	RelativeLayout hintergrund;	
	LinearLayout linearlayout;
	RelativeLayout layerklecksine, layermenu_left_back;
	
	
	/**
	 * Default shared preferences; the keys used here are "full", "wagerlanzeige", "screenshot",
	 * "first", "checkboxSound", "checkAutoPlay" and "checkboxSprecher".
	 */
	SharedPreferences einstellungen;
	/**
	 * Holds the short announcement clips that loadSounds registers under ids 1 to 14; replaced by
	 * a fresh instance after a language change.
	 */
	private SoundManager mSoundManager;	
	/**
	 * Background music and greeting voice, created in each onResume and released in each onPause;
	 * the handlers that call them rely on running between those two points.
	 */
	MediaPlayer hintergrundmusik;
	MediaPlayer stimme;
	/**
	 * Spoken hint clips for beteiligteHandler, created in each onResume.
	 */
	MediaPlayer werbung1;
	MediaPlayer werbung2;
	MediaPlayer aktion50;
	ProgressDialog pbarDialog;	
	
	/**
	 * Measured size of the background layout, updated on each window focus change and passed to
	 * the story activity; 0 until the first focus change.
	 */
	public int w,h;
	
	/**
	 * Menu toggles, loaded from preferences in onCreate and persisted only by startStory.
	 */
	boolean autoplay;
	boolean sound;
	boolean sprecher;
	
	private DisplayMetrics dm;
	/**
	 * This activity, kept so that purchase calls can pass it as the Activity that bp.purchase
	 * needs.
	 */
	static Context c;	
	String SCAN_PATH;
	
	/**
	 * Package name used to build the external image path and to look up drawables by name in
	 * SaveThread.
	 */
	static final String PACKAGE ="com.belrifen.kb.rocko";
	static final String PATH = "/data/" + PACKAGE + "/pix";
	
	/**
	 * The background's laid-out size is read here because views have no size during onCreate; this
	 * runs both when focus is gained and when it is lost, each time overwriting w and h.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		hintergrund = (RelativeLayout) findViewById(R.id.bg);
		Log.i(toString(),"LAYOUT: " + hintergrund.getWidth() + "x" + hintergrund.getHeight());
		w = hintergrund.getWidth();
		h = hintergrund.getHeight();
	}

	/**
	 * Gives bp the first chance at the result of its purchase flow; anything it does not consume,
	 * including the result of the story activity started with request code 0, goes to the default
	 * handling.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!bp.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	
	/**
	 * Builds the whole menu once: screen scaling, placements, character animation chains, texts,
	 * dialogs and all click handlers. The handlers read the toggle fields when clicked, so they
	 * see the values set later in this method or by other handlers.
	 */
	public void onCreate(Bundle savedInstanceState){
		
	    super.onCreate(savedInstanceState);
	    // The title feature and the fullscreen flags must be set before setContentView below;
	    // requesting a window feature after content has been added throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    updateFullscreenStatus(true);
	    
	    // This activity is passed as the handler, so purchase results come back through
	    // onProductPurchased below.
	    bp = new BillingProcessor(this, "YOUR_LICENSE_KEY", this);

	    // The promotion ends after this date
	    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		// If parsing fails, aktion keeps its default of true and the promotion stays on.
		try {
			Date strDate = sdf.parse("31/07/2014");
			if (System.currentTimeMillis() > strDate.getTime()) {
				aktion = false;
			}	
		} catch (ParseException e2) {
			e2.printStackTrace();
		}	    

	    setContentView(R.layout.start);
	    
	    // c is assigned here, before any purchase handler can run, because those handlers cast it
	    // to Activity for bp.purchase.
	    c = this;
	    
	    
	    
	    // Cover scaling: the background is first fitted to the screen width, and if that leaves it
	    // shorter than the screen it is fitted to the height instead, so it fills the screen and
	    // overhangs in at most one direction. Example: a 1024x768 drawable on a 1280x720 screen
	    // gives realWidth 1280 and realHeight 960, which is tall enough, so zoomFaktor =
	    // 100/1024*1280 = 125, offsetH = (960-720)/2 = 120 and offsetB = 0.
	    dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    
	    Drawable hg = getResources().getDrawable(R.drawable.start);
	    int hgW = hg.getIntrinsicWidth();
	    int hgH = hg.getIntrinsicHeight();
	    
	    float realWidth = dm.widthPixels;
	    float realHeight = (float)hg.getIntrinsicHeight() / hg.getIntrinsicWidth() * realWidth;
	
	    // Example of this branch: the same 1024x768 drawable on an 800x1280 screen first gives a
	    // height of 600, which is too short, so the height becomes 1280 and the width
	    // 1024/768*1280 ≈ 1706.7; offsetB = (int)906.7/2 = 453 and offsetH = 0.
	    if (realHeight < dm.heightPixels) {
	    	realHeight = dm.heightPixels;
	    	realWidth = (float)hg.getIntrinsicWidth() / hg.getIntrinsicHeight() * realHeight;
	    }	    
	   
	    zoomFaktor = (100f / hg.getIntrinsicWidth()) * realWidth;
	    // The int cast applies to the difference before the division, so the halving is integer
	    // division and an odd pixel is dropped.
	    offsetH	= (int)(realHeight - dm.heightPixels) / 2;
	    offsetB = (int)(realWidth - dm.widthPixels) / 2;	    
	
	    
	    
	    
		// The clips are registered right after the manager is initialised, so every playSound id
		// used by the handlers below is already loaded.
		mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext());
		loadSounds();

		einstellungen = PreferenceManager.getDefaultSharedPreferences(this);
		// FULL must be known before the placements below, because it decides whether the icon and
		// cart views are created at all.
		FULL = einstellungen.getBoolean("full",false);
		Log.i("VOLLVERSION?", "" + FULL);
		
		
		
		
		// Three-level nesting for the backdrop: a container placed on the background at the shared
		// offsets, a plain layout inside it at 0,0, and the image inside that. As everywhere here,
		// containers and layers pass false to the boolean argument and ImageViews pass true.
		menu_left_backConScroll = new ContainerView(this);
		PictureTools.placeImage(menu_left_backConScroll, getResources().getDrawable(R.drawable.menu_back_left), 0.0f, 0.0f, offsetB, offsetH, hgW, hgH, false, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
		layermenu_left_back = new RelativeLayout(this);
		PictureTools.placeImage(layermenu_left_back, getResources().getDrawable(R.drawable.menu_back_left), 0.0f, 0.0f,0, 0, hgW, hgH, false, menu_left_backConScroll, zoomFaktor);		
		menu_left_back = new ImageView(this);
		PictureTools.placeImage(menu_left_back, getResources().getDrawable(R.drawable.menu_back_left), 0.0f, 0.0f,0, 0, hgW, hgH, true, layermenu_left_back, zoomFaktor);

		// Every top-level view is placed on the background layout with the same offsets, size and
		// zoom, so the two coordinate arguments share one frame; later views at the same spot draw
		// above earlier ones.
		start_play = new ImageView(this);
		PictureTools.placeImage(start_play, getResources().getDrawable(R.drawable.startplay), 0.022f, 0.034f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
		// The pressed image lies over start_play but starts invisible; invisible views take no
		// touches, so taps reach start_play until its handler swaps the two.
		start_playklick = new ImageView(this);
		PictureTools.placeImage(start_playklick, getResources().getDrawable(R.drawable.startplayklick), 0.022f, 0.034f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
		start_playklick.setVisibility(View.INVISIBLE);

		start_soundtrue = new ImageView(this);
		PictureTools.placeImage(start_soundtrue, getResources().getDrawable(R.drawable.startsoundtrue), 0.022f, 0.35669997f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);		
		start_soundfalse = new ImageView(this);
		PictureTools.placeImage(start_soundfalse, getResources().getDrawable(R.drawable.startsoundfalse), 0.022f, 0.35669997f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
		start_soundfalse.setVisibility(View.INVISIBLE);
		// This view is placed after both state images at the same spot and is left visible, so it
		// lies on top and is the one given the sound toggle listener.
		start_soundklick = new ImageView(this);
		PictureTools.placeImage(start_soundklick, getResources().getDrawable(R.drawable.startsoundklick), 0.022f, 0.35669997f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);

		start_sprecherfalse = new ImageView(this);
		PictureTools.placeImage(start_sprecherfalse, getResources().getDrawable(R.drawable.startsprecherfalse), 0.1534f, 0.35669997f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
		start_sprecherfalse.setVisibility(View.INVISIBLE);
		start_sprechertrue = new ImageView(this);
		PictureTools.placeImage(start_sprechertrue, getResources().getDrawable(R.drawable.startsprechertrue), 0.1534f, 0.35669997f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);		
		start_sprecherklick = new ImageView(this);
		PictureTools.placeImage(start_sprecherklick, getResources().getDrawable(R.drawable.startsprecherklick), 0.1534f, 0.35669997f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
		
		// The scene-select button sits in the same column as play, with the autoplay pair and its
		// klick view beside it.
		start_szenenauswahl = new ImageView(this);
		PictureTools.placeImage(start_szenenauswahl, getResources().getDrawable(R.drawable.startszenenauswahl), 0.022f, 0.5404f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
		
		start_autoplaytrue = new ImageView(this);
		PictureTools.placeImage(start_autoplaytrue, getResources().getDrawable(R.drawable.startautoplaytrue), 0.1534f, 0.5404f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
		start_autoplayfalse = new ImageView(this);
		PictureTools.placeImage(start_autoplayfalse, getResources().getDrawable(R.drawable.startautoplayfalse), 0.1534f, 0.5404f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
		start_autoplayfalse.setVisibility(View.INVISIBLE);
		start_autoplayklick = new ImageView(this);
		PictureTools.placeImage(start_autoplayklick, getResources().getDrawable(R.drawable.startautoplayklick), 0.1534f, 0.5404f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);

		// The cart image differs by store; whichever one is placed, start_einkauf later gets the
		// store-link listener.
		if (AMAZON) {
			start_einkauf = new ImageView(this);
			PictureTools.placeImage(start_einkauf, getResources().getDrawable(R.drawable.einkauf_amazon), 0.1534f, 0.72129995f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);			
		} else {
			start_einkauf = new ImageView(this);
			PictureTools.placeImage(start_einkauf, getResources().getDrawable(R.drawable.einkauf), 0.1534f, 0.72129995f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
		}
		start_fahne = new ImageView(this);
		PictureTools.placeImage(start_fahne, getResources().getDrawable(R.drawable.startfahne), 0.022f, 0.72129995f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);

		start_itsolutions = new ImageView(this);
		PictureTools.placeImage(start_itsolutions, getResources().getDrawable(R.drawable.itsolutions), 0.1617f, 0.9f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);

		// Non-full users get the promo icon and the cart overlay at the same spot, and aktion
		// picks the discounted cart image.
		if (!FULL) {
			icon = new ImageView(this);
			PictureTools.placeImage(icon, getResources().getDrawable(R.drawable.start_icon), 0.82f, 0.7f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
			if (aktion) {
				wagerl = new ImageView(this);
				PictureTools.placeImage(wagerl, getResources().getDrawable(R.drawable.start_wagerl_50off), 0.82f, 0.7f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
			} else {
				wagerl = new ImageView(this);
				PictureTools.placeImage(wagerl, getResources().getDrawable(R.drawable.start_wagerl), 0.82f, 0.7f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
			}
		} else {
			// In full mode the stored flag is read first and then overwritten with false, so from
			// this start on the stored value is false.
			wagerlanzeige = einstellungen.getBoolean("wagerlanzeige", true);
			SharedPreferences.Editor editor = einstellungen.edit();
	    	editor.putBoolean("wagerlanzeige", false);
	    	editor.commit();	    		    		    
		}
		
		// The photo button stays hidden unless the "screenshot" preference is set; its tap asks
		// SingleMediaScanner to index the last entry of the belrifen folder and then open it.
		foto = new ImageView(this);
		PictureTools.placeImage(foto, getResources().getDrawable(R.drawable.fotobutton_start), 0.32720003f, 0.43f, offsetB, offsetH, hgW, hgH, true, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
		foto.setVisibility(View.INVISIBLE);
		if (einstellungen.getBoolean("screenshot", false)) {
			foto.setVisibility(View.VISIBLE);
			foto.setOnClickListener(new OnClickListener() { public void onClick(View arg0) {
				File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/belrifen/");
				allFiles = folder.listFiles();
				new SingleMediaScanner(Startscreen.this, allFiles[allFiles.length - 1]);
			}});
		}

		
		// The character's container starts at its resting spot; the layer inside holds all frames
		// at 0,0, so animations on the container move every frame together.
		klecksineConScroll = new ContainerView(this);
		PictureTools.placeImage(klecksineConScroll, getResources().getDrawable(R.drawable.szene1_klecksi1), 0.6f, 0.35f, offsetB, offsetH, hgW, hgH, false, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);	
		layerklecksine = new RelativeLayout(this);
		PictureTools.placeImage(layerklecksine, getResources().getDrawable(R.drawable.szene1_klecksi1), 0.0f, 0.0f,0, 0, hgW, hgH, false, klecksineConScroll, zoomFaktor);
		
		// Frame 0 stays visible under the fading frames and is the only frame with a click
		// listener; the frames and overlays above it have no listeners, so taps fall through to
		// it.
		szene1_klecksine0 = new ImageView(this);
		PictureTools.placeImage(szene1_klecksine0, getResources().getDrawable(R.drawable.szene1_klecksi0), 0.0f, 0.0f,0, 0, hgW, hgH, true, layerklecksine, zoomFaktor);
		szene1_klecksine0.setVisibility(View.VISIBLE);
		
		szene1_klecksine1 = new ImageView(this);
		PictureTools.placeImage(szene1_klecksine1, getResources().getDrawable(R.drawable.szene1_klecksi1), 0.0f, 0.0f,0, 0, hgW, hgH, true, layerklecksine, zoomFaktor);
		szene1_klecksine1.setVisibility(View.INVISIBLE);
		
		szene1_klecksine2 = new ImageView(this);
		PictureTools.placeImage(szene1_klecksine2, getResources().getDrawable(R.drawable.szene1_klecksi2), 0.0f, 0.0f,0, 0, hgW, hgH, true, layerklecksine, zoomFaktor);
		szene1_klecksine2.setVisibility(View.INVISIBLE);
		
		szene1_klecksine3 = new ImageView(this);
		PictureTools.placeImage(szene1_klecksine3, getResources().getDrawable(R.drawable.szene1_klecksi3), 0.0f, 0.0f,0, 0, hgW, hgH, true, layerklecksine, zoomFaktor);
		szene1_klecksine3.setVisibility(View.INVISIBLE);
		
		szene1_klecksine4 = new ImageView(this);
		PictureTools.placeImage(szene1_klecksine4, getResources().getDrawable(R.drawable.szene1_klecksi4), 0.0f, 0.0f,0, 0, hgW, hgH, true, layerklecksine, zoomFaktor);
		szene1_klecksine4.setVisibility(View.INVISIBLE);
		
		szene1_klecksine5 = new ImageView(this);
		PictureTools.placeImage(szene1_klecksine5, getResources().getDrawable(R.drawable.szene1_klecksi5), 0.0f, 0.0f,0, 0, hgW, hgH, true, layerklecksine, zoomFaktor);
		szene1_klecksine5.setVisibility(View.INVISIBLE);
		
		szene1_klecksine6 = new ImageView(this);
		PictureTools.placeImage(szene1_klecksine6, getResources().getDrawable(R.drawable.szene1_klecksi6), 0.0f, 0.0f,0, 0, hgW, hgH, true, layerklecksine, zoomFaktor);
		szene1_klecksine6.setVisibility(View.INVISIBLE);
		
		szene1_klecksine7 = new ImageView(this);
		PictureTools.placeImage(szene1_klecksine7, getResources().getDrawable(R.drawable.szene1_klecksi7), 0.0f, 0.0f,0, 0, hgW, hgH, true, layerklecksine, zoomFaktor);	
		szene1_klecksine7.setVisibility(View.INVISIBLE);
		
		
		// The eyes and mouth are added last, so they draw above every body frame.
		szene1_klecksine_augen = new ImageView(this);
		PictureTools.placeImage(szene1_klecksine_augen, getResources().getDrawable(R.drawable.szene1_klecksi_augen1), 0.0f, 0.0f,0, 0, hgW, hgH, true, layerklecksine, zoomFaktor);
		szene1_klecksine_augen.setVisibility(View.VISIBLE);
		
		szene1_klecksine_mund = new ImageView(this);
		PictureTools.placeImage(szene1_klecksine_mund, getResources().getDrawable(R.drawable.szene1_klecksi_mund1), 0.0f, 0.0f,0, 0, hgW, hgH, true, layerklecksine, zoomFaktor);
		szene1_klecksine_mund.setVisibility(View.VISIBLE);
		
		// One bounce animation object is reused by every tap; fill-after keeps the character in
		// the animation's end state until the next animation replaces it.
		Animation klick_bounce = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene1_klick_rotate);
		klick_bounce.setFillAfter(true);
		
		// This local timer shadows the field, and it is the one that the listeners in this method
		// capture.
		final Timer drueckTimer = new Timer();
		
		// A tap toggles klecksine only when drueck allows it, and plays clip 14 in both branches
		// when sound is on. The bounce below runs on every tap, and when it ends while the start
		// screen is showing, the szene1_bewegung animation takes over the container.
		szene1_klecksine0.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
					if (drueck) {
						if (klecksine) {
							drueck = false;
							// The task runs on the Timer's own thread one second later and only
							// resets the flag.
							drueckTimer.schedule(new TimerTask() {
								public void run() {
									drueck = true;
								}
							}, 1000);
							if (sound) {
								mSoundManager.playSound(14);
							}
							klecksine = false;
						} else {
							if (sound) {
								mSoundManager.playSound(14);
							}
							klecksine = true;
						}
					}
					klecksineConScroll.startAnimation(klick_bounce);
					// The listener is replaced on every tap; because the same Animation object is
					// shared, the newest listener is the one that sees the end.
					klick_bounce.setAnimationListener(new AnimationListener(){
						@Override public void onAnimationEnd(Animation animation) {
							if (startscreen) {
								Animation aufab2 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene1_bewegung);
								aufab2.setFillAfter(true);
								klecksineConScroll.startAnimation(aufab2);
							}
						}
						@Override public void onAnimationRepeat(Animation animation) {}
						@Override public void onAnimationStart(Animation animation) {}
					});					

				}
			});
				
		
		// Entry animation on the container; the bounce and motion animations replace it later.
		Animation kommtrein = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene1_kommtrein);
		kommtrein.setFillAfter(true);		
		klecksineConScroll.startAnimation(kommtrein);
		

		// Fade-out and fade-in pairs are loaded per frame from two animation resources; only the
		// fade-in copies get listeners, and those listeners drive the loop below.
		Animation klecks1_trans1to0 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks1_trans1to0.setFillAfter(true);
		Animation klecks1_trans0to1 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks1_trans0to1.setFillAfter(true);
		
		Animation klecks2_trans1to0 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks2_trans1to0.setFillAfter(true);
		Animation klecks2_trans0to1 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks2_trans0to1.setFillAfter(true);
		
		Animation klecks3_trans1to0 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks3_trans1to0.setFillAfter(true);
		Animation klecks3_trans0to1 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks3_trans0to1.setFillAfter(true);
		
		Animation klecks4_trans1to0 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks4_trans1to0.setFillAfter(true);
		Animation klecks4_trans0to1 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks4_trans0to1.setFillAfter(true);
		
		Animation klecks5_trans1to0 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks5_trans1to0.setFillAfter(true);
		Animation klecks5_trans0to1 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks5_trans0to1.setFillAfter(true);
		
		Animation klecks6_trans1to0 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks6_trans1to0.setFillAfter(true);
		Animation klecks6_trans0to1 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks6_trans0to1.setFillAfter(true);
		
		Animation klecks7_trans1to0 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene3_klecks_trans1to0);
		klecks7_trans1to0.setFillAfter(true);
		Animation klecks7_trans0to1 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.szene3_klecks_trans0to1);
		klecks7_trans0to1.setFillAfter(true);
		
		// Frames 1 and 2 are made visible before the first cross-fade, since an invisible view
		// does not draw its animation.
		szene1_klecksine0.setVisibility(View.VISIBLE);
		
		szene1_klecksine1.setVisibility(View.VISIBLE);
		szene1_klecksine2.setVisibility(View.VISIBLE);
		// The loop starts here: frame 1 fades out while frame 2 fades in. The end of each fade-in
		// starts the next pair (2→3, 3→4 up to 6→7), the end of 7 fades back to 1, and the end of
		// 1's fade-in restarts 1→2. Every step checks startscreen, so once it is false the chain
		// halts on its current frame, and onResume does not restart it.
		szene1_klecksine1.startAnimation(klecks1_trans1to0);
		szene1_klecksine2.startAnimation(klecks2_trans0to1);

		

		// Cross-fade the frames one after another in an endless cycle
		klecks2_trans0to1.setAnimationListener(new AnimationListener(){
			// Frame 3 is shown first so that its fade-in is drawn; the same reveal comes before
			// each later fade-in up to frame 7, and from the second lap on these frames are
			// already visible.
			@Override public void onAnimationEnd(Animation animation) {
				if (startscreen) {

					szene1_klecksine3.setVisibility(View.VISIBLE);
					szene1_klecksine2.startAnimation(klecks1_trans1to0);
					szene1_klecksine3.startAnimation(klecks3_trans0to1);
				}
			}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationStart(Animation animation) {}
		});
		klecks3_trans0to1.setAnimationListener(new AnimationListener(){
			@Override public void onAnimationEnd(Animation animation) {
				if (startscreen) {				
					szene1_klecksine4.setVisibility(View.VISIBLE);
					szene1_klecksine3.startAnimation(klecks3_trans1to0);
					szene1_klecksine4.startAnimation(klecks4_trans0to1);
				}
			}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationStart(Animation animation) {}
		});
		
		klecks4_trans0to1.setAnimationListener(new AnimationListener(){
			@Override public void onAnimationEnd(Animation animation) {
				if (startscreen) {				
					szene1_klecksine5.setVisibility(View.VISIBLE);
					szene1_klecksine4.startAnimation(klecks4_trans1to0);
					szene1_klecksine5.startAnimation(klecks5_trans0to1);
				}
			}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationStart(Animation animation) {}
		});
		
		klecks5_trans0to1.setAnimationListener(new AnimationListener(){
			@Override public void onAnimationEnd(Animation animation) {
				if (startscreen) {				
					szene1_klecksine6.setVisibility(View.VISIBLE);
					szene1_klecksine5.startAnimation(klecks5_trans1to0);
					szene1_klecksine6.startAnimation(klecks6_trans0to1);
				}
			}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationStart(Animation animation) {}
		});
		
		klecks6_trans0to1.setAnimationListener(new AnimationListener(){
			@Override public void onAnimationEnd(Animation animation) {
				if (startscreen) {				
					szene1_klecksine7.setVisibility(View.VISIBLE);
					szene1_klecksine6.startAnimation(klecks6_trans1to0);
					szene1_klecksine7.startAnimation(klecks7_trans0to1);
				}
			}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationStart(Animation animation) {}
		});
		
		// Closing step of the lap: frame 7 fades out while frame 1 fades back in, and the listener
		// on frame 1's fade-in restarts the lap.
		klecks7_trans0to1.setAnimationListener(new AnimationListener(){
			@Override public void onAnimationEnd(Animation animation) {
				if (startscreen) {
					szene1_klecksine7.startAnimation(klecks7_trans1to0);
					szene1_klecksine1.startAnimation(klecks1_trans0to1);
				}
			}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationStart(Animation animation) {}
		});

		klecks1_trans0to1.setAnimationListener(new AnimationListener(){
			@Override public void onAnimationEnd(Animation animation) {
				if (startscreen) {
					szene1_klecksine1.startAnimation(klecks1_trans1to0);
					szene1_klecksine2.startAnimation(klecks2_trans0to1);
				}
			}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override public void onAnimationStart(Animation animation) {}
		});
			
		

		

		
		
	    // The typefaces come from the fonts folder of the assets; tf_bc is used for the title, and
	    // tf_rsb for the flag and credit texts.
	    String bigc = "droidserif.ttf";
	    String roboto = "robotoslabbold.ttf";
	    String condensed = "robotocondensed.ttf";
	    Typeface tf_bc = Typeface.createFromAsset(getAssets(), "fonts/" + bigc);
	    Typeface tf_rsb = Typeface.createFromAsset(getAssets(), "fonts/" + roboto);
	    Typeface.createFromAsset(getAssets(), "fonts/" + condensed);

	    fahnenText = new TextView(this);
	    fahnenText.setTypeface(tf_rsb);
	    fahnenText.setGravity(Gravity.CENTER);	
	    // Shows the first two letters of the three-letter ISO language code in upper case; for
	    // example "deu" becomes "DE" and "eng" becomes "EN".
	    fahnenText.setText(getBaseContext().getResources().getConfiguration().locale.getISO3Language().substring(0, 2).toUpperCase());
	    fahnenText.setTextColor(Color.BLACK);
		fahnenText.setTextSize(30);
		PictureTools.placeText(fahnenText, 0.025f, 0.89f, offsetB, offsetH, hgW, hgH, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
	    
	    beteiligteText = new TextView(this);
	    // These string resources hold HTML markup, which Html.fromHtml renders into styled text.
	    Spanned marked_upText1 = Html.fromHtml(getResources().getString(R.string.beteiligte));
	    beteiligteText.setText(marked_upText1);
		beteiligteText.setGravity(Gravity.LEFT);	
	    beteiligteText.setTypeface(tf_rsb);
	    beteiligteText.setTextColor(Color.WHITE);
	    beteiligteText.setTextSize(16);
	    beteiligteText.setShadowLayer(10f, 0.0f, 0.0f, Color.BLACK);
		PictureTools.placeText(beteiligteText, 0.32720003f, 0.7f, offsetB, offsetH, hgW, hgH, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);

	    // The title uses the serif face with padding and an offset shadow; the language dialog
	    // later rewrites its text and styling but not its size.
	    titelText = new TextView(this);
	    Spanned marked_upText2 = Html.fromHtml(getResources().getString(R.string.titel));
	    titelText.setText(marked_upText2);
	    titelText.setGravity(Gravity.LEFT);	
	    titelText.setTypeface(tf_bc);
	    titelText.setTextColor(Color.WHITE);
	    titelText.setTextSize(32);
	    titelText.setPadding(10, 10, 10, 10);
	    titelText.setShadowLayer(10f, 5f, 5f, Color.BLACK);
		PictureTools.placeText(titelText, 0.32720003f, 0.055f, offsetB, offsetH, hgW, hgH, ((RelativeLayout)findViewById(R.id.bg)), zoomFaktor);
	    
		
		// The cart overlay exists only when FULL is false, which this check mirrors before its
		// animation is started.
		if (startscreen) {
			if (!FULL) {
				Animation wagerlAni = AnimationUtils.loadAnimation(getBaseContext(), R.anim.startwagerl);
				wagerlAni.setFillAfter(true);
				if (startscreen) {
					wagerl.startAnimation(wagerlAni);
				}			
			}
		}
		
		// The rating prompt is built only on the Google path and launched only for full-version
		// users.
		if (!AMAZON) {
		AppRater aRater = new
				AppRater(getResources().getString(R.string.rate_header),
						getResources().getString(R.string.rate_text),
						getResources().getString(R.string.ratebtn1),
						getResources().getString(R.string.ratebtn2),
						getResources().getString(R.string.ratebtn3));
		if (FULL) {
			aRater.app_launched(this);
		}
		}
		
		LayoutInflater inflater = LayoutInflater.from(this);	  
		
		// First-start branching: after the first launch, a non-full user with the promotion on
		// gets the promotion dialog and everyone else gets the other-products dialog; on the very
		// first launch neither appears, and the demo dialog is shown further down.
		firstStart = einstellungen.getBoolean("first", true);
		if (aktion && !FULL && !firstStart) {
			createAktionDialog();
		} else {
			if (!firstStart) {
		  		View belrifenDialogView = inflater.inflate(R.layout.dialog_belrifen, null);
		  		BelrifenDialog vDialog = new BelrifenDialog(getResources().getString(R.string.otherProducts), belrifenDialogView, AMAZON);
		  		vDialog.app_launched(this);
		  	}			
		}  	
	   
		
		// The first hint tick comes after ten seconds and then one every ten seconds. The
		// TimerTask runs off the main thread, so it only posts an empty message, and
		// beteiligteHandler does the view and audio work on the main thread.
		int delay = 10000;
		int period = 10000;
		illustratorTimer = new Timer();		
		illustratorTimer.scheduleAtFixedRate(new TimerTask(){
			@Override public void run() {
				if (startscreen) {
					beteiligteHandler.sendEmptyMessage(0);
				}
			}
		},	delay, period);
		
		// Play swaps to the pressed image and starts scene 1, which startStory lets through
		// without the full version; onResume and onPause swap the images back.
		start_play.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
		        if (sound) mSoundManager.playSound(1);
				start_play.setVisibility(start_play.INVISIBLE);
				start_playklick.setVisibility(start_playklick.VISIBLE);
				startscreen = false;
				startStory(1);
			}
		});
		
		
		// Reads the same value as above, since nothing wrote it in between; the demo dialog
		// appears only on the first launch, and "first" is committed as false at once.
		firstStart = einstellungen.getBoolean("first", true);
		if (firstStart) {
			createDemoDialog();
			SharedPreferences.Editor editor = einstellungen.edit();
	    	editor.putBoolean("first", false);
	    	editor.commit();				}
		
		
		// Sound defaults to on; only the state images are set here, and the music itself starts in
		// onResume.
		sound = einstellungen.getBoolean("checkboxSound",true);
		if (sound == false) {
	    	start_soundfalse.setVisibility(View.VISIBLE);
	    	start_soundtrue.setVisibility(View.INVISIBLE);
		} else {
		if (sound == true) {
			Animation soundpfeileAni = AnimationUtils.loadAnimation(getBaseContext(), R.anim.startsoundpfeile);
			soundpfeileAni.setFillAfter(true);
	    	start_soundfalse.setVisibility(View.INVISIBLE);
	    	start_soundtrue.setVisibility(View.VISIBLE);
		}}

		// Autoplay defaults to off. Its images and the speaker images are only synced for a German
		// or English locale; for any other locale they keep the visibility they got at placement.
		autoplay = einstellungen.getBoolean("checkAutoPlay",false);
		if(getBaseContext().getResources().getConfiguration().locale.getISO3Language().substring(0, 2).toUpperCase().equals("DE") || getBaseContext().getResources().getConfiguration().locale.getISO3Language().substring(0, 2).toUpperCase().equals("EN")){
		if (autoplay == false) {
			 start_autoplayfalse.setVisibility(View.VISIBLE);
			 start_autoplaytrue.setVisibility(View.INVISIBLE);
		} else {
		if (autoplay == true) {
			 start_autoplayfalse.setVisibility(View.INVISIBLE);
			 start_autoplaytrue.setVisibility(View.VISIBLE);
			 start_sprecherfalse.setVisibility(View.INVISIBLE);
			 start_sprechertrue.setVisibility(View.VISIBLE);
			 Animation autoplayAni = AnimationUtils.loadAnimation(getBaseContext(), R.anim.startautoplay);
			 autoplayAni.setFillAfter(true);
			 
			 sprecher = true;		
		} else {
			 start_autoplayfalse.setVisibility(View.INVISIBLE);
			 start_autoplaytrue.setVisibility(View.INVISIBLE);
			 start_sprecherfalse.setVisibility(View.INVISIBLE);
			 start_sprechertrue.setVisibility(View.INVISIBLE);
		}
		}}
		// Speaker defaults to on and is read after the autoplay block, so this stored value is the
		// one the handlers use.
		sprecher = einstellungen.getBoolean("checkboxSprecher",true);
		if(getBaseContext().getResources().getConfiguration().locale.getISO3Language().substring(0, 2).toUpperCase().equals("DE") || getBaseContext().getResources().getConfiguration().locale.getISO3Language().substring(0, 2).toUpperCase().equals("EN")){
			if (sprecher == false) {
				start_sprecherfalse.clearAnimation();
				start_sprechertrue.clearAnimation();
				start_sprecherfalse.setVisibility(View.VISIBLE);
				start_sprechertrue.setVisibility(View.INVISIBLE);
			} else {
				if (sprecher == true) {
					start_sprecherfalse.clearAnimation();
					start_sprechertrue.clearAnimation();
					start_sprecherfalse.setVisibility(View.INVISIBLE);
					start_sprechertrue.setVisibility(View.VISIBLE);
			 	}
			}}
		
		// Sound toggle. Turning sound on stops the greeting and, while on the start screen, starts
		// the music looping at 0.5; with the speaker on it ducks the music to 0.1, announces clip
		// 2 and restores 0.5 after three seconds. Turning sound off stops the greeting, announces
		// clip 3 when the speaker is on and pauses the music.
		start_soundklick.setOnClickListener(new OnClickListener(){
			@Override public void onClick(View arg0) {
				if (sound == false) {
					sound = true;
					if (stimme.isPlaying()) stimme.stop();
					if (startscreen) hintergrundmusik.setVolume(0.5f, 0.5f);
					if (startscreen) hintergrundmusik.setLooping(true);
					if (sprecher) hintergrundmusik.setVolume(0.1f, 0.1f);
					if (startscreen) hintergrundmusik.start();
					if (sprecher) {
						hintergrundmusik.setVolume(0.1f, 0.1f);
						mSoundManager.playSound(2);					
						// The duck-and-restore pattern used by every announcement here: the music
						// drops to 0.1 while the clip plays, and the timer sets it back to 0.5
						// three seconds later, but only if the start screen is still showing.
						drueckTimer.schedule(new TimerTask() {
							public void run() {
								if (startscreen) hintergrundmusik.setVolume(0.5f, 0.5f);
							}}, 3000);
					}
			    	start_soundfalse.setVisibility(View.INVISIBLE);
			    	start_soundtrue.setVisibility(View.VISIBLE);
					Animation soundpfeileAni = AnimationUtils.loadAnimation(getBaseContext(), R.anim.startsoundpfeile);
					soundpfeileAni.setFillAfter(true);
					
				} else {
					if (sound == true) {
						if (stimme.isPlaying()) stimme.stop();
						if (sprecher) mSoundManager.playSound(3);
						if (hintergrundmusik.isPlaying()) hintergrundmusik.pause();
						start_soundfalse.setVisibility(View.VISIBLE);
						start_soundtrue.setVisibility(View.INVISIBLE);
						sound = false;
					}
				}
			}
		});

		// Speaker toggle. Turning the speaker on announces clip 4. Turning it off announces clip 5
		// while the speaker still counts as on, then also switches autoplay off and shows both off
		// images; the autoplay handler turns the speaker on again whenever autoplay is enabled.
		start_sprecherklick.setOnClickListener(new OnClickListener(){
			@Override public void onClick(View arg0) {
				if (sprecher == false) {
					 start_sprecherfalse.clearAnimation();
					 sprecher = true;
					 if (stimme.isPlaying()) stimme.stop();
					 if (sprecher) {
						 hintergrundmusik.setVolume(0.1f, 0.1f);
						 mSoundManager.playSound(4);						
							drueckTimer.schedule(new TimerTask() {
								public void run() {
									if (startscreen) hintergrundmusik.setVolume(0.5f, 0.5f);
								}}, 3000);
					 }
					 start_sprecherfalse.setVisibility(View.INVISIBLE);
					 start_sprechertrue.setVisibility(View.VISIBLE);
				 } else {
					if (sprecher == true) {
						 start_sprechertrue.clearAnimation();
						if (stimme.isPlaying()) stimme.stop();
						if (sprecher) {
							 hintergrundmusik.setVolume(0.1f, 0.1f);
							 mSoundManager.playSound(5);
							 drueckTimer.schedule(new TimerTask() {
									public void run() {
										if (startscreen) hintergrundmusik.setVolume(0.5f, 0.5f);
									}}, 3000);
						 }
						 start_sprecherfalse.setVisibility(View.VISIBLE);
						 start_sprechertrue.setVisibility(View.INVISIBLE);
						 start_autoplayfalse.setVisibility(View.VISIBLE);
						 start_autoplaytrue.setVisibility(View.INVISIBLE);
						 autoplay = false;						 
						 sprecher = false;
					}					
				}
			}
		});
		
		// Autoplay toggle. Enabling it forces the speaker on, announces clip 9 with the usual
		// ducking and shows both on images; disabling it only plays the click clip when sound is
		// on and leaves the speaker as it is.
		start_autoplayklick.setOnClickListener(new OnClickListener(){
			@Override public void onClick(View arg0) {
				if (autoplay == false) {
					Animation autoplayAni = AnimationUtils.loadAnimation(getBaseContext(), R.anim.startautoplay);
					autoplayAni.setFillAfter(true);
					sprecher = true;					
					if (stimme.isPlaying()) stimme.stop();
					if (sprecher){ 
						 hintergrundmusik.setVolume(0.1f, 0.1f);
						 mSoundManager.playSound(9);
							drueckTimer.schedule(new TimerTask() {
								public void run() {
									if (startscreen) hintergrundmusik.setVolume(0.5f, 0.5f);
								}}, 3000);
					}					
					 start_autoplayfalse.setVisibility(View.INVISIBLE);
					 start_autoplaytrue.setVisibility(View.VISIBLE);
					 start_sprecherfalse.setVisibility(View.INVISIBLE);
					 start_sprechertrue.setVisibility(View.VISIBLE);
					 autoplay = true;
				} else {
					if (autoplay == true) {
						if (sound) mSoundManager.playSound(1);
						 start_autoplayfalse.setVisibility(View.VISIBLE);
						 start_autoplaytrue.setVisibility(View.INVISIBLE);
						 autoplay = false;
					}				
				}
			}
		});	
		
		

		// One builder is reused for every flag tap; setItems replaces the item list and the
		// listener each time before show.
		final AlertDialog.Builder languageDialog = new AlertDialog.Builder(this);

		// Plays clip 11 when the speaker is on, then opens the chosen store's search page through
		// an ACTION_VIEW intent.
		start_einkauf.setOnClickListener(new OnClickListener(){
			@Override public void onClick(View arg0){
				if (sprecher) mSoundManager.playSound(11);
				if (AMAZON) {
					Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.belrifen.kb.fredi&showAll=1"));
					startActivity(goToMarket);				
				} else {
					Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/search?q=belrifen&c=apps"));
					startActivity(goToMarket);					
				}
			}
		});
		
		// Language chooser: choices 0 to 3 switch to English, German, French and Spanish. Each
		// choice sets the default locale and the base resources' configuration, rewrites the flag,
		// title and credit texts from that language's own strings, stops the greeting, marks
		// sprachenwechsel so the hints stop, and re-syncs the speaker and autoplay images; then
		// the sound manager is rebuilt and reloaded.
		start_fahne.setOnClickListener(new OnClickListener(){
			@Override public void onClick(View arg0){
				if (sprecher) mSoundManager.playSound(10);
				
				// The item labels come from a string array resolved in the current configuration,
				// so they follow the last language chosen.
				String[] items = getBaseContext().getResources().getStringArray(R.array.sprachen_array);

		        languageDialog.setTitle(getBaseContext().getResources().getString(R.string.language_selection));
		        languageDialog.setItems(items, new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface d, int choice) {		            	
		                if (choice == 0) {
		                	// The config is changed in place and pushed with updateConfiguration,
		                	// so later resource lookups on the base context resolve in the new
		                	// language; the title and credit strings are chosen by explicit
		                	// per-language ids and do not depend on that update.
		                	Configuration config = getBaseContext().getResources().getConfiguration();
		                	Log.i(toString(), "EN");
		                    Locale locale = new Locale("en");
		                    Locale.setDefault(locale);
		                    fahnenText.setText("EN");
		                    sprachenwechsel = true;
		    				if (stimme.isPlaying()) stimme.stop();
		                    
		                    Spanned marked_upText2 = Html.fromHtml(getResources().getString(R.string.titelen));
		        		    titelText.setText(marked_upText2);
		        		    titelText.setGravity(Gravity.LEFT);	
		        		    titelText.setTypeface(tf_bc);
		        		    titelText.setTextColor(Color.WHITE);
		        		    titelText.setShadowLayer(10f, 5f, 5f, Color.BLACK);
		        
		        		    Spanned marked_upText1 = Html.fromHtml(getResources().getString(R.string.beteiligteen));
		        		    beteiligteText.setText(marked_upText1);
		        		    beteiligteText.setGravity(Gravity.LEFT);	
		        		    beteiligteText.setTypeface(tf_rsb);
		        		    beteiligteText.setTextColor(Color.WHITE);
		        		    beteiligteText.setShadowLayer(10f, 0.0f, 0.0f, Color.BLACK);
		        		    
		        			config.locale = locale;
		                    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

		        			if (sprecher == false) {
		        				 start_sprecherfalse.setVisibility(View.VISIBLE);
		        				 start_sprechertrue.setVisibility(View.INVISIBLE);
		        			} else {
		        				if (sprecher == true) {
		        					 start_sprecherfalse.setVisibility(View.INVISIBLE);
		        					 start_sprechertrue.setVisibility(View.VISIBLE);
		        			 	}
		        			}
		        			if (autoplay == false) {
		        				 start_autoplayfalse.setVisibility(View.VISIBLE);
		        				 start_autoplaytrue.setVisibility(View.INVISIBLE);
		        			} else {
		        				if (autoplay == true) {
		        					start_autoplayfalse.setVisibility(View.INVISIBLE);
		        					start_autoplaytrue.setVisibility(View.VISIBLE);
		        			 	}
		        			}		        		    
		                }
		                if (choice == 1) {
		                	Configuration config = getBaseContext().getResources().getConfiguration();
		                	Log.i(toString(), "DE");
		                    Locale locale = new Locale("de");
		                    Locale.setDefault(locale);
		                    fahnenText.setText("DE");
		                    config.locale = locale;
		    				if (stimme.isPlaying()) stimme.stop();
		        				sprachenwechsel = true;
			                    
		        				Spanned marked_upText2 = Html.fromHtml(getResources().getString(R.string.titelde));
			        		    titelText.setText(marked_upText2);
			        		    titelText.setGravity(Gravity.LEFT);	
			        		    titelText.setTypeface(tf_bc);
			        		    titelText.setTextColor(Color.WHITE);
			        		    titelText.setShadowLayer(10f, 5f, 5f, Color.BLACK);
			        		    
			    			    Spanned marked_upText1 = Html.fromHtml(getResources().getString(R.string.beteiligtede));
			        		    beteiligteText.setText(marked_upText1);
			        		    beteiligteText.setGravity(Gravity.LEFT);	
			        		    beteiligteText.setTypeface(tf_rsb);
			        		    beteiligteText.setTextColor(Color.WHITE);
			        		    beteiligteText.setShadowLayer(10f, 0.0f, 0.0f, Color.BLACK);
			        		    
			                    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

			        			if (sprecher == false) {
				        				 start_sprecherfalse.setVisibility(View.VISIBLE);
				        				 start_sprechertrue.setVisibility(View.INVISIBLE);
				        		} else {
				        				if (sprecher == true) {
				        					 start_sprecherfalse.setVisibility(View.INVISIBLE);
				        					 start_sprechertrue.setVisibility(View.VISIBLE);
				        			 	}
				        		}
			        			if (autoplay == false) {
				        				 start_autoplayfalse.setVisibility(View.VISIBLE);
				        				 start_autoplaytrue.setVisibility(View.INVISIBLE);
				        		} else {
				        				if (autoplay == true) {
				        					start_autoplayfalse.setVisibility(View.INVISIBLE);
				        					start_autoplaytrue.setVisibility(View.VISIBLE);
				        			 	}
				        		}
		                }
		                else if (choice == 2) {
		                	Configuration config = getBaseContext().getResources().getConfiguration();
		                	Log.i(toString(), "FR");
		                	Locale locale = new Locale("fr");
		                	Locale.setDefault(locale);
		                	fahnenText.setText("FR");
		                    config.locale = locale;
		    				if (stimme.isPlaying()) stimme.stop();
		        				sprachenwechsel = true;
			                    
		        				Spanned marked_upText2 = Html.fromHtml(getResources().getString(R.string.titelfr));
			        		    titelText.setText(marked_upText2);
			        		    titelText.setGravity(Gravity.LEFT);	
			        		    titelText.setTypeface(tf_bc);
			        		    titelText.setTextColor(Color.WHITE);
			        		    titelText.setShadowLayer(10f, 5f, 5f, Color.BLACK);
			        	
			        		    Spanned marked_upText1 = Html.fromHtml(getResources().getString(R.string.beteiligtefr));
			        		    beteiligteText.setText(marked_upText1);
			        		    beteiligteText.setGravity(Gravity.LEFT);	
			        		    beteiligteText.setTypeface(tf_rsb);
			        		    beteiligteText.setTextColor(Color.WHITE);
			        		    beteiligteText.setShadowLayer(10f, 0.0f, 0.0f, Color.BLACK);

			        		    
			                    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
			        			
			        			if (sprecher == false) {
				        				 start_sprecherfalse.setVisibility(View.VISIBLE);
				        				 start_sprechertrue.setVisibility(View.INVISIBLE);
				        		} else {
				        				if (sprecher == true) {
				        					 start_sprecherfalse.setVisibility(View.INVISIBLE);
				        					 start_sprechertrue.setVisibility(View.VISIBLE);
				        			 	}
				        		}
			        			if (autoplay == false) {
				        				 start_autoplayfalse.setVisibility(View.VISIBLE);
				        				 start_autoplaytrue.setVisibility(View.INVISIBLE);
				        		} else {
				        				if (autoplay == true) {
				        					start_autoplayfalse.setVisibility(View.INVISIBLE);
				        					start_autoplaytrue.setVisibility(View.VISIBLE);
				        			 	}
				        		}		        		    
		                }
		                else if (choice == 3) {
		                	Configuration config = getBaseContext().getResources().getConfiguration();
		                	Log.i(toString(), "ES");
		                	Locale locale = new Locale("es");
		                	Locale.setDefault(locale);
		                	fahnenText.setText("ES");
		                    config.locale = locale;
		    				if (stimme.isPlaying()) stimme.stop();
		        				sprachenwechsel = true;
			                    
		        				Spanned marked_upText2 = Html.fromHtml(getResources().getString(R.string.titeles));
			        		    titelText.setText(marked_upText2);
			        		    titelText.setGravity(Gravity.LEFT);	
			        		    titelText.setTypeface(tf_bc);
			        		    titelText.setTextColor(Color.WHITE);
			        		    titelText.setShadowLayer(10f, 5f, 5f, Color.BLACK);
			        	
			        		    Spanned marked_upText1 = Html.fromHtml(getResources().getString(R.string.beteiligtees));
			        		    beteiligteText.setText(marked_upText1);
			        		    beteiligteText.setGravity(Gravity.LEFT);	
			        		    beteiligteText.setTypeface(tf_rsb);
			        		    beteiligteText.setTextColor(Color.WHITE);
			        		    beteiligteText.setShadowLayer(10f, 0.0f, 0.0f, Color.BLACK);
			        		    
			                    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

			        			if (sprecher == false) {
				        				 start_sprecherfalse.setVisibility(View.VISIBLE);
				        				 start_sprechertrue.setVisibility(View.INVISIBLE);
				        		} else {
				        				if (sprecher == true) {
				        					 start_sprecherfalse.setVisibility(View.INVISIBLE);
				        					 start_sprechertrue.setVisibility(View.VISIBLE);
				        			 	}
				        		}
			        			if (autoplay == false) {
				        				 start_autoplayfalse.setVisibility(View.VISIBLE);
				        				 start_autoplaytrue.setVisibility(View.INVISIBLE);
				        		} else {
				        				if (autoplay == true) {
				        					start_autoplayfalse.setVisibility(View.INVISIBLE);
				        					start_autoplaytrue.setVisibility(View.VISIBLE);
				        			 	}
				        		}		        		    
		                } 
		                // Runs after any choice: a fresh SoundManager is initialised and the clips
		                // are registered again after the configuration change.
		                mSoundManager = new SoundManager();
		        		mSoundManager.initSounds(getBaseContext());
		        		loadSounds();
		            }
		        });
		        languageDialog.show();
			}
		});
		
		
		

		
		
		// Scene chooser dialog with 24 tiles; each tile plays the click clip, clears startscreen
		// and calls startStory with its own number.
		final Dialog szenenWahl = new Dialog(Startscreen.this);

	    View wahlView = inflater.inflate(R.layout.szenenwahl, null);
				
	    ImageView szenenWahl1 = (ImageView) wahlView.findViewById(R.id.szenenwahl1);
	    ImageView szenenWahl2 = (ImageView) wahlView.findViewById(R.id.szenenwahl2);
	    ImageView szenenWahl3 = (ImageView) wahlView.findViewById(R.id.szenenwahl3);
	    ImageView szenenWahl4 = (ImageView) wahlView.findViewById(R.id.szenenwahl4);
	    
	    ImageView szenenWahl5 = (ImageView) wahlView.findViewById(R.id.szenenwahl5);
	    ImageView szenenWahl6 = (ImageView) wahlView.findViewById(R.id.szenenwahl6);
	    ImageView szenenWahl7 = (ImageView) wahlView.findViewById(R.id.szenenwahl7);
	    ImageView szenenWahl8 = (ImageView) wahlView.findViewById(R.id.szenenwahl8);

	    ImageView szenenWahl9 = (ImageView) wahlView.findViewById(R.id.szenenwahl9);
	    ImageView szenenWahl10 = (ImageView) wahlView.findViewById(R.id.szenenwahl10);
	    ImageView szenenWahl11 = (ImageView) wahlView.findViewById(R.id.szenenwahl11);
	    ImageView szenenWahl12 = (ImageView) wahlView.findViewById(R.id.szenenwahl12);
	    	    
	    ImageView szenenWahl13 = (ImageView) wahlView.findViewById(R.id.szenenwahl13);
	    ImageView szenenWahl14 = (ImageView) wahlView.findViewById(R.id.szenenwahl14);
	    ImageView szenenWahl15 = (ImageView) wahlView.findViewById(R.id.szenenwahl15);
	    ImageView szenenWahl16 = (ImageView) wahlView.findViewById(R.id.szenenwahl16);
	    ImageView szenenWahl17 = (ImageView) wahlView.findViewById(R.id.szenenwahl17);
	    ImageView szenenWahl18 = (ImageView) wahlView.findViewById(R.id.szenenwahl18);
	    ImageView szenenWahl19 = (ImageView) wahlView.findViewById(R.id.szenenwahl19);
	    ImageView szenenWahl20 = (ImageView) wahlView.findViewById(R.id.szenenwahl20);

	    ImageView szenenWahl21 = (ImageView) wahlView.findViewById(R.id.szenenwahl21);
	    ImageView szenenWahl22 = (ImageView) wahlView.findViewById(R.id.szenenwahl22);
	    ImageView szenenWahl23 = (ImageView) wahlView.findViewById(R.id.szenenwahl23);
	    ImageView szenenWahl24 = (ImageView) wahlView.findViewById(R.id.szenenwahl24);
			    
		// startscreen is cleared before startStory decides, so when a non-full user picks a scene
		// above 1 and gets a purchase dialog instead, the animation chains and the hints stay
		// stopped until the next onResume.
		szenenWahl1.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				 if (sound) mSoundManager.playSound(1);
				 startscreen = false;
				 startStory(1);
			}
		});
	
		szenenWahl2.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				 if (sound) mSoundManager.playSound(1);
				 startscreen = false;
				 startStory(2);
			}
		});
	    
		szenenWahl3.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				 if (sound) mSoundManager.playSound(1);
				 startscreen = false;
				 startStory(3);
			}
		});	    

		szenenWahl4.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				 if (sound) mSoundManager.playSound(1);
				 startscreen = false;
				 startStory(4);
			}
		});

		szenenWahl5.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				 if (sound) mSoundManager.playSound(1);
				 startscreen = false;
				 startStory(5);
			}
		});

		szenenWahl6.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				 if (sound) mSoundManager.playSound(1);
				 startscreen = false;
				 startStory(6);
			}
		});

		szenenWahl7.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				 if (sound) mSoundManager.playSound(1);
				 startscreen = false;
				 startStory(7);
			}
		});

		szenenWahl8.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				 if (sound) mSoundManager.playSound(1);
				 startscreen = false;
				 startStory(8);
			}
		});

		szenenWahl9.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				 if (sound) mSoundManager.playSound(1);
				 startscreen = false;
				 startStory(9);
			}
		});

		szenenWahl10.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				 if (sound) mSoundManager.playSound(1);
				 startscreen = false;
				 startStory(10);
			}
		});	    

		szenenWahl11.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				 if (sound) mSoundManager.playSound(1);
				 startscreen = false;
				 startStory(11);
			}
		});

		szenenWahl12.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				 if (sound) mSoundManager.playSound(1);
				 startscreen = false;
				 startStory(12);
			}
		});

		
		szenenWahl13.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				if (sound) mSoundManager.playSound(1);
				startscreen = false;
				startStory(13);
			}
		});	    

		szenenWahl14.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				if (sound) mSoundManager.playSound(1);
				startscreen = false;
				startStory(14);
			}
		});

		szenenWahl15.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				if (sound) mSoundManager.playSound(1);
				startscreen = false;
				startStory(15);
			}
		});

		szenenWahl16.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				if (sound) mSoundManager.playSound(1);
				startscreen = false;
				startStory(16);
			}
		});

		szenenWahl17.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				if (sound) mSoundManager.playSound(1);
				startscreen = false;
				startStory(17);
			}
		});

		szenenWahl18.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				if (sound) mSoundManager.playSound(1);
				startscreen = false;
				startStory(18);
			}
		});

		szenenWahl19.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				if (sound) mSoundManager.playSound(1);
				startscreen = false;
				startStory(19);
			}
		});

		szenenWahl20.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				if (sound) mSoundManager.playSound(1);
				startscreen = false;
				startStory(20);
			}
		});	    

		szenenWahl21.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				if (sound) mSoundManager.playSound(1);
				startscreen = false;
				startStory(21);
			}
		});

		szenenWahl22.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				if (sound) mSoundManager.playSound(1);
				startscreen = false;
				startStory(22);
			}
		});

		szenenWahl23.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				if (sound) mSoundManager.playSound(1);
				startscreen = false;
				startStory(23);
			}
		});

		szenenWahl24.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				if (sound) mSoundManager.playSound(1);
				startscreen = false;
				startStory(24);
			}
		});
		
		
		szenenWahl.setContentView(wahlView);
		szenenWahl.setTitle("Szenenwahl");	
	    // Half the screen width in pixels, for example 640 on a 1280-pixel-wide screen, is written
	    // into the dialog window's attribute object.
	    WindowManager.LayoutParams lp = szenenWahl.getWindow().getAttributes();
	    lp.width = dm.widthPixels/2;
	    
		// Stops the greeting, announces clip 8 with the usual ducking when the speaker is on, then
		// shows the scene dialog.
		start_szenenauswahl.setOnClickListener(new OnClickListener(){
			@Override public void onClick(View v) {
				if (stimme.isPlaying()) stimme.stop();
				if (sprecher){ 
					 hintergrundmusik.setVolume(0.1f, 0.1f);
					 mSoundManager.playSound(8);
						drueckTimer.schedule(new TimerTask() {
							public void run() {
								if (startscreen) hintergrundmusik.setVolume(0.5f, 0.5f);
							}}, 3000);
				}
				szenenWahl.show();	
			}				
		});
		
		if (autoplay) {
			Animation autoplayAni = AnimationUtils.loadAnimation(getBaseContext(), R.anim.startautoplay);
			autoplayAni.setFillAfter(true);
		}
	
		// The canvas table is brought in front of all the views placed earlier in this method, so
		// it draws over them.
		TableLayout leinwand = (TableLayout) findViewById(R.id.leinwandLayout);
		leinwand.bringToFront();
		
		
		// On the Google path, owned purchases are loaded after the whole menu has been built.
		if (!AMAZON) {
			bp.loadOwnedPurchasesFromGoogle();
		}
	    
	}
	
	/**
	 * Upgrade dialog: it plays clip 12, shows the expansion layout and closes on the next button;
	 * a tap on the text table becomes a purchase of the full version through the selected store.
	 */
	public void createUpgradeDialog() {
	    if (sound) mSoundManager.playSound(12);
	    
  		final Dialog alert = new Dialog(this);
	    alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
  		LayoutInflater inflater = LayoutInflater.from(this);
  		View dialogView = inflater.inflate(R.layout.dialog_expansion, null);	  		    			
  		alert.setContentView(dialogView);
		  		
  		// The next button only cancels the dialog; there is no purchase and no change of state.
  		Button next = (Button)dialogView.findViewById(R.id.but_next);	  		
  		next.setOnClickListener(new OnClickListener() { public void onClick(View arg0) {
  			alert.cancel();
  		}});
		  		
  		alert.show();
	    TableLayout downloadTable = (TableLayout)dialogView.findViewById(R.id.tableText);
  		// The purchase outcome arrives later, through MyObserver or onProductPurchased, not in
  		// this handler.
  		downloadTable.setOnClickListener(new OnClickListener() { @Override public void onClick(View arg0) {
	    	alert.cancel();
	    	if (AMAZON) {
	    		PurchasingManager.initiatePurchaseRequest("klecksi_vollversion");	
	    	} else {
	    		// bp.purchase needs an Activity, and c holds this one.
	    		bp.purchase((android.app.Activity)c, "klecksi_full");
	    	}
	    }});
	}
	
	
	/**
	 * First-launch demo notice; onCreate shows it only while the "first" preference is still true,
	 * and its next button closes it.
	 */
	public void createDemoDialog() {
		final Dialog alert = new Dialog(this);
	    alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
  		LayoutInflater inflater = LayoutInflater.from(this);
  		View dialogView = inflater.inflate(R.layout.demo, null);	  		    			
  		alert.setContentView(dialogView);
		  		
  		Button next = (Button)dialogView.findViewById(R.id.but_next);	  		
  		next.setOnClickListener(new OnClickListener() { public void onClick(View arg0) {
  			alert.cancel();
  		}});
		  		
  		alert.show();
	}

	/**
	 * Promotion dialog: it plays clip 13 and closes on next, and both the buy button and the text
	 * table cancel it and start the full-version purchase.
	 */
	public void createAktionDialog() {
	    if (sound) mSoundManager.playSound(13);
  		final Dialog alert = new Dialog(this);
	    alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
  		LayoutInflater inflater = LayoutInflater.from(this);
  		View dialogView = inflater.inflate(R.layout.aktion, null);	  		    			
  		alert.setContentView(dialogView);
		  		
  		Button next = (Button)dialogView.findViewById(R.id.but_next);	  		
  		next.setOnClickListener(new OnClickListener() { public void onClick(View arg0) {
  			alert.cancel();
  		}});
		  		
  		alert.show();

  		Button buy = (Button)dialogView.findViewById(R.id.but_buy);
  		buy.setOnClickListener(new OnClickListener() { public void onClick(View arg0) {
	    	alert.cancel();
	    	if (AMAZON) {
	    		PurchasingManager.initiatePurchaseRequest("klecksi_vollversion");	
	    	} else {
	    		bp.purchase((android.app.Activity)c, "klecksi_full");
	    	}
  		}});

	    TableLayout downloadTable = (TableLayout)dialogView.findViewById(R.id.tableText);
  		downloadTable.setOnClickListener(new OnClickListener() { @Override public void onClick(View arg0) {
	    	alert.cancel();
	    	if (AMAZON) {
	    		PurchasingManager.initiatePurchaseRequest("klecksi_vollversion");	
	    	} else {
	    		bp.purchase((android.app.Activity)c, "klecksi_full");
	    	}
	    }});
	    
	}

	/**
	 * Decides whether to rebuild the on-device image copies. It counts the fields of R.drawable
	 * and the files in the external pix directory (0 if the directory is absent); when the file
	 * count minus one differs from the drawable count, it shows a progress dialog and starts
	 * SaveThread. Example: 150 drawables and 151 files match, while a missing directory gives 0 -
	 * 1 = -1 and triggers the rewrite.
	 */
	private void checkLocalImages() {
		Field[] drawables = R.drawable.class.getFields();
		int filesOnSD = 0;
		File path = new File(Environment.getExternalStorageDirectory().toString()+PATH);
    	if (path.exists()) {
    		filesOnSD = new File(Environment.getExternalStorageDirectory().toString()+PATH).listFiles().length;
    	}
		Log.i(toString(), "Bildercheck: " + drawables.length + "/" + (filesOnSD));
		
		// The folder also holds the .nomedia file
		if (drawables.length != (filesOnSD -1)) {
			
			pbarDialog = new ProgressDialog(Startscreen.this);
			pbarDialog.show();
			SaveThread saveThread = new SaveThread();
			saveThread.start();
		}
	}

	/**
	 * Recursively deletes a directory's contents and then the path itself, returning whether that
	 * final delete succeeded; for a missing path the loop is skipped and the result is false, and
	 * a plain file is simply deleted.
	 */
	static public boolean deleteDirectory(File path) {
	    if( path.exists() && path.isDirectory() ) {
	      File[] files = path.listFiles();
	      for(int i=0; i<files.length; i++) {
	         if(files[i].isDirectory()) {
	           deleteDirectory(files[i]);
	         }
	         else {
	           files[i].delete();
	         }
	      }
	    }
	    // The results of the nested deletes are ignored; a failed inner delete leaves the
	    // directory non-empty, so it shows up here as false.
	    return( path.delete() );
	}	
	 
	
	/**
	 * Creates fresh players on each resume because onPause released the previous music and
	 * greeting players. The greeting plays only with the speaker on, and the music starts at 0.7,
	 * or ducked to 0.1 with the speaker on. When the greeting completes, it clears begruessung and
	 * raises the music back to 0.7.
	 */
	public void onResume() {
		super.onResume();
		
		// MediaPlayer.create returns a prepared player, so start can be called on it directly.
		stimme = MediaPlayer.create(this, R.raw.startscreen_begruessung);
		stimme.setLooping(false);
		if(sprecher)stimme.start();
		begruessung = true;
		
		hintergrundmusik = MediaPlayer.create(this, R.raw.music3);
		hintergrundmusik.setVolume(0.7f, 0.7f);
		if (sprecher) hintergrundmusik.setVolume(0.1f, 0.1f);
		hintergrundmusik.setLooping(true);
		if(sound)hintergrundmusik.start();
		if (sprecher){
			stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override public void onCompletion(MediaPlayer arg0) {
				begruessung = false;
				hintergrundmusik.setVolume(0.7f, 0.7f);	
			}});
		}
		
		// Hint clips for beteiligteHandler, created here together with the other players.
		werbung1 = MediaPlayer.create(this, R.raw.startscreen_einkaufstasche);
		werbung2 = MediaPlayer.create(this, R.raw.startscreen_play);
		aktion50 = MediaPlayer.create(this, R.raw.aktion25);
		
		// Reopens the gates for the loops, the hint timer and the volume restores; the cross-fade
		// chain itself is not restarted here.
		startscreen = true;
		
		// Returning from a story shows the unpressed play image again.
		start_playklick.setVisibility(start_playklick.INVISIBLE);
		start_play.setVisibility(start_play.VISIBLE);
		

		// The cart overlay becomes a purchase button only for non-full users; the listener is set
		// again on every resume.
		if (!FULL) {
			Log.i(toString(),"ICH KOMME IN DIE IF ABFRAGE");
			wagerl.setOnClickListener(new OnClickListener() {
				@Override public void onClick(View arg0) {
					Log.i(toString(), "ES WIRD GEDRÜCKT");
				    mSoundManager.playSound(1);
					if(AMAZON){
						PurchasingManager.initiatePurchaseRequest("klecksi_vollversion");				
					}else{
						bp.purchase((android.app.Activity)c, "klecksi_full");
					}		
				}
			});		
	    }
	    	loadSounds();
	}
	

	/**
	 * Frees bp before the activity is torn down.
	 */
	@Override protected void onDestroy() {
		if (bp != null) bp.release();
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Cleared first, so that pending timer tasks and completion listeners stop adjusting the
		// music that is about to be released.
		startscreen = false;

		// Only these two players are released here, and onResume creates new ones; code that uses
		// them must run between onResume and onPause.
		stimme.release();
		hintergrundmusik.release();
		
		
		start_playklick.setVisibility(start_playklick.INVISIBLE);
		start_play.setVisibility(start_play.VISIBLE);
		
		loadSounds();
		startscreen = false;
	}
	
	/**
	 * A new observer is registered with the Amazon purchasing manager on every start, so its
	 * purchase responses reach MyObserver.
	 */
	@Override protected void onStart() {
		super.onStart();
		PurchasingManager.registerObserver(new MyObserver());		
	}
	
	@Override protected void onStop() {
		super.onStop();
	}
	
	
	/**
	 * Registers the announcement clips by id. The ids played in this class are 1 for clicks, 2 and
	 * 3 for sound on and off, 4 and 5 for speaker on and off, 8 for scene selection, 9 for
	 * autoplay, 10 for the language dialog, 11 for the store link, 12 for the upgrade dialog, 13
	 * for the promotion dialog and 14 for character taps.
	 */
	private void loadSounds(){
		mSoundManager.addSound(1, R.raw.onoff);
	    mSoundManager.addSound(2, R.raw.startscreen_gerausche_an);
	    mSoundManager.addSound(3, R.raw.startscreen_gerausche_aus);
	    mSoundManager.addSound(4, R.raw.startscreen_sprecher_an);
	    mSoundManager.addSound(5, R.raw.startscreen_sprecher_aus);
	    mSoundManager.addSound(6, R.raw.startscreen_einkaufstasche);
	    mSoundManager.addSound(7, R.raw.startscreen_play);
	    mSoundManager.addSound(8, R.raw.startscreen_gerausche_szenenwahl);
	    mSoundManager.addSound(9, R.raw.startscreen_autoplay);
	    mSoundManager.addSound(10, R.raw.startscreen_gerausche_sprachwahl);
	    mSoundManager.addSound(11, R.raw.mehrbuecher);
	    mSoundManager.addSound(12, R.raw.zurvollversion);
	    mSoundManager.addSound(13, R.raw.aktion25);
	    mSoundManager.addSound(14, R.raw.textszene2_1);
	}    
	
	
	/**
	 * Entry point for every story launch. Without the full version only scene 1 starts, and any
	 * higher scene opens the promotion or upgrade dialog instead. Otherwise the three toggles are
	 * saved, the background drawable is cleared, and KBframeworkActivity is started with width,
	 * height and scene number in a bundle under "screen". Example: FULL false, scene 5 and aktion
	 * true lead to createAktionDialog and nothing else.
	 */
	public void startStory(int startScene) {
		if (!FULL && startScene > 1) {
			if (aktion) {
				createAktionDialog();
			} else {
				createUpgradeDialog();
			}
		} else {
			Bundle bundle = new Bundle();

				SharedPreferences einstellungen = PreferenceManager.getDefaultSharedPreferences(this);
			    SharedPreferences.Editor editor = einstellungen.edit();
				editor.putBoolean("checkAutoPlay",autoplay);
			    editor.putBoolean("checkboxSound", sound);
			    editor.putBoolean("checkboxSprecher", sprecher);
			    editor.commit();
			       
			    // hintergrund is set in onWindowFocusChanged, and the width and height below are 0
			    // if no focus change has happened yet.
			    hintergrund.setBackgroundDrawable(null);
				bundle.putInt("width", w);
				bundle.putInt("height", h);
				bundle.putInt("startScene", startScene);
				
				// Started with request code 0; the result is handed to bp first in
				// onActivityResult.
				Intent myIntent = new Intent(this, KBframeworkActivity.class);
				myIntent.putExtra("screen", bundle);
				startActivityForResult(myIntent, 0);
		}
	}
	
	
	/**
	 * Drives the idle hints; it is scheduled in onCreate, and its task checks startscreen on each
	 * tick.
	 */
	Timer illustratorTimer;
	
	// Plays the spoken hints in turn while the start screen is idle
	public Handler beteiligteHandler = new Handler(){

		// On each tick after the greeting has finished, it wobbles the icon for non-full users on
		// the start screen, then plays the hint chosen by bcount, ducking the music to 0.1 and
		// raising it to 0.5 on completion. Trace: bcount 1 plays the promotion clip only if
		// speaker, start screen and promotion are all on, then moves to 2; 2 plays the first
		// advert and moves to 3; 3 plays the second and returns to 1. bcount advances even when a
		// clip is skipped, but not after a language change.
		@Override
		public void handleMessage(Message msg) {
			
			// The animation is loaded on every tick and started only under the condition below.
			Animation icon2Ani = AnimationUtils.loadAnimation(getBaseContext(), R.anim.starticon2);
			icon2Ani.setFillAfter(true);
			
			if (!begruessung) {

				if (startscreen && !FULL) {
					icon.startAnimation(icon2Ani);
				}
				if (bcount == 1) {
					if(!sprachenwechsel){
					if (sprecher && startscreen && aktion) {			
						if (startscreen) hintergrundmusik.setVolume(0.1f, 0.1f);	
						aktion50.start();
						aktion50.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override public void onCompletion(MediaPlayer arg0) {
								if (startscreen) hintergrundmusik.setVolume(0.5f, 0.5f);	
							}
						});
					}
					bcount = 2;
					}
				} else {
					if (bcount == 2) {
						Log.i(toString(), "PLAY SOUND 6 ");
					if(!sprachenwechsel){
						if (sprecher && startscreen) {	
							if (startscreen) hintergrundmusik.setVolume(0.1f, 0.1f);	
							werbung1.start();
							werbung1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								@Override public void onCompletion(MediaPlayer arg0) {
									if (startscreen) hintergrundmusik.setVolume(0.5f, 0.5f);	
								}
							});
						}
						bcount = 3;
					}
					} else {
						if (bcount == 3) {
							Log.i(toString(), "PLAY SOUND 7 ");
						if(!sprachenwechsel){
							if (sprecher && startscreen) {	
								hintergrundmusik.setVolume(0.1f, 0.1f);	
								werbung2.start();
								werbung2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
									@Override public void onCompletion(MediaPlayer arg0) {
										if (startscreen) hintergrundmusik.setVolume(0.5f, 0.5f);	
									}
								});
							}
							bcount = 1;
						}
						}	
				}
				}
			}
		}
		
	};
	
	
	/**
	 * Returns a scaled copy of the bitmap, made through a scale matrix with filtering; for
	 * example, a 200x100 bitmap with newWidth 100 and newHeight 100 gets factors 0.5 and 1.0. The
	 * input bitmap is not recycled.
	 */
	public Bitmap resize(float newWidth, float newHeight, Bitmap bitmapOrig) {
	    int width = bitmapOrig.getWidth();
	    int height = bitmapOrig.getHeight();
	
	    float scaleWidth = newWidth / width;
	    float scaleHeight = newHeight / height;
	
	    Matrix matrix = new Matrix();
	
	    matrix.postScale(scaleWidth, scaleHeight);
	
	    bitmapOrig = Bitmap.createBitmap(bitmapOrig, 0, 0, width,
	                      height, matrix, true);
	    return bitmapOrig;
	}
	
	
	 /**
	  * true sets fullscreen and clears the force-not-fullscreen flag, and false does the reverse;
	  * onCreate calls it with true before setContentView.
	  */
	 private void updateFullscreenStatus(boolean bUseFullscreen){

         if(bUseFullscreen)

         {

                 getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                 getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


         }

         else

         {

                 getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

                 getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

         }

	 }
	
	/**
	 * Amazon purchase observer registered in onStart; item data responses are ignored.
	 */
	private class MyObserver extends BasePurchasingObserver {
	        public MyObserver() {
	                super(Startscreen.this);
	        }
	        @Override
	        public void onItemDataResponse(ItemDataResponse itemDataResponse) {
	        }
	        @Override
	        public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
	                PurchaseRequestStatus status = purchaseResponse.getPurchaseRequestStatus();
	                Log.d("AMAZON inApp", "status: " + status.name());
	                // Both a new purchase and an existing entitlement unlock the app: FULL is set
	                // and the "full" preference committed, so the next onCreate starts in full
	                // mode; the views already on screen are not changed here.
	                if (status == PurchaseRequestStatus.SUCCESSFUL ||
	                        status == PurchaseRequestStatus.ALREADY_ENTITLED) {
	                	Log.i(toString(), "DO THE FULL UPGRADE");
						FULL = true;
						SharedPreferences.Editor editor = einstellungen.edit();
				    	editor.putBoolean("full", true);
				    	editor.commit();
	                }
	        }
	}  
	
	/**
	 * Handles Google purchase results for the product "klecksi_full" and ignores other ids. It
	 * unlocks and persists the full version as MyObserver does; then, if the stored flag still
	 * says the views are showing, it stops and hides the icon and cart and stores false.
	 */
	@Override
	public void onProductPurchased(String productId, TransactionDetails details) {
		if (productId.equals("klecksi_full")) {
        	Log.i(toString(), "DO THE FULL UPGRADE");
			FULL = true;
			SharedPreferences.Editor editor = einstellungen.edit();
	    	editor.putBoolean("full", true);
	    	editor.commit();
	    	// The stored flag defaults to true, so a purchase made during a non-full session hides
	    	// the views.
	    	wagerlanzeige = einstellungen.getBoolean("wagerlanzeige", true);
	    	if (wagerlanzeige) {
	    		icon.clearAnimation();
	    		wagerl.clearAnimation();
	    		icon.setVisibility(View.INVISIBLE);
	    		wagerl.setVisibility(View.INVISIBLE);
	    		wagerlanzeige = false;
	    		editor.putBoolean("wagerlanzeige", false);
	    		editor.commit();
	    	}
		} 		
	}
	/**
	 * Billing errors, initialisation and restored history are not acted on; owned purchases are
	 * loaded from onCreate instead.
	 */
	@Override
	public void onBillingError(int errorCode, Throwable error) {
	}
	@Override
	public void onBillingInitialized() {
		

	}
	@Override
	public void onPurchaseHistoryRestored() {
		
	}
	
	
	/**
	 * Connects to the media scanner, scans one file and, on completion, opens the resulting
	 * content URI in a viewer before disconnecting; passing null as the MIME type lets the scanner
	 * infer it from the file extension.
	 */
	public class SingleMediaScanner implements MediaScannerConnectionClient { 
		private MediaScannerConnection mMs; 
		private File mFile; 
		
		/**
		 * connect returns at once, and scanning starts only in onMediaScannerConnected.
		 */
		public SingleMediaScanner(Context context, File f) { 
			mFile = f; 
			mMs = new MediaScannerConnection(context, this); 
			mMs.connect(); 
		} 
		
		public void onMediaScannerConnected() { 
			mMs.scanFile(mFile.getAbsolutePath(), null); 
		} 
		
		/**
		 * uri is the content URI the scanner assigned to the file; disconnecting after the viewer
		 * is started ends the connection opened in the constructor.
		 */
		public void onScanCompleted(String path, Uri uri) { 
			Intent intent = new Intent(Intent.ACTION_VIEW); 
			intent.setData(uri); 
			startActivity(intent); 
			mMs.disconnect(); 
		} 
	}

	/**
	 * Writes PNG copies of every drawable to the external pix directory on a background thread,
	 * then dismisses the progress dialog.
	 */
	private class SaveThread extends Thread {
		/**
		 * Created when the thread object is constructed, so it belongs to the calling thread; from
		 * checkLocalImages that is the main thread, so the dismiss runs there.
		 */
		private Handler handler = new Handler(){
			public void handleMessage(Message msg) {
				pbarDialog.dismiss();
			}
		};
		public void run(){
			String path = Environment.getExternalStorageDirectory().toString();
			File outDIR	= new File(path,"/data/" + PACKAGE + "/pix");
			// The directory is wiped and recreated so that stale copies disappear, and the
			// .nomedia file makes media scanners skip the images.
			deleteDirectory(outDIR);
			outDIR.mkdirs();
			File noMedia = new File(outDIR,".nomedia");
			if (!noMedia.exists()) {
				try {
					noMedia.createNewFile();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			
			// The progress maximum equals the drawable count and advances by one per field, before
			// each file is written.
			Field[] drawables = R.drawable.class.getFields();
			pbarDialog.setMax(drawables.length);
			for (Field f : drawables) {
				try {
					Log.i(toString(),"Creating sd-Image of R.drawable." + f.getName());
					pbarDialog.incrementProgressBy(1);
					File outputPIC = new File(outDIR,f.getName()+".png");
					FileOutputStream out = new FileOutputStream(outputPIC);
					// Each field name is looked up again as a drawable identifier in PACKAGE, and
					// its bitmap is written as PNG; the quality argument 90 has no effect for the
					// lossless PNG format.
					Bitmap savePic = ((BitmapDrawable) getResources().getDrawable(getResources().getIdentifier(f.getName(), "drawable", PACKAGE))).getBitmap();
					savePic.compress(Bitmap.CompressFormat.PNG, 90, out);  
					
		        	savePic.recycle();
				} catch(Exception e) {
					e.printStackTrace();
				}				
			}
			// Signals the handler once all fields are processed, which closes the progress dialog.
			handler.sendEmptyMessage(0);
		} 	
	}	
	
	
}
