package com.belrifen.kb.klecksi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

// The host's part, for the start runner and the tests (as their rule): Robolectric is Android, this class is the device around the app.
// Every sound has a length, the media store answers scans, and the activity the app opens is started and ended.
class Host extends ExternalResource {

	/**
	 * Every MediaPlayer reports this length in ms, so a sound completes 2000 ms of app time after
	 * it starts.
	 */
	static final int SOUND_MILLIS = 2000;
	/**
	 * Unit of app time: warte runs whole steps, so warte(120) runs 3 steps, 150 ms.
	 */
	static final int STEP = 50;

	ActivityController<Startscreen> start;
	ActivityController<KBframeworkActivity> reader;
	final List<Intent> opened = new ArrayList<Intent>();
	/**
	 * Every player created while this host lives, in creation order.
	 */
	final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	Host() {
		// A frame comes each time app time passes a step, or the start screen's endless animations would never let the main thread idle
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(STEP));
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MILLIS, 0));
		// As on the device, a player called in the wrong state goes into its error state and stays silent, a released one throws
		// (from the app's next step on: Robolectric's MediaPlayer.create sets the player up through such calls)
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			players.add(player);
			new Handler(Looper.getMainLooper()).post(() -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		});
		Robolectric.setupContentProvider(MediaProvider.class, "media");
	}

	// The window is laid out on the first frame, then it gets the focus
	Host launch() throws InterruptedException {
		start = Robolectric.buildActivity(Startscreen.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		start.windowFocusChanged(true);
		warte(100);
		return this;
	}

	// Only a test's own call makes the book full: pages after the first need it
	static void vollversion() {
		Context app = RuntimeEnvironment.getApplication();
		// This file name is the one the default shared preferences use, the ones the tests read
		// through PreferenceManager.
		app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit().putBoolean("full", true).commit();
	}

	// Opens page N through the start screen's scene choice and waits until its figures move
	<T extends Fragment> T seite(int n) throws Exception {
		click("start_szenenauswahl");
		click("szenenwahl" + n);
		warte(1300);
		@SuppressWarnings("unchecked") T scene = (T) scene();
		return scene;
	}

	// The story text the reader shows in its drawer
	String text() {
		return ((TextView) reader.get().findViewById(R.id.text)).getText().toString();
	}

	static int gespielt(SoundManager sounds, int rawId) {
		return shadowOf(sounds.mSoundPool).getResourcePlaybacks(rawId).size();
	}

	Activity top() {
		// The reader while it is open, else the start screen; needs launch first.
		return reader != null ? reader.get() : start.get();
	}

	Fragment scene() {
		// Null while no reader is open.
		return reader == null ? null : reader.get().scene;
	}

	// Runs what is due on the main thread, then starts the activity the app asked for or returns from the finished one
	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next;
		// Only the reader is really started, after the start screen is paused and stopped as on
		// the device. Other intents are only recorded in opened, for the tests and for screen().
		while ((next = shadowOf(top()).getNextStartedActivity()) != null) {
			if (next.getComponent() != null && next.getComponent().getClassName().equals(KBframeworkActivity.class.getName())) {
				start.pause().stop();
				reader = Robolectric.buildActivity(KBframeworkActivity.class, next).setup();
				// Idles so that the new reader's posted work runs before the next started intent
				// is read.
				shadowOf(Looper.getMainLooper()).idle();
			} else {
				opened.add(next);
			}
		}
		// A finishing reader is destroyed and the start screen restarted, as when the book is
		// left.
		if (reader != null && reader.get().isFinishing()) {
			reader.pause().stop().destroy();
			reader = null;
			start.restart().resume();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	// App time passes: the app's timers run on real threads, its handlers, animations and sounds on the main looper's clock
	void warte(long millis) throws InterruptedException {
		// Sleeping as well as moving the clock lets the real timer threads keep pace with app
		// time. Idling after each step starts any activity asked for within the wait.
		for (long t = 0; t < millis; t += STEP) {
			Thread.sleep(STEP);
			shadowOf(Looper.getMainLooper()).idleFor(STEP, TimeUnit.MILLISECONDS);
			idle();
		}
	}

	// Lets app time pass until the condition holds, at most MILLIS; answers whether it holds
	boolean warteBis(BooleanSupplier bedingung, long millis) throws InterruptedException {
		// The condition is checked before each step, so one that already holds costs no time.
		for (long t = 0; t < millis && !bedingung.getAsBoolean(); t += STEP) {
			warte(STEP);
		}
		return bedingung.getAsBoolean();
	}

	static Bitmap bild(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	// Lets app time pass until the view shows that picture, at most MILLIS
	boolean zeigt(ImageView view, Bitmap bild, long millis) throws InterruptedException {
		// Compared by identity: the very same Bitmap object, not equal pixels.
		return warteBis(() -> bild(view) == bild, millis);
	}

	// The shown dialogs; those of an ended activity are gone with its windows, as on the device
	List<Dialog> dialogs() {
		List<Dialog> shown = new ArrayList<Dialog>();
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			Context c = d.getContext();
			while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
			if (d.isShowing() && !(c instanceof Activity && ((Activity) c).isDestroyed())) shown.add(d);
		}
		return shown;
	}

	// The view in the field of that name of the shown scene or activity, else the view with that id in a dialog or the activity
	View view(String name) throws Exception {
		for (Object owner : new Object[] {scene(), top()}) {
			// Superclasses are searched too; scene fields come before activity fields. A field
			// that is null or not a View is passed over.
			for (Class<?> c = owner == null ? null : owner.getClass(); c != null; c = c.getSuperclass()) {
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					if (f.get(owner) instanceof View) return (View) f.get(owner);
				} catch (NoSuchFieldException e) {
					// look further
				}
			}
		}
		int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
		if (id == 0) id = top().getResources().getIdentifier(name, "id", "android");
		List<Dialog> shown = dialogs();
		// Newest dialog first, so the topmost one answers.
		for (int i = shown.size() - 1; i >= 0; i--) {
			View v = shown.get(i).findViewById(id);
			if (v != null) return v;
		}
		return top().findViewById(id);
	}

	void click(String name) throws Exception {
		View v = view(name);
		// A drawer's handle is toggled on the drawer itself rather than clicked; toggle switches
		// at once, without animating.
		if (v.getParent() instanceof SlidingDrawer) {
			((SlidingDrawer) v.getParent()).toggle();
		} else {
			v.performClick();
		}
		// Every action is followed by 100 ms of app time, so its handlers run.
		warte(100);
	}

	// A fling across the page: to the left turns forward, to the right back
	void swipe(boolean left) throws InterruptedException {
		long t = SystemClock.uptimeMillis();
		// From x 300 to 20 at y 200, or back: 280 pixels in 20 ms.
		float from = left ? 300 : 20, to = left ? 20 : 300;
		Activity a = top();
		a.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 200, 0));
		a.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, 200, 0));
		a.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 200, 0));
		warte(100);
	}

	void menu(String name) throws InterruptedException {
		// Menu items always go to the reader, so it must be open; the item id is looked up by name
		// among the app's ids.
		shadowOf(reader.get()).clickMenuItem(top().getResources().getIdentifier(name, "id", top().getPackageName()));
		warte(100);
	}

	void choose(int item) throws InterruptedException {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		warte(100);
	}

	void back() throws InterruptedException {
		top().onBackPressed();
		warte(100);
	}

	// As a test's rule, the host closes the app after each test
	@Override
	protected void after() {
		try {
			close();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	// Ends the activities, so that the scenes' loops stop, once a page turn is done and the timers of the shown scene's first second have run
	void close() throws InterruptedException {
		warteBis(() -> reader == null || reader.get().vorhang.getVisibility() != View.VISIBLE, 3000);
		warte(1300);
		// Ended in lifecycle order, the reader before the start screen.
		if (reader != null) reader.pause().stop().destroy();
		if (start != null) start.pause().stop().destroy();
		reader = null;
		start = null;
	}

	// What the screen shows: the activity and page, its visible pictures, its playing sounds, the texts of the visible views and dialogs, the activities asked for
	String screen() {
		StringBuilder s = new StringBuilder();
		if (reader == null) {
			s.append("[Startscreen]\n");
		} else {
			KBframeworkActivity r = reader.get();
			// For example "[Buch, Seite 1 Teil b] Scene1".
			s.append("[Buch, Seite ").append(r.szene).append(r.teilB ? " Teil b" : "").append(']').append(r.scene == null ? "" : " " + r.scene.getClass().getSimpleName()).append('\n');
		}
		Object owner = reader == null ? top() : scene();
		s.append("  Bilder:");
		StringBuilder ton = new StringBuilder("  Ton:");
		// Only fields declared in the owner's own class, unlike view(). Pictures count only if
		// shown, sounds only in the STARTED state.
		for (Field f : owner == null ? new Field[0] : owner.getClass().getDeclaredFields()) {
			try {
				f.setAccessible(true);
				Object v = f.get(owner);
				if (v instanceof ImageView && ((View) v).isShown()) s.append(' ').append(f.getName());
				if (v instanceof MediaPlayer && shadowOf((MediaPlayer) v).getState() == ShadowMediaPlayer.State.STARTED) ton.append(' ').append(f.getName());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		s.append('\n').append(ton).append('\n');
		texts(top().getWindow().getDecorView(), "  ", s);
		for (Dialog d : dialogs()) {
			s.append("  Dialog:\n");
			texts(d.getWindow().getDecorView(), "    ", s);
		}
		for (Intent i : opened) {
			s.append("  geöffnet: ").append(i.getAction()).append(' ').append(i.getData()).append('\n');
		}
		// Emptied, so each opened intent is reported once.
		opened.clear();
		return s.toString();
	}

	static void texts(View v, String indent, StringBuilder s) {
		// A hidden view is skipped with all its children.
		if (!v.isShown()) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			s.append(indent).append(((TextView) v).getText().toString().replace('\n', ' ')).append('\n');
		}
		// Adapter views list their items by position instead of their child views, so rows off the
		// screen are listed too.
		if (v instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v;
			for (int i = 0; i < list.getCount(); i++) {
				s.append(indent).append(i).append(": ").append(list.getItemAtPosition(i)).append('\n');
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), indent, s);
			}
		}
	}
}
