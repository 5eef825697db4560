/*
 * Drives pages two to four of the book under Robolectric and checks each page's animations,
 * narration source, caption text and tap sounds. Before every test, setUp calls Host.vollversion
 * and then host.launch. Each test then opens its page with host.seite and reads the returned
 * scene's fields directly. Sound counts come from Host.gespielt on the scene's mSoundManager, and
 * time passes only through host.warte, so timed effects are checked right after a matching wait.
 */
package com.belrifen.kb.klecksi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Seiten2bis4Test {

	@Rule
	public final Host host = new Host();

	@Before
	public void setUp() throws Exception {
		// Called before host.launch, so the setting is already in place when the app starts, for
		// every test in the class.
		Host.vollversion();
		host.launch();
	}

	@Test
	public void pageTwoKlecksiFliesInBlinksSpinsAndFliesOutInPartB() throws Exception {
		Scene2Interface.Scene2 scene = host.seite(2);
		assertNotNull(scene.klecksineConScroll.getAnimation());
		assertNotNull(scene.szene1_klecksine2.getAnimation());
		assertEquals(R.raw.szene2a, shadowOf(scene.stimme).getSourceResId());
		assertEquals("Seite 2: Klecksi fliegt herbei.", host.text());
		// The eye view is expected to switch to the second eye bitmap, with 8000 passed to
		// host.zeigt as the time bound for that blink.
		assertTrue(host.zeigt(scene.szene1_klecksine_augen, scene.myImages.getBitmap(R.drawable.szene1_klecksi_augen2), 8000));

		host.click("szene1_klecksine0");
		assertTrue(scene.klecksineConScroll.getAnimation() instanceof RotateAnimation);
		// The spoken line may be counted more than once, so only its presence is checked, while
		// the whoosh must sound exactly once per tap.
		assertTrue(Host.gespielt(scene.mSoundManager, R.raw.textszene2_1) > 0);
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.whoosh1));

		// On page two the first pageRight stays on the page and switches to part b, with its own
		// narration and caption; after 1100 ms Klecksi has flown out and her container is
		// invisible.
		host.click("pageRight");
		assertEquals(R.raw.szene2b, shadowOf(scene.stimme).getSourceResId());
		assertEquals("Seite 2, Teil b: Klecksi fliegt weiter.", host.text());
		host.warte(1100);
		assertEquals(View.INVISIBLE, scene.klecksineConScroll.getVisibility());

		// Only the second pageRight leaves for page three. Two pageLeft taps then bring the reader
		// back to page one, and each page turn gets 1100 ms before the next tap or check.
		host.click("pageRight");
		host.warte(1100);
		assertTrue(host.scene() instanceof Scene3Interface.Scene3);
		host.click("pageLeft");
		host.warte(1100);
		host.click("pageLeft");
		host.warte(1100);
		assertTrue(host.scene() instanceof Scene1Interface.Scene1);
	}

	@Test
	public void pageThreeBlobsSwapTheirPicturesRedYellowAndBrownSpeakAndAutoplayTurnsThePage() throws Exception {
		// Autoplay is switched on at the start screen before the page opens; that setting is what
		// later turns the page without a tap.
		host.click("start_autoplayklick");
		Scene3Interface.Scene3 scene = host.seite(3);
		assertEquals(R.raw.szene3a, shadowOf(scene.stimme).getSourceResId());
		assertEquals("Seite 3: Die bunten Kleckse.", host.text());
		ImageView[][] blobs = {
			{scene.szene7_rot_mitte1, scene.szene7_rot_mitte2}, {scene.szene7_rot_links1, scene.szene7_rot_links2},
			{scene.szene7_rot_rechts1, scene.szene7_rot_rechts2}, {scene.szene7_gelb1, scene.szene7_gelb2},
			{scene.szene7_braun1, scene.szene7_braun2}, {scene.szene7_gruen1, scene.szene7_gruen2},
			{scene.szene7_blau_oben1, scene.szene7_blau_oben2}};
		// Each blob is a pair of views. Tapping the first hides it and shows the second, and
		// tapping the second shows the first again, so every blob ends as it began.
		for (ImageView[] blob : blobs) {
			blob[0].performClick();
			assertEquals(View.INVISIBLE, blob[0].getVisibility());
			assertEquals(View.VISIBLE, blob[1].getVisibility());
			blob[1].performClick();
			assertEquals(View.VISIBLE, blob[0].getVisibility());
		}
		// the three red blobs, yellow and brown speak at each tap, green and blue are silent
		assertEquals(10, Host.gespielt(scene.mSoundManager, R.raw.textszene3_1) + Host.gespielt(scene.mSoundManager, R.raw.textszene3_2) + Host.gespielt(scene.mSoundManager, R.raw.textszene3_3));

		// With autoplay on, waiting Host.SOUND_MILLIS plus the 1100 ms page turn is enough for
		// page four to replace page three.
		host.warte(Host.SOUND_MILLIS + 1100);
		assertTrue(host.scene() instanceof Scene4Interface.Scene4);
	}

	@Test
	public void pageFourBlobSpinsShimmersAndSpeaksTheBackgroundAtMostOnceASecond() throws Exception {
		Scene4Interface.Scene4 scene = host.seite(4);
		assertTrue(scene.klecksineConScroll.getAnimation() instanceof RotateAnimation);
		assertNotNull(scene.szene3_klecksine2.getAnimation());
		assertEquals(R.raw.szene4a, shadowOf(scene.stimme).getSourceResId());
		assertEquals("Seite 4: Der glitzernde Klecks.", host.text());

		host.click("szene3_klecksine1");
		assertTrue(scene.layerklecksine.getAnimation() instanceof RotateAnimation);
		// The first tap on the figure plays the line once. Of the two immediate bg taps only one
		// adds a play, giving 2. After a 1300 ms wait a further bg tap plays again, giving 3.
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene4_1));
		host.click("bg");
		host.click("bg");
		assertEquals(2, Host.gespielt(scene.mSoundManager, R.raw.textszene4_1));
		host.warte(1300);
		host.click("bg");
		assertEquals(3, Host.gespielt(scene.mSoundManager, R.raw.textszene4_1));
	}
}
