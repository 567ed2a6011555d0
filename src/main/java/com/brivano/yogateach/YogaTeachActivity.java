/*
 * Launcher screen: the first button opens the picture lessons, and the other three open the GIF
 * lessons with a Select extra.
 */
package com.brivano.yogateach;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivano.base.BaseActivity;

public class YogaTeachActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(YogaTeachActivity.this, YogaPicLessonsActivity.class));
			}
		});
		int[] gifButtons = {R.id.btn2, R.id.btn3, R.id.btn4};
		for (int i = 0; i < gifButtons.length; i++) {
			// One final copy per iteration for the listener; btn2 sends 1, btn3 sends 2 and btn4
			// sends 3.
			final int select = i + 1;
			findViewById(gifButtons[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(YogaTeachActivity.this, YogaGifLessonsActivity.class);
					intent.putExtra("Select", select);
					startActivity(intent);
				}
			});
		}
	}
}
