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
		boolean inScene = owner.owner.inscene;
		if (inScene)
		{
			MediaPlayer background = owner.owner.hintergrund;
			if (background == null)
			{
				return;
			} else
			{
				MediaPlayer player = owner.owner.hintergrund;
				player.setVolume(1.0F, 1.0F);
				return;
			}
		} else
		{
			return;
		}
	}

}
