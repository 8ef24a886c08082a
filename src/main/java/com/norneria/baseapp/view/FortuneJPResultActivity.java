/*
 * Shows a fortune result passed in by intent extras: "name" for the toolbar title, "data" as a
 * FortuneJPResult, and "type" to choose the panel. For "today" it fills the score, six texts and
 * two images, and for any other type it shows the content text with the birth date read from the
 * AppUtils fortune store, split into year, month and day. The finish text and the toolbar up
 * button both go through finish(), which reports RESULT_OK and plays the closing animations.
 */
package com.norneria.baseapp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.BaseActivity;
import com.norneria.baseapp.server.FortuneJPResult;
import com.tvnewsapp.freeview.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FortuneJPResultActivity extends BaseActivity {
	/** UI */
	private Toolbar toolbar;
	private TextView finishText;

	private LinearLayout todayLinear;
	private LinearLayout otherLinear;
	// today
	private ImageView pointImg, starImg;
	private TextView pointText;
	private TextView txt1Text;
	private TextView txt2Text;
	private TextView txt3Text;
	private TextView txt4Text;
	private TextView txt5Text;
	private TextView txt6Text;
	// other
	private TextView yearText;
	private TextView monthText;
	private TextView dayText;
	private TextView contentText;

	/** DATA */
	private String type;
	/**
	 * Deserialized from the "data" extra in onCreate. All text and images on this screen come from
	 * its getData().
	 */
	private FortuneJPResult result;

	@Override
	public void finish() {
		// Every way of closing, including the finish text and the up button, reports RESULT_OK
		// with an empty intent.
		setResult(Activity.RESULT_OK, new Intent());
		super.finish();
		overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called in onCreate so the start animations replace the default entry transition.
		overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
		setContentView(R.layout.activity_fortunejpresult);

		// ui
		finishText = (TextView) findViewById(R.id.finish_text);
		todayLinear = (LinearLayout) findViewById(R.id.today_linear);
		otherLinear = (LinearLayout) findViewById(R.id.other_linear);
		// today
		pointImg = (ImageView) findViewById(R.id.point_img);
		starImg = (ImageView) findViewById(R.id.star_img);
		pointText = (TextView) findViewById(R.id.point_text);
		txt1Text = (TextView) findViewById(R.id.txt1_text);
		txt2Text = (TextView) findViewById(R.id.txt2_text);
		txt3Text = (TextView) findViewById(R.id.txt3_text);
		txt4Text = (TextView) findViewById(R.id.txt4_text);
		txt5Text = (TextView) findViewById(R.id.txt5_text);
		txt6Text = (TextView) findViewById(R.id.txt6_text);
		// other
		yearText = (TextView) findViewById(R.id.year_text);
		monthText = (TextView) findViewById(R.id.month_text);
		dayText = (TextView) findViewById(R.id.day_text);
		contentText = (TextView) findViewById(R.id.content_text);

		// 툴바 셋팅
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// back 버튼 추가하기
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// 툴바 타이틀 변경하기
		getSupportActionBar().setTitle(getIntent().getExtras().getString("name"));

		// 데이터 가져오기
		result = (FortuneJPResult) getIntent().getExtras().getSerializable("data");
		type = getIntent().getExtras().getString("type");

		// The "type" extra must be present, because equals is called on it. Any value other than
		// "today" takes the else branch.
		if (type.equals("today")) {
			todayLinear.setVisibility(LinearLayout.VISIBLE);
			otherLinear.setVisibility(LinearLayout.GONE);

			pointText.setText(result.getData().getPoint());
			txt1Text.setText(result.getData().getTxt1());
			txt2Text.setText(result.getData().getTxt2());
			txt3Text.setText(result.getData().getTxt3());
			txt4Text.setText(result.getData().getTxt4());
			txt5Text.setText(result.getData().getTxt5());
			txt6Text.setText(result.getData().getTxt6());

			// thumbnail(0.25f) shows a quarter-size load of the same image while the full image
			// arrives.
			Glide.with(FortuneJPResultActivity.this)
					.load(result.getData().getImg()).thumbnail(0.25f).into(starImg);
			Glide.with(FortuneJPResultActivity.this)
					.load(result.getData().getImg2()).thumbnail(0.25f).into(pointImg);
		} else {
			todayLinear.setVisibility(LinearLayout.GONE);
			otherLinear.setVisibility(LinearLayout.VISIBLE);

			contentText.setText(result.getData().getContent());

			SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy年");
			SimpleDateFormat monthFormat = new SimpleDateFormat("MM月");
			SimpleDateFormat dayFormat = new SimpleDateFormat("dd日");
			Calendar calendar = Calendar.getInstance();
			// The date comes from the store, not from the result, so it shows whatever the info
			// form last saved. The month is the 0-based picker value, so a stored "4" prints as
			// 05月.
			calendar.set(Calendar.YEAR, Integer.parseInt(AppUtils.getFortune(this, "year", "1990")));
			calendar.set(Calendar.MONTH, Integer.parseInt(AppUtils.getFortune(this, "month", "1")));
			calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(AppUtils.getFortune(this, "day", "1")));

			yearText.setText(yearFormat.format(calendar.getTime()));
			monthText.setText(monthFormat.format(calendar.getTime()));
			dayText.setText(dayFormat.format(calendar.getTime()));
		}

		finishText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			case android.R.id.home:
			finish();
			return true;
		}
		// Items other than the up button get the default handling.
		return super.onOptionsItemSelected(item);
	}
}
