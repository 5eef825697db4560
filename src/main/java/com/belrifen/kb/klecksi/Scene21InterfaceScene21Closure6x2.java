package com.belrifen.kb.klecksi;

import android.media.MediaPlayer;

 class Scene21InterfaceScene21Closure6x2  implements MediaPlayer.OnCompletionListener
{
	final  Scene21InterfaceScene21Closure6  owner;
	
	
	Scene21InterfaceScene21Closure6x2(Scene21InterfaceScene21Closure6 owner)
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
