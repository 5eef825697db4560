/*
 * Shows a dialog with a caller-supplied title and content view, whose download button closes it
 * and opens a store page with further apps. The amazon flag picks between an Amazon Appstore page
 * and a Play Store search. Each call to app_launched builds a new Dialog around the same view.
 */
package com.belrifen.kb.klecksi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

// Zeigt beim Start die weiteren Bücher von Belrifen
public class BelrifenDialog {

	String headerText;
	View dialogView;
	boolean amazon;

	public BelrifenDialog(String headerText, View dialogView, boolean amazon) {
		this.headerText = headerText;
		this.dialogView = dialogView;
		this.amazon = amazon;
	}

	public void app_launched(final Context c) {
		final Dialog dialog = new Dialog(c);
		dialog.setTitle(headerText);
		dialog.setContentView(dialogView);
		// dialogView must contain a view with id downloadBtn, or findViewById returns null and
		// this call throws.
		dialogView.findViewById(R.id.downloadBtn).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The dialog is cancelled first so it is not left open behind the store page.
				dialog.cancel();
				if (amazon) {
					c.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.belrifen.kb.fredi&showAll=1")));
				} else {
					c.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/search?q=belrifen&c=apps")));
				}
			}
		});
		dialog.show();
	}
}
