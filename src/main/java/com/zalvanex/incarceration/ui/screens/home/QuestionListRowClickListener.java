/*
 * Opens the tip book for one question. Each click plays the selection sound, releases the player
 * when the sound finishes, and launches TipBookActivity with the question id under the key
 * questionID.
 */
package com.zalvanex.incarceration.ui.screens.home;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.talnetix.incarceration.R;
import com.zalvanex.incarceration.tools.ScreenLauncher;
import com.zalvanex.incarceration.ui.screens.tipbook.TipBookActivity;

public class QuestionListRowClickListener implements View.OnClickListener {

	Activity activity;
	/**
	 * Id taken from Question.getId() when QuestionListAdapter binds the row.
	 */
	String questionID;

	public QuestionListRowClickListener(Activity activity, String questionID){
		this.activity = activity;
		this.questionID = questionID;
	}

	@Override
	public void onClick(View view) {
		MediaPlayer player = MediaPlayer.create(activity, R.raw.bucketselection);
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		player.start();
		
		Bundle params = new Bundle();
		params.putString("questionID", this.questionID);
		ScreenLauncher.launchScreen(activity, TipBookActivity.class, false, params);
	}
}
