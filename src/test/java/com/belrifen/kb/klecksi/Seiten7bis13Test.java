/*
 * Drives pages seven to thirteen under Robolectric. Each test opens its page through host.seite
 * after setUp has run Host.vollversion and host.launch. It then checks the animations set on the
 * scene's views, the captions, and how often taps play a raw sound, as counted by Host.gespielt on
 * the scene's mSoundManager. The shared helper einmalProSekunde holds the pattern for taps that
 * are rate-limited to one per second, and several page tests reuse it with their own view names
 * and sound.
 */
package com.belrifen.kb.klecksi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Seiten7bis13Test {

	@Rule
	public final Host host = new Host();

	@Before
	public void setUp() throws Exception {
		Host.vollversion();
		host.launch();
	}

	// A tap that speaks, then one that the one-second lock swallows, then one after the lock
	void einmalProSekunde(String erster, String zweiter, SoundManager sounds, int rawId) throws Exception {
		// Counting from the current total makes the helper independent of any plays that earlier
		// steps on the page caused; if vorher is 3, the checks expect 4 and then 5.
		int vorher = Host.gespielt(sounds, rawId);
		host.click(erster);
		host.click(zweiter);
		assertEquals(vorher + 1, Host.gespielt(sounds, rawId));
		// 1300 ms is longer than the one-second lock, so the next tap must be heard again.
		host.warte(1300);
		host.click(zweiter);
		assertEquals(vorher + 2, Host.gespielt(sounds, rawId));
	}

	@Test
	public void pageSevenFigureFadesInAndTheFigureOrBackgroundSpeakAtMostOnceASecond() throws Exception {
		Scene7Interface.Scene7 scene = host.seite(7);
		assertTrue(scene.szene10_figur1.getAnimation() instanceof AlphaAnimation);
		assertEquals("Seite 7: Eine Figur taucht auf.", host.text());
		einmalProSekunde("szene10_figur1", "bg", scene.mSoundManager, R.raw.textszene7_1);
	}

	@Test
	public void pageEightKlecksineTurnsBlinksSlidesAwayAndWobblesWithHerLine() throws Exception {
		Scene8Interface.Scene8 scene = host.seite(8);
		assertNotNull(scene.klecksineConScroll.getAnimation());
		assertNotNull(scene.szene3_klecksine2.getAnimation());
		assertTrue(host.zeigt(scene.szene3_klecks_augen, scene.myImages.getBitmap(R.drawable.kleckse_klecks_augen2), 8000));
		einmalProSekunde("szene3_klecksine1", "bg", scene.mSoundManager, R.raw.textszene8_1);
		// The figure tap in einmalProSekunde also sets the whole Klecksine layer spinning.
		assertTrue(scene.layerklecksine.getAnimation() instanceof RotateAnimation);
	}

	@Test
	public void pageNineScrollsUpwardStepByStepWhileKlecksineRidesUp() throws Exception {
		Scene9Interface.Scene9 scene = host.seite(9);
		assertNotNull(scene.klecksineConScroll.getAnimation());
		// The scroll position is read at the start, after 1500 ms and after 2000 ms, and each
		// reading must be smaller than the one before, which means the view moves upward.
		int unten = scene.bg.getScrollY();
		host.warte(1500);
		int schritt = scene.bg.getScrollY();
		assertTrue(schritt < unten);
		host.warte(500);
		assertTrue(scene.bg.getScrollY() < schritt);
		// After 2000 ms in total four scroll steps have run; if scene.scrolled were 10 and the
		// start 400, the expected value is 360.
		assertEquals(unten - 4 * scene.scrolled, scene.bg.getScrollY());
		host.click("pageRight");
		// Leaving the page must clear scene.scroller, so no further scroll steps run against the
		// view.
		assertNull(scene.scroller);
	}

	@Test
	public void pageElevenBlobsSwapTheirPicturesWithTheirSounds() throws Exception {
		Scene11Interface.Scene11 scene = host.seite(11);
		ImageView[][] blobs = {
			{scene.szene7_rot_mitte1, scene.szene7_rot_mitte2}, {scene.szene7_rot_links1, scene.szene7_rot_links2},
			{scene.szene7_rot_rechts1, scene.szene7_rot_rechts2}, {scene.szene7_gelb1, scene.szene7_gelb2},
			{scene.szene7_braun1, scene.szene7_braun2}, {scene.szene7_gruen1, scene.szene7_gruen2},
			{scene.szene7_blau_oben1, scene.szene7_blau_oben2}};
		// Each blob picks among four lines, so only the total over all four is tracked; every
		// first tap of a pair must raise that total.
		int[] sounds = {R.raw.textszene11_1, R.raw.textszene11_2, R.raw.textszene11_3, R.raw.textszene11_4};
		int vorher = 0;
		for (ImageView[] blob : blobs) {
			blob[0].performClick();
			assertEquals(View.INVISIBLE, blob[0].getVisibility());
			assertEquals(View.VISIBLE, blob[1].getVisibility());
			int jetzt = 0;
			for (int sound : sounds) jetzt += Host.gespielt(scene.mSoundManager, sound);
			assertTrue(jetzt > vorher);
			vorher = jetzt;
			blob[1].performClick();
			assertEquals(View.VISIBLE, blob[0].getVisibility());
		}
	}

	@Test
	public void pageTwelveSpeaksInPartAThenItsBlobsMoveAndTheBackgroundCyclesThreeLines() throws Exception {
		host.click("start_sprecherklick");
		Scene12Interface.Scene12 scene = host.seite(12);
		assertEquals(R.raw.szene12a, shadowOf(scene.stimme).getSourceResId());
		assertEquals("Seite 12: Wer ruft da?", host.text());
		// In part a a background tap speaks its own line exactly once.
		host.click("bg");
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene12a_1));

		// pageRight switches page twelve to part b, whose narration, caption and dancing eighth
		// blob are then checked.
		host.click("pageRight");
		assertEquals(R.raw.szene12b, shadowOf(scene.stimme).getSourceResId());
		assertEquals("Seite 12, Teil b: Acht Kleckse tanzen.", host.text());
		assertNotNull(scene.klecks8ConScroll.getAnimation());
		assertNotNull(scene.szene12_klecks8.getAnimation());
		// The background cycles through three lines, so the fourth tap wraps to the first line;
		// that is why zeilen repeats textszene12b_1 and why its expected count at i == 3 is 2. The
		// 1300 ms wait before each tap gets past the one-second lock.
		int[] zeilen = {R.raw.textszene12b_1, R.raw.textszene12b_2, R.raw.textszene12b_3, R.raw.textszene12b_1};
		for (int i = 0; i < zeilen.length; i++) {
			host.warte(1300);
			host.click("bg");
			assertEquals(i == 3 ? 2 : 1, Host.gespielt(scene.mSoundManager, zeilen[i]));
		}
	}

	@Test
	public void pageThirteenHeartBeatsAndSpeaksAtMostOnceASecond() throws Exception {
		Scene13Interface.Scene13 scene = host.seite(13);
		assertTrue(scene.herzConScroll.getAnimation() instanceof ScaleAnimation);
		// The heart is both the first and the second tap, so the one-second lock applies to
		// repeated taps on the heart itself.
		einmalProSekunde("szene12_herz", "szene12_herz", scene.mSoundManager, R.raw.heart_beat);
	}
}
