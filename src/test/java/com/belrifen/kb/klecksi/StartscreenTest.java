/*
 * Exercises the start screen under Robolectric: its title and credits, the demo, other-products,
 * upgrade and rating dialogs, the sound, narrator and autoplay switches, the language flags, scene
 * choice, purchases and the photo button. The host rule launches and closes activities and records
 * each opened intent in host.opened. The tests also read and write the default shared preferences
 * through einstellungen to set up or check saved state. Tests that involve a purchase call
 * noteGooglePlay after start() and before the tap that buys, so the request ends up in
 * askedGooglePlay.
 */
package com.belrifen.kb.klecksi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.animation.RotateAnimation;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartscreenTest {

	@Rule
	public final Host host = new Host();
	/**
	 * Product ids in the order the replaced billing processor was asked to buy them, read back as
	 * askedGooglePlay.get(0).
	 */
	final List<String> askedGooglePlay = new ArrayList<String>();

	/**
	 * Launches only when host.start is null, so repeated calls in one test return the running
	 * start screen rather than starting another.
	 */
	Startscreen start() throws Exception {
		if (host.start == null) host.launch();
		return host.start.get();
	}

	SharedPreferences einstellungen() {
		Context app = RuntimeEnvironment.getApplication();
		// Package name plus "_preferences" in private mode is the file Android's default shared
		// preferences use, so this reads the same settings the app stores.
		return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
	}

	// Google Play itself answers (under Robolectric: nothing is bought); the test only notes what was asked
	void noteGooglePlay(final Startscreen s) {
		// Replaces the screen's bp after launch. The subclass records the product id and then
		// defers to the library's purchase, so nothing is faked beyond the recording.
		s.bp = new BillingProcessor(s, "YOUR_LICENSE_KEY", s) {
			@Override
			public boolean purchase(Activity activity, String productId) {
				askedGooglePlay.add(productId);
				return super.purchase(activity, productId);
			}
		};
	}

	@Test
	public void opensWithTitleKlecksineMusicGreetingAndTheDemoDialogFirst() throws Exception {
		Startscreen s = start();
		assertEquals("Klecksi, der kleine Farbklecks", s.titelText.getText().toString());
		assertEquals("Ein Bilderbuch von Belrifen", s.beteiligteText.getText().toString());
		assertNotNull(s.klecksineConScroll.getAnimation());
		assertNotNull(s.szene1_klecksine2.getAnimation());
		assertTrue(s.hintergrundmusik.isPlaying());
		assertTrue(s.stimme.isPlaying());
		// On a first launch the latest dialog is the demo dialog, and but_next dismisses it.
		Dialog demo = ShadowDialog.getLatestDialog();
		assertTrue(demo.isShowing());
		host.click("but_next");
		assertFalse(demo.isShowing());
	}

	@Test
	public void laterStartsShowTheOtherProductsWhoseButtonOpensTheStore() throws Exception {
		start();
		// Closing and launching again makes this a later start, and a later start shows the
		// other-products dialog instead of the demo.
		host.close();
		host.launch();
		Dialog others = ShadowDialog.getLatestDialog();
		assertTrue(others.isShowing());
		assertEquals("Weitere Bücher von Belrifen", shadowOf(others).getTitle());
		host.click("downloadBtn");
		assertFalse(others.isShowing());
		assertEquals(Uri.parse("https://play.google.com/store/search?q=belrifen&c=apps"), host.opened.get(0).getData());
	}

	@Test
	public void narratorOffTurnsAutoplayOffAutoplayOnTurnsNarratorOnAndTheSettingsReachTheReader() throws Exception {
		Startscreen s = start();
		host.click("but_next");
		host.click("start_autoplayklick");
		// Switching autoplay on also switches the narrator on. Switching the narrator off then
		// turns both off and shows both "false" markers.
		assertTrue(s.autoplay && s.sprecher);
		host.click("start_sprecherklick");
		assertFalse(s.autoplay || s.sprecher);
		assertEquals(View.VISIBLE, s.start_sprecherfalse.getVisibility());
		assertEquals(View.VISIBLE, s.start_autoplayfalse.getVisibility());
		// Sound starts on, so two taps bring the music back and a third leaves it off; an odd
		// number of taps means off.
		host.click("start_soundklick");
		host.click("start_soundklick");
		assertTrue(s.hintergrundmusik.isPlaying());
		host.click("start_soundklick");
		assertFalse(s.sound);
		assertFalse(s.hintergrundmusik.isPlaying());
		host.click("start_play");
		KBframeworkActivity reader = host.reader.get();
		// All three switches reach the reader as off, and page one's own sprecherOn follows them.
		assertFalse(reader.soundOn || reader.sprecherOn || reader.autoPlay);
		assertFalse(((Scene1Interface.Scene1) reader.scene).sprecherOn);
	}

	@Test
	public void theFlagsDialogChangesTitleCreditsAndFlag() throws Exception {
		Startscreen s = start();
		host.click("start_fahne");
		// The flag dialog lists four languages; in this list index 3 gives ES and index 0 gives
		// EN, and each choice rewrites the title and credits.
		assertEquals(4, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
		host.choose(3);
		assertEquals("ES", s.fahnenText.getText().toString());
		assertEquals("Klecksi, la pequeña mancha de color", s.titelText.getText().toString());
		assertEquals("Un libro ilustrado de Belrifen", s.beteiligteText.getText().toString());
		host.click("start_fahne");
		host.choose(0);
		assertEquals("EN", s.fahnenText.getText().toString());
		assertEquals("Klecksi, the little paint blob", s.titelText.getText().toString());
	}

	@Test
	public void sceneChoiceOpensPageOneInTheReader() throws Exception {
		start();
		host.click("but_next");
		host.click("start_szenenauswahl");
		host.click("szenenwahl1");
		assertEquals(1, host.reader.get().szene);
		assertTrue(host.scene() instanceof Scene1Interface.Scene1);
	}

	@Test
	public void aLaterPageInTheFreeVersionOffersTheUpgradeThatAsksGooglePlay() throws Exception {
		Startscreen s = start();
		noteGooglePlay(s);
		host.click("but_next");
		host.click("start_szenenauswahl");
		host.click("szenenwahl5");
		// In this version choosing page five opens no reader, only the upgrade dialog.
		assertNull(host.reader);
		Dialog upgrade = ShadowDialog.getLatestDialog();
		assertTrue(upgrade.isShowing());
		host.click("tableText");
		assertFalse(upgrade.isShowing());
		// Tapping the upgrade text asks for klecksi_full. Under Robolectric nothing is bought, so
		// neither FULL nor the saved "full" flag change.
		assertEquals("klecksi_full", askedGooglePlay.get(0));
		assertFalse(s.FULL);
		assertFalse(einstellungen().getBoolean("full", false));
	}

	@Test
	public void theCartAsksGooglePlayAndOnlyAReportedPurchaseMakesTheBookFull() throws Exception {
		Startscreen s = start();
		noteGooglePlay(s);
		host.click("but_next");
		host.click("wagerl");
		assertEquals("klecksi_full", askedGooglePlay.get(0));
		assertFalse(s.FULL);
		// Only this purchase report, which the test sends itself, sets FULL, stores "full" and
		// hides the cart and its icon.
		s.onProductPurchased("klecksi_full", null);
		assertTrue(s.FULL);
		assertTrue(einstellungen().getBoolean("full", false));
		assertEquals(View.INVISIBLE, s.wagerl.getVisibility());
		assertEquals(View.INVISIBLE, s.icon.getVisibility());
	}

	@Test
	public void theShopButtonOpensTheMakersStorePage() throws Exception {
		start();
		host.click("start_einkauf");
		Intent shop = host.opened.get(0);
		assertEquals(Intent.ACTION_VIEW, shop.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/search?q=belrifen&c=apps"), shop.getData());
	}

	@Test
	public void tappingKlecksiSpinsHerAndPlaysHerLine() throws Exception {
		Startscreen s = start();
		host.click("szene1_klecksine0");
		assertTrue(s.klecksineConScroll.getAnimation() instanceof RotateAnimation);
		SoundManager sounds = ReflectionHelpers.getField(s, "mSoundManager");
		assertTrue(shadowOf(sounds.mSoundPool).wasResourcePlayed(R.raw.textszene2_1));
	}

	@Test
	public void thePhotoButtonOpensTheNewestPhotoThroughAMediaScan() throws Exception {
		// The photo is placed in the belrifen folder on external storage, and the "screenshot"
		// flag is saved before launch, so the start screen already shows the photo button.
		File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/belrifen/");
		folder.mkdirs();
		File photo = new File(folder, "image1.jpg");
		photo.createNewFile();
		einstellungen().edit().putBoolean("screenshot", true).commit();
		Startscreen s = start();
		assertEquals(View.VISIBLE, s.foto.getVisibility());
		host.click("foto");
		// The view intent is awaited through host.warteBis with a bound of 1000. MediaProvider
		// answers a scan with a file Uri of the scanned path, so the opened path equals the
		// photo's own path.
		host.warteBis(() -> !host.opened.isEmpty(), 1000);
		assertEquals(Intent.ACTION_VIEW, host.opened.get(0).getAction());
		assertEquals(photo.getAbsolutePath(), host.opened.get(0).getData().getPath());
	}

	@Test
	public void theFullVersionAsksForARatingAfterEnoughLaunches() throws Exception {
		// With "full" true and "first" false stored, the only alert dialog checked for is the
		// rating prompt.
		einstellungen().edit().putBoolean("full", true).putBoolean("first", false).commit();
		// Launches 1 through LAUNCHES_UNTIL_PROMPT minus 1 show no alert, and the next launch
		// prompts; if the constant were 5, launches one to four stay silent and the fifth asks.
		for (int launch = 1; launch < AppRater.LAUNCHES_UNTIL_PROMPT; launch++) {
			start();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			host.close();
		}
		start();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Gefällt dir Klecksi?", shadowOf(rate).getTitle());
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The 100 ms wait gives the button's action time before host.opened is read.
		host.warte(100);
		assertEquals(Uri.parse("market://details?id=com.belrifen.kb.klecksi"), host.opened.get(0).getData());
	}

	@Test
	public void laterAsksAgainAfterAsManyLaunchesAndNoStopsAsking() throws Exception {
		Activity a = start();
		AppRater rater = new AppRater("Kopf", "Text", "Bewerten", "Später", "Nein");
		for (int launch = 0; launch < AppRater.LAUNCHES_UNTIL_PROMPT; launch++) rater.app_launched(a);
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		// "Later" (neutral) resets the count. LAUNCHES_UNTIL_PROMPT minus 1 further launches leave
		// the same dialog as latest, and one more brings a new one.
		first.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		host.warte(100);
		for (int launch = 1; launch < AppRater.LAUNCHES_UNTIL_PROMPT; launch++) rater.app_launched(a);
		assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
		rater.app_launched(a);
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(first, second);
		// "No" (negative) stops the prompts: even twice LAUNCHES_UNTIL_PROMPT further launches
		// leave the second dialog as the latest.
		second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		host.warte(100);
		for (int launch = 0; launch < 2 * AppRater.LAUNCHES_UNTIL_PROMPT; launch++) rater.app_launched(a);
		assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
	}
}
