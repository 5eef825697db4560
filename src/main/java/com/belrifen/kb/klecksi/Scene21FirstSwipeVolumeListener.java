/*
 * Completion listener from Scene21FirstSwipeHandler that sets hintergrund back to full 1.0 volume,
 * undoing the 0.3 ducking, but only while inscene is true and the player exists.
 */
package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

 class Scene21FirstSwipeVolumeListener  implements MediaPlayer.OnCompletionListener
{
	final  Scene21FirstSwipeHandler  owner;
	
	
	Scene21FirstSwipeVolumeListener(Scene21FirstSwipeHandler owner)
	{
		this.owner = owner;
	}


	public void onCompletion(MediaPlayer mediaPlayer)
	{
		if (owner.owner.inscene)
		{
			if (owner.owner.hintergrund == null)
			{
				return;
			} else
			{
				owner.owner.hintergrund.setVolume(1.0F, 1.0F);
				return;
			}
		} else
		{
			return;
		}
	}

}
