/*
 * Tears down scene 10's running state when it receives any message. It deactivates myImages,
 * recycles its bitmaps, stops all sounds and frees the drawing view. It also clears the animations
 * on the background, the text views, the six cloud containers, all eight blob views and the figure
 * containers.
 */
package com.belrifen.kb.klecksi;

import android.os.Handler;
import android.os.Message;

class Scene10AniStopHandler
  extends Handler
{
  final Scene10Interface.Scene10 scene10;

  Scene10AniStopHandler(Scene10Interface.Scene10 scene10)
  {
    this.scene10 = scene10;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    this.scene10.myImages.setActive(false);
    this.scene10.bg.clearAnimation();
    this.scene10.textalarm.clearAnimation();
    this.scene10.textalarm.clearAnimation();
    this.scene10.textbutton.clearAnimation();
    this.scene10.myImages.recycleBitmaps();
    this.scene10.mSoundManager.stopAllSounds();
    // A failure while recycling the drawing view is swallowed, so the animation clearing below
    // still runs.
    try
    {
      this.scene10.drawView.recycle();
    }
    catch (Exception e) {}
    // Clearing drops the fill-after state. The relay listeners themselves stop on inscene, which
    // this handler does not change.
    this.scene10.malklecks1ConScroll.clearAnimation();
    this.scene10.malklecks2ConScroll.clearAnimation();
    this.scene10.malklecks3ConScroll.clearAnimation();
    this.scene10.malklecks4ConScroll.clearAnimation();
    this.scene10.malklecks5ConScroll.clearAnimation();
    this.scene10.malklecks6ConScroll.clearAnimation();
    this.scene10.szene3_klecksine0.clearAnimation();
    this.scene10.szene3_klecksine1.clearAnimation();
    this.scene10.szene3_klecksine2.clearAnimation();
    this.scene10.szene3_klecksine3.clearAnimation();
    this.scene10.szene3_klecksine4.clearAnimation();
    this.scene10.szene3_klecksine5.clearAnimation();
    this.scene10.szene3_klecksine6.clearAnimation();
    this.scene10.szene3_klecksine7.clearAnimation();
    this.scene10.klecksineConScroll.clearAnimation();
    this.scene10.layerklecksine.clearAnimation();
  }
}
