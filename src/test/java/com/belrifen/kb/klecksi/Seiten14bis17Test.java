/*
 * Tests pages 14 to 17 in the full version; setUp enables it and launches, and each test jumps to
 * its page. Taps are checked by how often the sound manager played a line, and animations by their
 * type on a view. Each part b is checked by its narration clip, text and moving camera picture.
 */
package com.belrifen.kb.klecksi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Seiten14bis17Test {

	@Rule
	public final Host host = new Host();

	@Before
	public void setUp() throws Exception {
		Host.vollversion();
		host.launch();
	}

	// Taps NAME after the one-second lock of the taps before it
	void tippe(String name) throws Exception {
		host.warte(1300);
		host.click(name);
	}

	@Test
	public void pageFourteenBalloonTurnsFliesAwayOnceAndPartBMovesTheCamera() throws Exception {
		Scene14Interface.Scene14 scene = host.seite(14);
		assertTrue(scene.szene14_ballon.getAnimation() instanceof RotateAnimation);
		// The first tap on figur6 plays textszene14_1 and replaces the balloon's turning with
		// another animation. A tap 1300 ms later does not replay the line.
		host.click("szene14_figur6");
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene14_1));
		assertTrue(scene.szene14_ballon.getAnimation() != null && !(scene.szene14_ballon.getAnimation() instanceof RotateAnimation));
		tippe("szene14_figur6");
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene14_1));
		tippe("szene14_noten");
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene14_2));
		tippe("szene14_figur3");
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene14_3));

		host.click("pageRight");
		assertEquals(R.raw.szene14b, shadowOf(scene.stimme).getSourceResId());
		assertEquals("Seite 14, Teil b: Die Kamera fährt weiter.", host.text());
		assertNotNull(scene.gesamtBild.getAnimation());
	}

	@Test
	public void pageFifteenKlecksineFloatsBouncesAndThePeopleAlternateTheirLinesOfEachPart() throws Exception {
		Scene15Interface.Scene15 scene = host.seite(15);
		assertNotNull(scene.klecksineConScroll.getAnimation());
		assertNotNull(scene.szene1_klecksine2.getAnimation());
		// Tapping Klecksine spins her holder and plays textszene15a_3. Two taps on the people play
		// textszene15a_1 and 15a_2 once each.
		host.click("szene1_klecksine0");
		assertTrue(scene.klecksineConScroll.getAnimation() instanceof RotateAnimation);
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene15a_3));
		tippe("szene15_leute");
		tippe("szene15_leute");
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene15a_1));
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene15a_2));

		host.click("pageRight");
		assertEquals(R.raw.szene15b, shadowOf(scene.stimme).getSourceResId());
		assertEquals("Seite 15, Teil b: Die Leute staunen.", host.text());
		// Part b has its own people lines and Klecksine line; 15a_3 stays at one play, so part a's
		// line is not reused.
		tippe("szene15_leute");
		tippe("szene15_leute");
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene15b_1));
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene15b_2));
		tippe("szene1_klecksine0");
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene15b_3));
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene15a_3));
	}

	@Test
	public void pageSixteenKlecksineBouncesTheFigureSpeaksLockedForTwoSecondsAndPartBMovesTheCamera() throws Exception {
		Scene16Interface.Scene16 scene = host.seite(16);
		host.click("szene1_klecksine0");
		assertTrue(scene.klecksineConScroll.getAnimation() instanceof RotateAnimation);
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene16_1));
		// The taps on figur1 come 1300 ms apart. The second falls inside the two-second lock and
		// is ignored, while the third, 2600 ms after the first, plays textszene16_2 a second time.
		tippe("szene15_figur1");
		tippe("szene15_figur1");
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene16_2));
		tippe("szene15_figur1");
		assertEquals(2, Host.gespielt(scene.mSoundManager, R.raw.textszene16_2));

		host.click("pageRight");
		assertEquals(R.raw.szene16b, shadowOf(scene.stimme).getSourceResId());
		assertEquals("Seite 16, Teil b: Die Kamera fährt weiter.", host.text());
		assertNotNull(scene.gesamtBild.getAnimation());
	}

	@Test
	public void pageSeventeenKlecksineTurnsAndGrowsThenExplodesAndBothSpeak() throws Exception {
		Scene17Interface.Scene17 scene = host.seite(17);
		assertTrue(scene.layerklecksine.getAnimation() instanceof RotateAnimation);
		assertTrue(scene.klecksineConScroll.getAnimation() instanceof ScaleAnimation);
		host.click("szene1_klecksine0");
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene17_1));
		// 1300 ms after the tap the explosion is animating and Klecksine is hidden; tapping the
		// explosion plays her line again.
		host.warte(1300);
		assertNotNull(scene.szene17_explo.getAnimation());
		assertEquals(View.INVISIBLE, scene.szene1_klecksine0.getVisibility());
		host.click("szene17_explo");
		assertEquals(2, Host.gespielt(scene.mSoundManager, R.raw.textszene17_1));
	}
}
