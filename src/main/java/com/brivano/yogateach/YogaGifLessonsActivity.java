/*
 * Steps through an animated yoga lesson. The lesson index x comes from the "Select" extra, and y
 * is the current step. Each step shows one GIF from imglist[x] with the matching title and content
 * strings. onCreate builds a GifView half the screen wide and shows step 0. The previous and next
 * buttons move y within the row's bounds, then call setGifImg and refresh the texts. setGifImg
 * needs gif and both buttons set up first, because it resizes the GIF and hides the buttons.
 */
package com.brivano.yogateach;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivano.base.BaseActivity;
import com.brivano.gifview.GifView;
import com.brivano.util.FontConversion;

public class YogaGifLessonsActivity  extends BaseActivity {
	private ImageView iyj_bg;
	private GifView gif;
	private LinearLayout gif_layout;
	private TextView view;
	private Button btn_pre,btn_next;
	/**
	 * Rows are lessons and columns are steps, so row lengths set the step limits. The title and
	 * content arrays for a lesson need at least as many entries as its row.
	 */
	private int[] []imglist ={{R.drawable.nsjsts_01,R.drawable.nsjsts_02,R.drawable.nsjsts_03},
			{R.drawable.sxss_01,R.drawable.sxss_02,R.drawable.sxss_03,R.drawable.sxss_04},
			{R.drawable.sbbs_01,R.drawable.sbbs_02,R.drawable.sbbs_03,R.drawable.sbbs_04,R.drawable.sbbs_05,R.drawable.sbbs_06,R.drawable.sbbs_07,R.drawable.sbbs_08},
			{R.drawable.nsjsts_01,R.drawable.nsjsts_02,R.drawable.nsjsts_03,R.drawable.nsjsts_04,R.drawable.nsjsts_05,R.drawable.nsjsts_06,R.drawable.nsjsts_07,R.drawable.nsjsts_08,R.drawable.nsjsts_09,R.drawable.nsjsts_10,R.drawable.nsjsts_11,R.drawable.nsjsts_12,},
	};
	private int x,y;
	private int screenHeight,screenWidth;
	private TextView con;
	private TextView title_name;
	private String [] title;
	private String [] content;
	private String value;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.giflessons);
		 // Requires the launching intent to carry extras; the "Select" int picks the row of
		 // imglist.
		 x=this.getIntent().getExtras().getInt("Select");
		 screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		 value=getString(R.string.value_s);
		 
		 iyj_bg=this.findViewById(R.id.iyj_bg);
		 iyj_bg.setVisibility(View.GONE);
		 con=this.findViewById(R.id.con);
		 title_name=this.findViewById(R.id.title_name);
		 view=this.findViewById(R.id.view);
		 
		 btn_pre =this.findViewById(R.id.btn_pre);
		 btn_next=this.findViewById(R.id.btn_next);
		 gif_layout=this.findViewById(R.id.gif_layout);
		 LinearLayout linearLayout2=this.findViewById(R.id.linearLayout2);
		 linearLayout2.getBackground().setAlpha(50);

		 y=0;
		 LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					screenWidth/2, screenWidth/2);
			p.gravity=Gravity.CLIP_HORIZONTAL;
		 gif = new GifView(this);
		 gif_layout.addView(gif, p);
		 gif.setGifImageType(GifView.GifImageType.SYNC_DECODER);
		 setGifImg(x,y);

		 // Title and content arrays are loaded here only for x of 1, 2 or 3.
		 if(x==1){
			 title=getResources().getStringArray(R.array.title_02);
			 content=getResources().getStringArray(R.array.con_02);
		 }else if(x==2){
			 title=getResources().getStringArray(R.array.title_03);
			 content=getResources().getStringArray(R.array.con_03);
		 }else if(x==3){
			 title=getResources().getStringArray(R.array.title_04);
			 content=getResources().getStringArray(R.array.con_04);
		 }
		 
		 if(value.endsWith("1")){
			 title_name.setText(new FontConversion().simpleToCompl(title[0]));
			 con.setText(new FontConversion().simpleToCompl(content[0]));
		 }else{
			 title_name.setText(title[0]);
			 con.setText(content[0]);	 
		 }
		 
		 btn_pre.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// y stays at 0 on the first step, so a press there just redraws step 0.
				if(y>0){
					y=y-1;
				}
				setGifImg(x,y);
				if(value.endsWith("1")){
					 title_name.setText(new FontConversion().simpleToCompl(title[y]));
					 con.setText(new FontConversion().simpleToCompl(content[y]));
				 }else{
					 title_name.setText(title[y]);
					 con.setText(content[y]);	 
				 }
				
			}
			 
		 });
		 btn_next.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				// y is clamped to the last index of the current lesson row.
				if(y<imglist[x].length-1){
					y=y+1;
				}
				setGifImg(x,y);
				if(value.endsWith("1")){
					 title_name.setText(new FontConversion().simpleToCompl(title[y]));
					 con.setText(new FontConversion().simpleToCompl(content[y]));
				 }else{
					 title_name.setText(title[y]);
					 con.setText(content[y]);	 
				 }
			}
			 
		 });
	}
	 /**
	  * Decodes the drawable only to read its aspect ratio. The text spacer and the GIF then get
	  * width screenWidth/2 and a proportional height. For example, screenWidth 720 and a 300x200
	  * image give 360*200/300 = 240.
	  */
	 public void setGifImg(int x,int y){
		 Bitmap bmp = BitmapFactory.decodeResource(getResources(),
					imglist[x][y]);
		 view.setHeight(screenWidth/2*bmp.getHeight()/bmp.getWidth());
		 
		 // The previous button is hidden on the first step and the next button on the last, so
		 // neither end can be stepped past.
		 if(y==0){
			 btn_pre.setVisibility(View.GONE);
		 }else{
			 btn_pre.setVisibility(View.VISIBLE);
		 }
		 if(y==imglist[x].length-1){
			 btn_next.setVisibility(View.GONE);
		 }else{
			 btn_next.setVisibility(View.VISIBLE); 
		 }
		if (gif.gifDecoder != null) {// 先deinit再init
			gif.gifDecoder.free();
		}
		gif.setShowDimension(screenWidth/2,
				screenWidth/2*bmp.getHeight()/bmp.getWidth());
		 // The measuring bitmap is no longer needed once both sizes are set, so it is recycled
		 // before the GIF is loaded.
		 bmp.recycle();
		gif.setGifImage(imglist[x][y]);
	 }
}
