/*
 * Counts app launches in shared preferences and, once the count reaches LAUNCHES_UNTIL_PROMPT,
 * shows a dialog asking for a Play Store rating. The constructor takes the dialog's title, message
 * and three button labels, and app_launched is meant to run once per start. Rating or declining
 * sets a flag that stops all later counting and prompting. Choosing later resets the count, so the
 * prompt returns after five more launches.
 */
package com.belrifen.kb.klecksi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

// Bittet nach einigen Starts um eine Bewertung im Play Store
public class AppRater {

	static final int LAUNCHES_UNTIL_PROMPT = 5;

	String header, text, btnRate, btnLater, btnNo;

	public AppRater(String header, String text, String btnRate, String btnLater, String btnNo) {
		this.header = header;
		this.text = text;
		this.btnRate = btnRate;
		this.btnLater = btnLater;
		this.btnNo = btnNo;
	}

	public void app_launched(final Context c) {
		SharedPreferences prefs = c.getSharedPreferences("apprater", 0);
		// Once the flag is set, this returns before counting, so the stored count stays frozen.
		if (prefs.getBoolean("dontshowagain", false)) return;

		// All three button listeners share this editor, and each commits its own change.
		final SharedPreferences.Editor editor = prefs.edit();
		// The count is stored before the prompt check, so a stored 4 becomes 5 here and the dialog
		// shows.
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launchCount);
		editor.commit();

		// Because the check is >= rather than ==, closing the dialog without a button leaves the
		// count at 5 or more, so the dialog shows again on every later launch.
		if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
			new AlertDialog.Builder(c)
				.setTitle(header)
				.setMessage(text)
				.setPositiveButton(btnRate, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						editor.putBoolean("dontshowagain", true).commit();
						// Opens this app's store listing through a market URI built from the
						// package name.
						c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + c.getPackageName())));
					}
				})
				.setNeutralButton(btnLater, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						editor.putLong("launch_count", 0).commit();
					}
				})
				.setNegativeButton(btnNo, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						editor.putBoolean("dontshowagain", true).commit();
					}
				})
				.show();
		}
	}
}
