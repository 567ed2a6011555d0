/*
 * Shows the static picture lessons. It sets the title_01 heading, hides the iyj_bg image view, and
 * fills the list through PicLessonsAdapter. The adapter supplies one picture-and-text row for each
 * lesson step.
 */
package com.brivano.yogateach;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivano.adapter.PicLessonsAdapter;
import com.brivano.base.BaseActivity;

public class YogaPicLessonsActivity  extends BaseActivity {
	private ListView list;
	private int screenHeight,screenWidth;
	private TextView title_name;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.piclessons);
		this.getIntent().getExtras();
		 screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		 ImageView iyj_bg=this.findViewById(R.id.iyj_bg);
		 iyj_bg.setVisibility(View.GONE);
		 title_name=this.findViewById(R.id.title_name);
		 title_name.setText(R.string.title_01);
		 list=this.findViewById(R.id.list);
		 list.setAdapter(new PicLessonsAdapter(this));
	}
}
