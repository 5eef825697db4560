/*
 * Tests the painting pages through the Host rule. Strokes are sent as touch events to a page's
 * painting area, and the colour is read back from DrawView's bitmap. Blob taps are checked by
 * paint colour and by which blob is hidden, and photos by the saved file, the media scan and the
 * stored counters. All but the free-version test call Host.vollversion() and jump to a page with
 * seite(). Further tests cover the part-b narration and animations of pages 5, 6 and 10, page 19's
 * cat tail and page 23's cloud colours.
 */
package com.belrifen.kb.klecksi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

// Pages 5, 6 and 10: painting is read back from DrawView's pixels
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MalseitenTest {

	@Rule
	public final Host host = new Host();

	/**
	 * Looks a blob up by suffix: "2" gives szene1_malklecks2, and "4_gesicht_free" gives
	 * szene1_malklecks4_gesicht_free.
	 */
	View blob(String name) throws Exception {
		return host.view("szene1_malklecks" + name);
	}

	// A finger stroke over the picture; answers the colour painted where it began
	int malen() throws Exception {
		return malen("nichtmalenConScroll");
	}

	/**
	 * The touch starts at DrawView's offset plus 100 on each axis, and the colour is read at
	 * bitmap pixel (100,100). The stroke runs 40 pixels right over DOWN, MOVE and UP events 10 ms
	 * apart. The events go to the named area view, not to DrawView.
	 */
	int malen(String malbereich) throws Exception {
		View bereich = host.view(malbereich);
		DrawView drawView = (DrawView) host.view("drawView");
		float x = drawView.offsetX + 100, y = drawView.offsetY + 100;
		long t = SystemClock.uptimeMillis();
		bereich.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		bereich.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 40, y, 0));
		bereich.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 40, y, 0));
		return drawView.bitmap.getPixel(100, 100);
	}

	// The painting of the shown page stands as imageN.jpg in the external "belrifen" folder, counted and scanned
	File gespeichert(int nummer) {
		// nummer is both the file suffix and the expected images counter, so a test must save its
		// photos as 1, 2, … in order.
		File foto = new File(new File(Environment.getExternalStorageDirectory(), "belrifen"), "image" + nummer + ".jpg");
		assertTrue(foto.length() > 0);
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(foto.getAbsolutePath()));
		SharedPreferences einstellungen = PreferenceManager.getDefaultSharedPreferences(host.reader.get());
		assertEquals(nummer, einstellungen.getInt("images", 0));
		assertTrue(einstellungen.getBoolean("screenshot", false));
		return foto;
	}

	/**
	 * The colour the next stroke would paint, read from DrawView's paint rather than from pixels.
	 */
	int farbe() throws Exception {
		return ((DrawView) host.view("drawView")).paint.getColor();
	}

	// The free version reaches the painting pages only by turning pages from page 1
	void blaettereBis(int seite) throws Exception {
		host.launch().click("start_play");
		// Page 1 needs two pageRight clicks, one into part b and one out, so the loop checks szene
		// instead of counting clicks. Each click gets 1100 ms, and the reached page gets 800 ms
		// more.
		while (host.reader.get().szene < seite) {
			host.click("pageRight");
			host.warte(1100);
		}
		host.warte(800);
	}

	@Test
	public void aStrokePaintsInTheColourOfTheTappedBlobWhichHidesWhileTheOthersShow() throws Exception {
		Host.vollversion();
		host.launch();
		// On each page the first stroke, before any tap, paints 132/82/235. Blob 2 selects
		// 255/217/6 and hides itself while blob 1 shows. Blob 4 brings blob 2 back and paints
		// 255/0/0.
		for (int seite : new int[] {5, 6, 10}) {
			host.seite(seite);
			assertEquals(Color.argb(255, 132, 82, 235), malen());
			host.click("szene1_malklecks2");
			assertEquals(Color.argb(255, 255, 217, 6), farbe());
			assertEquals(View.INVISIBLE, blob("2").getVisibility());
			assertEquals(View.VISIBLE, blob("1").getVisibility());
			assertEquals(farbe(), malen());
			host.click("szene1_malklecks4");
			assertEquals(View.INVISIBLE, blob("4").getVisibility());
			assertEquals(View.VISIBLE, blob("2").getVisibility());
			assertEquals(Color.argb(255, 255, 0, 0), malen());
			host.menu("exit");
		}
	}

	@Test
	public void theFreeVersionLocksBlobsFourToSixBehindThePaintingUpgradeDialog() throws Exception {
		blaettereBis(5);
		assertEquals(View.VISIBLE, blob("4_gesicht_free").getVisibility());
		// Blob 3 still selects a colour in the free version. Blob 5 leaves the colour unchanged,
		// stays visible and opens the upgrade dialog. Its download button closes the dialog
		// without switching the reader to FULL.
		host.click("szene1_malklecks3");
		assertEquals(Color.argb(255, 5, 210, 0), farbe());
		int farbe = farbe();
		host.click("szene1_malklecks5");
		assertEquals(farbe, farbe());
		assertEquals(View.VISIBLE, blob("5").getVisibility());
		Dialog upgrade = ShadowDialog.getLatestDialog();
		assertTrue(upgrade.isShowing());
		assertNotNull(upgrade.findViewById(R.id.downloadBtn));
		host.click("downloadBtn");
		assertFalse(upgrade.isShowing());
		assertFalse(host.reader.get().FULL);
	}

	@Test
	public void thePhotoIsSavedCountedAndScannedAndOnlyTheFirstShowsTheScreenshotDialog() throws Exception {
		Host.vollversion();
		host.launch();
		host.seite(5);
		// The first photo brings up a dialog that but_next closes. A later photo adds none, shown
		// by counting the dialogs before and after.
		host.click("foto");
		gespeichert(1);
		Dialog erstesFoto = ShadowDialog.getLatestDialog();
		assertTrue(erstesFoto.isShowing());
		host.click("but_next");
		assertFalse(erstesFoto.isShowing());

		host.menu("exit");
		host.seite(6);
		int dialoge = host.dialogs().size();
		host.click("foto");
		gespeichert(2);
		assertEquals(dialoge, host.dialogs().size());
	}

	@Test
	public void pageFivePartBBringsTheWallThatSpeaks() throws Exception {
		Host.vollversion();
		host.launch();
		Scene5Interface.Scene5 scene = host.seite(5);
		// Part b switches the narration to szene5b and shows the animated wall; tapping the wall
		// plays its line once.
		host.click("pageRight");
		assertEquals(R.raw.szene5b, shadowOf(scene.stimme).getSourceResId());
		assertEquals("Seite 5, Teil b: Die Mauer kommt.", host.text());
		assertEquals(View.VISIBLE, scene.szene2_mauer.getVisibility());
		assertNotNull(scene.szene2_mauer.getAnimation());
		host.click("szene2_mauer");
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene5_1));
	}

	@Test
	public void pageSixPartBFadesThePaintingAndKlecksineTurnsSpinsAndSpeaks() throws Exception {
		Host.vollversion();
		host.launch();
		Scene6Interface.Scene6 scene = host.seite(6);
		host.click("pageRight");
		assertNotNull(scene.drawView.getAnimation());
		assertEquals(R.raw.szene6b, shadowOf(scene.stimme).getSourceResId());
		assertEquals("Seite 6, Teil b: Klecksine verwandelt sich.", host.text());
		assertNotNull(scene.szene3_klecksine2.getAnimation());
		// On page 6, tapping Klecksine spins the whole Klecksine layer and plays textszene6_1.
		host.click("szene3_klecksine1");
		assertTrue(scene.layerklecksine.getAnimation() instanceof RotateAnimation);
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene6_1));
	}

	@Test
	public void pageTenKlecksineSlidesInSpinsAndSpeaks() throws Exception {
		Host.vollversion();
		host.launch();
		Scene10Interface.Scene10 scene = host.seite(10);
		assertNotNull(scene.klecksineConScroll.getAnimation());
		// A non-zero width shows DrawView was laid out on page 10 while Klecksine slides in.
		assertNotEquals(0, scene.drawView.getWidth());
		host.click("szene3_klecksine1");
		assertTrue(scene.layerklecksine.getAnimation() instanceof RotateAnimation);
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene10_1));
	}

	@Test
	public void pagesEighteenAndNineteenPaintUnderTheMaskInTheTappedColourAndPageEighteenSpeaksFirst() throws Exception {
		Host.vollversion();
		host.launch();
		for (int seite : new int[] {18, 19}) {
			host.seite(seite);
			host.click("szene1_malklecks2");
			assertEquals(View.INVISIBLE, blob("2").getVisibility());
			assertEquals(View.VISIBLE, blob("1").getVisibility());
			assertEquals(Color.argb(255, 255, 217, 6), malen());
			host.click("szene1_malklecks1");
			assertEquals(View.VISIBLE, blob("2").getVisibility());
			assertEquals(Color.argb(255, 132, 82, 235), malen());
			// On page 18 the first two blob taps play textszene18_1 and textszene18_2 once each,
			// and a further tap on blob 1 leaves 18_1 at one play.
			if (seite == 18) {
				Scene18Interface.Scene18 scene = (Scene18Interface.Scene18) host.scene();
				assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene18_1));
				assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene18_2));
				host.click("szene1_malklecks1");
				assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene18_1));
			}
			host.menu("exit");
		}
	}

	// The free version reaches these pages only by turning pages: here the start screen lets the test in,
	// and the reader reads the free setting as it does on the way there
	@Test
	public void pagesEighteenAndNineteenOfferSixColoursInTheFullVersionOnlyAndLockedBlobsDoNothing() throws Exception {
		Host.vollversion();
		host.launch();
		for (boolean voll : new boolean[] {false, true}) {
			// Each pass first writes the full flag to the start screen's default preferences. With
			// false, blob 5 keeps the colour and stays visible; with true, it selects 251/191/211
			// and hides.
			PreferenceManager.getDefaultSharedPreferences(host.start.get()).edit().putBoolean("full", voll).commit();
			for (int seite : new int[] {18, 19}) {
				host.seite(seite);
				int farbe = farbe();
				host.click("szene1_malklecks5");
				assertEquals(voll ? Color.argb(255, 251, 191, 211) : farbe, farbe());
				assertEquals(voll ? View.INVISIBLE : View.VISIBLE, blob("5").getVisibility());
				host.menu("exit");
			}
		}
	}

	@Test
	public void pagesEighteenAndNineteenSaveTheirPhotosWhereTheStartScreensPhotoButtonOpensThem() throws Exception {
		Host.vollversion();
		host.launch();
		host.seite(18);
		host.click("foto");
		File foto = gespeichert(1);
		host.menu("exit");
		host.seite(19);
		host.click("foto");
		gespeichert(2);

		// After a fresh launch the start screen shows its photo button. Clicking it opens an
		// intent whose data lies in the photos' folder; the test waits up to 1000 ms for it.
		host.close();
		host.launch();
		assertEquals(View.VISIBLE, host.start.get().foto.getVisibility());
		host.click("foto");
		host.warteBis(() -> !host.opened.isEmpty(), 1000);
		assertEquals(foto.getParent(), new File(host.opened.get(0).getData().getPath()).getParent());
	}

	// The tail turns through its pictures for a moment, then rests five seconds (an earlier page's rest can hold it back as long)
	@Test
	public void pageNineteenCatsTailMoves() throws Exception {
		Host.vollversion();
		host.launch();
		Scene19Interface.Scene19 scene = host.seite(19);
		// ruhe is the bitmap myImages gives for the resting picture. The wait ends once the tail
		// view shows any other bitmap object, or fails after 8000 ms.
		Bitmap ruhe = scene.myImages.getBitmap(R.drawable.szene4_katze_schwanz1);
		assertTrue(host.warteBis(() -> Host.bild(scene.szene4_katze_schwanz) != ruhe, 8000));
	}

	@Test
	public void pageTwentyThreeCloudsChooseTheColourAStrokePaintsAndLeavingThePageSavesThePainting() throws Exception {
		Host.vollversion();
		host.launch();
		Scene23Interface.Scene23 scene = host.seite(23);
		// Tapping a cloud picks the colour for strokes in malBereichConScroll, and textszene23_1
		// plays on the first tap only.
		host.click("szene1_malklecks2");
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene23_1));
		assertEquals(Color.argb(255, 255, 217, 6), malen("malBereichConScroll"));
		host.click("szene1_malklecks3");
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene23_1));
		assertEquals(Color.argb(255, 5, 210, 0), malen("malBereichConScroll"));
		// Turning the page saves the painting as photo 1.
		host.click("pageRight");
		gespeichert(1);
	}
}
