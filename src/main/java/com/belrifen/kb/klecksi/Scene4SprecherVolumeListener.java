/*
 * When the MediaPlayer it is registered on finishes, sets the scene's background player back to
 * full volume, reaching the scene through its Scene4SprecherHandler parent, but only while the
 * scene is active and has a background player.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

class Scene4SprecherVolumeListener
  implements MediaPlayer.OnCompletionListener
{
  final Scene4SprecherHandler parent;

  Scene4SprecherVolumeListener(Scene4SprecherHandler parent)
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
