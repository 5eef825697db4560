package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene4InterfaceScene4Closure3x1
  implements MediaPlayer.OnCompletionListener
{
  final Scene4InterfaceScene4Closure3 parent;

  Scene4InterfaceScene4Closure3x1(Scene4InterfaceScene4Closure3 parent)
  {
    this.parent = parent;
  }
  
  @Override
  public void onCompletion(MediaPlayer mp)
  {
    if ((this.parent.scene.inscene) && (this.parent.scene.hintergrund != null)) {
      this.parent.scene.hintergrund.setVolume(1.0F, 1.0F);
    }
  }
}
