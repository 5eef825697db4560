/*
 * Runs the book as a series of scene fragments numbered 1 to 24, showing one at a time in the root
 * container. onCreate reads the screen size and start scene from the launching intent and four
 * switches from the default preferences, then shows the first scene. Swipes reach gestureHandler,
 * which either triggers part b of a two-part scene or turns the page. A page turn stops the old
 * scene, closes the curtain, and builds and swaps in the next fragment only when that animation
 * ends. Scenes share no supertype, so their handlers are looked up by name through reflection, and
 * the menu toggles settings by sending them ON/OFF messages.
 */
package com.belrifen.kb.klecksi;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

// Das Buch: zeigt eine Szene nach der anderen, blättert mit Vorhang und schaltet Ton, Sprecher und AutoPlay
public class KBframeworkActivity extends FragmentActivity {

	// Szenen mit zwei Teilen: die erste Wischbewegung nach vorn spielt Teil b
	static final List<Integer> ZWEITEILIG = Arrays.asList(1, 2, 5, 6, 12, 14, 15, 16, 24);

	/**
	 * w and h are handed unchanged to every scene. szene is the current page; only 1 to 24 build a
	 * scene, and any other value makes zeigeSzene finish the activity.
	 */
	int w, h, szene;
	boolean autoPlay, soundOn, sprecherOn, FULL;
	/**
	 * Set once the first forward swipe has played part b of a two-part scene; blaettern clears it
	 * on every page turn, so each scene starts in part a.
	 */
	boolean teilB = false;
	/**
	 * The fragment on screen. handler() reflects on it, so it must already be set when a swipe or
	 * menu action arrives.
	 */
	Fragment scene;
	ImageView vorhang;
	GestureDetector gestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// The intent has to carry a "screen" bundle. getInt yields 0 for a missing key, and a
		// startScene of 0 builds no scene, so the activity finishes right away.
		Bundle screen = getIntent().getBundleExtra("screen");
		w = screen.getInt("width");
		h = screen.getInt("height");
		szene = screen.getInt("startScene");

		SharedPreferences einstellungen = PreferenceManager.getDefaultSharedPreferences(this);
		autoPlay = einstellungen.getBoolean("checkAutoPlay", false);
		soundOn = einstellungen.getBoolean("checkboxSound", true);
		sprecherOn = einstellungen.getBoolean("checkboxSprecher", true);
		FULL = einstellungen.getBoolean("full", false);

		vorhang = (ImageView) findViewById(R.id.vorhang);
		gestureDetector = new GestureDetector(this, new MyGestureDetector(gestureHandler));
		zeigeSzene();
	}

	/**
	 * Example: scene 5 is two-part, so its first RIGHT2LEFT sets teilB and sends the scene's
	 * first-swipe handler an empty message, and the second turns to scene 6. In scene 3 the first
	 * RIGHT2LEFT turns the page at once. From scene 24 a forward turn sets szene to 25,
	 * erzeugeSzene returns null and the activity finishes.
	 */
	final Handler gestureHandler = new Handler() {
		public void handleMessage(Message msg) {
			String direction = msg.getData().getString("direction");
			if ("RIGHT2LEFT".equals(direction)) {
				if (ZWEITEILIG.contains(szene) && !teilB) {
					teilB = true;
					handler("getFirstSwipeHandler").sendEmptyMessage(0);
				} else {
					blaettern(szene + 1);
				}
			} else if ("LEFT2RIGHT".equals(direction) && szene > 1) {
				// Going back is refused on scene 1. The page it returns to starts again in part a,
				// because blaettern clears teilB.
				blaettern(szene - 1);
			}
		}
	};

	final Handler vorhangAufHandler = new Handler() {
		public void handleMessage(Message msg) {
			vorhang.startAnimation(AnimationUtils.loadAnimation(KBframeworkActivity.this, R.anim.vorhangweg));
			vorhang.setVisibility(View.INVISIBLE);
		}
	};

	// Ein Malklecks der Vollversion wurde in der Gratisversion angetippt
	final Handler malklecksHandler = new Handler() {
		// Only scenes 5, 6 and 10 receive this handler; the dialog's download button merely closes
		// the dialog.
		public void handleMessage(Message msg) {
			final Dialog alert = new Dialog(KBframeworkActivity.this);
			alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alert.setContentView(R.layout.dialog_malexpansion);
			alert.findViewById(R.id.downloadBtn).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					alert.cancel();
				}
			});
			alert.show();
		}
	};

	/**
	 * The order matters. The stop handler is fetched while scene still points at the old fragment,
	 * then the page number changes. The new fragment is built only in onAnimationEnd, so the old
	 * scene stays in place until the curtain has closed over it.
	 */
	void blaettern(int neueSzene) {
		handler("getAniStopHandler").sendEmptyMessage(0);
		szene = neueSzene;
		teilB = false;
		Animation vorhangZu = AnimationUtils.loadAnimation(this, R.anim.vorhang);
		vorhangZu.setAnimationListener(new AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				zeigeSzene();
			}
			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationStart(Animation animation) {}
		});
		vorhang.setVisibility(View.VISIBLE);
		vorhang.startAnimation(vorhangZu);
	}

	/**
	 * A null from erzeugeSzene, for example after paging past 24, ends the activity instead of
	 * showing an empty page.
	 */
	void zeigeSzene() {
		scene = erzeugeSzene();
		if (scene == null) {
			finish();
		} else {
			getSupportFragmentManager().beginTransaction().replace(R.id.root, scene).commit();
		}
	}

	/**
	 * Settings are passed as primitive values at creation, so later menu changes reach a scene
	 * only through schalten. Scenes 5, 6 and 10 also get malklecksHandler and FULL; scenes 18 and
	 * 19 get only FULL.
	 */
	Fragment erzeugeSzene() {
		switch (szene) {
		case 1: return new Scene1Interface.Scene1(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 2: return new Scene2Interface.Scene2(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 3: return new Scene3Interface.Scene3(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 4: return new Scene4Interface.Scene4(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 5: return new Scene5Interface.Scene5(w, h, gestureHandler, vorhangAufHandler, malklecksHandler, autoPlay, soundOn, sprecherOn, FULL);
		case 6: return new Scene6Interface.Scene6(w, h, gestureHandler, vorhangAufHandler, malklecksHandler, autoPlay, soundOn, sprecherOn, FULL);
		case 7: return new Scene7Interface.Scene7(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 8: return new Scene8Interface.Scene8(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 9: return new Scene9Interface.Scene9(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 10: return new Scene10Interface.Scene10(w, h, gestureHandler, vorhangAufHandler, malklecksHandler, autoPlay, soundOn, sprecherOn, FULL);
		case 11: return new Scene11Interface.Scene11(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 12: return new Scene12Interface.Scene12(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 13: return new Scene13Interface.Scene13(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 14: return new Scene14Interface.Scene14(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 15: return new Scene15Interface.Scene15(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 16: return new Scene16Interface.Scene16(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 17: return new Scene17Interface.Scene17(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 18: return new Scene18Interface.Scene18(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn, FULL);
		case 19: return new Scene19Interface.Scene19(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn, FULL);
		case 20: return new Scene20Interface.Scene20(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 21: return new Scene21Interface.Scene21(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 22: return new Scene22Interface.Scene22(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 23: return new Scene23Interface.Scene23(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		case 24: return new Scene24Interface.Scene24(w, h, gestureHandler, vorhangAufHandler, autoPlay, soundOn, sprecherOn);
		}
		return null;
	}

	// Die Szenen haben keine gemeinsame Oberklasse: ihre Handler werden über den Namen geholt
	Handler handler(String name) {
		// Names beginning with "get" are called as public no-argument methods and all others are
		// read as public fields, since getMethod and getField see only public members. Any
		// failure, such as a missing member, a non-Handler result or a null scene, is rethrown
		// unchecked, so a scene lacking tonHandler crashes the menu action.
		try {
			if (name.startsWith("get")) {
				return (Handler) scene.getClass().getMethod(name).invoke(scene);
			}
			return (Handler) scene.getClass().getField(name).get(scene);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	void schalten(String name, boolean an) {
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putString("switch", an ? "ON" : "OFF");
		msg.setData(b);
		handler(name).sendMessage(msg);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.standard, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.ton:
			soundOn = !soundOn;
			schalten("tonHandler", soundOn);
			return true;
		case R.id.sprecher:
			sprecherOn = !sprecherOn;
			schalten("sprecherHandler", sprecherOn);
			return true;
		case R.id.autoplay:
			autoPlay = !autoPlay;
			// Switching AutoPlay on also forces the narrator on here, as Scene10AutoPlayHandler
			// does inside the scene; switching it off leaves the narrator setting alone.
			if (autoPlay) sprecherOn = true;
			schalten("autoPlayHandler", autoPlay);
			return true;
		case R.id.exit:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch the activity receives goes to the gesture detector, whose result decides
		// whether the event counts as consumed.
		return gestureDetector.onTouchEvent(event);
	}
}
