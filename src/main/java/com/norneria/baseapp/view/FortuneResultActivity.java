/*
 * Shows a FortuneResult whose panels depend on the "type" extra. For "sasang" it hides the info
 * and ten sections and fills four tab texts, and for every other type it fills the info section
 * with the name, yang, um and a two-line hanja. Independent checks then turn on further panels:
 * today for "day", total for "day" or "week", a month list for "month", and separate panels for
 * "tojong" and "forever". Closing by either route reports RESULT_OK through finish().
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norneria.baseapp.BaseActivity;
import com.norneria.baseapp.adapter.GridSpacingDecoration;
import com.norneria.baseapp.adapter.MonthAdapter;
import com.norneria.baseapp.server.FortuneResult;
import com.tvnewsapp.freeview.R;

public class FortuneResultActivity extends BaseActivity {
	/** UI */
	private Toolbar toolbar;
	private TextView finishText;
	// info
	private LinearLayout infoLinear;
	private TextView nameText;
	private TextView yangText;
	private TextView umText;
	private TextView hanjaText;
	private TextView hanjaageText;
	private TextView hanjamsgText;

	// ten
	private LinearLayout tenLinear;
	// today
	private LinearLayout todayLinear;
	private TextView todayText;
	private TextView pointText;
	private ImageView pointImg;
	// total
	private LinearLayout totalLinear;
	private TextView totalText;
	// month
	private LinearLayout monthtotalLinear;
	private LinearLayout monthLinear;
	private TextView monthtotalText;
	private NestedScrollView scrollView;
	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	// tojoung
	private LinearLayout tojongLinear;
	private TextView tojongText;
	// sasang
	private LinearLayout sasangLinear;
	private TextView choText;
	private TextView jongText;
	private TextView malText;
	private TextView tab1Text;
	private TextView tab2Text;
	private TextView tab3Text;
	private TextView tab4Text;

	/** forever */
	private LinearLayout foreverLinear;

	/** DATA */
	private String type;
	/**
	 * Read from the "data" extra. Which of its getters are called depends on type, so a result
	 * only needs the fields its type reads.
	 */
	private FortuneResult result;

	@Override
	public void finish() {
		// Both the finish text and the up button end here, so the caller always gets RESULT_OK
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
		setContentView(R.layout.activity_fortuneresult);

		tab1Text = (TextView) findViewById(R.id.tab1_text);
		tab2Text = (TextView) findViewById(R.id.tab2_text);
		tab3Text = (TextView) findViewById(R.id.tab3_text);
		tab4Text = (TextView) findViewById(R.id.tab4_text);

		sasangLinear = (LinearLayout) findViewById(R.id.sasang_linear);
		choText = (TextView) findViewById(R.id.cho_text);
		jongText = (TextView) findViewById(R.id.jong_text);
		malText = (TextView) findViewById(R.id.mal_text);

		foreverLinear = (LinearLayout) findViewById(R.id.forever_linear);

		monthLinear = (LinearLayout) findViewById(R.id.month_linear);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		scrollView = (NestedScrollView) findViewById(R.id.scrollView);

		// ui
		infoLinear = (LinearLayout) findViewById(R.id.info_linear);
		tenLinear = (LinearLayout) findViewById(R.id.ten_linear);
		nameText = (TextView) findViewById(R.id.name_text);
		yangText = (TextView) findViewById(R.id.yang_text);
		umText = (TextView) findViewById(R.id.um_text);
		hanjaText = (TextView) findViewById(R.id.hanja_text);
		hanjaageText = (TextView) findViewById(R.id.hanjaage_text);
		hanjamsgText = (TextView) findViewById(R.id.hanjamsg_text);
		finishText = (TextView) findViewById(R.id.finish_text);
		todayLinear = (LinearLayout) findViewById(R.id.today_linear);
		todayText = (TextView) findViewById(R.id.today_text);
		pointText = (TextView) findViewById(R.id.point_text);
		pointImg = (ImageView) findViewById(R.id.point_img);
		totalText = (TextView) findViewById(R.id.total_text);
		monthtotalLinear = (LinearLayout) findViewById(R.id.monthtotal_linear);
		totalLinear = (LinearLayout) findViewById(R.id.total_linear);
		monthtotalText = (TextView) findViewById(R.id.monthtotal_text);
		tojongLinear = (LinearLayout) findViewById(R.id.tojong_linear);
		tojongText = (TextView) findViewById(R.id.tojong_text);

		// 툴바 셋팅
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// back 버튼 추가하기
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// 툴바 타이틀 변경하기
		getSupportActionBar().setTitle(getIntent().getExtras().getString("name"));

		// 데이터 가져오기
		result = (FortuneResult) getIntent().getExtras().getSerializable("data");
		type = getIntent().getExtras().getString("type");

		// Only "sasang" skips the info block. Every other type reads getInfo() and getHanja(), so
		// a result of those types must carry both.
		if (type.equals("sasang")) {
			infoLinear.setVisibility(LinearLayout.GONE);
			tenLinear.setVisibility(LinearLayout.GONE);
			sasangLinear.setVisibility(LinearLayout.VISIBLE);
			tab1Text.setText(result.getData().getTab1());
			tab2Text.setText(result.getData().getTab2());
			tab3Text.setText(result.getData().getTab3());
			tab4Text.setText(result.getData().getTab4());
		} else {
			nameText.setText(result.getInfo().getNm());
			yangText.setText(result.getInfo().getYang());
			umText.setText(result.getInfo().getUm());

			// Splits the hanja string into two lines of two characters each, so "ABCD" becomes
			// "AB\nCD". The string needs at least four characters, or substring throws.
			hanjaText.setText(
					result.getData().getHanja().substring(0, 2) +
							"\n" +
							result.getData().getHanja().substring(2, 4));
			hanjaageText.setText(result.getData().getHanjaage());
			hanjamsgText.setText(result.getData().getHanjamsg());
		}

		// The checks from here down are separate ifs, not else-ifs. So "day" turns on both this
		// panel and the total panel below.
		if (type.equals("day")) {
			todayLinear.setVisibility(LinearLayout.VISIBLE);

			pointText.setText(result.getData().getPoint());
			todayText.setText(result.getData().getMsg());

			Glide.with(FortuneResultActivity.this)
					.load(result.getData().getPimg()).thumbnail(0.25f).into(pointImg);
		}

		// "week" shows only the total panel, while "day" shows it together with the today panel.
		if (type.equals("day") || type.equals("week")) {
			totalLinear.setVisibility(LinearLayout.VISIBLE);
			totalText.setText(result.getData().getTotal());
		}

		if (type.equals("month")) {
			monthtotalLinear.setVisibility(LinearLayout.VISIBLE);
			monthLinear.setVisibility(LinearLayout.VISIBLE);
			monthtotalText.setText(result.getData().getMsg());

			// The list sits inside a NestedScrollView. Its own nested scrolling is turned off so
			// the outer view scrolls the whole page.
			recyclerView.setHasFixedSize(true);
			recyclerView.setNestedScrollingEnabled(false);

			layoutManager = new LinearLayoutManager(this);
			recyclerView.setLayoutManager(layoutManager);

			// Added only in the month branch, and onCreate runs once per instance, so the
			// decoration is attached once.
			recyclerView.addItemDecoration(new GridSpacingDecoration(1, 10, false));
			// The rows come from getData().getMonth() and are shown one per line by the vertical
			// LinearLayoutManager set above.
			MonthAdapter ada = new MonthAdapter(this,
					result.getData().getMonth());
			recyclerView.setAdapter(ada);
		}

		// "tojong" shows its own panel holding getMsg(). "month" also reads getMsg(), but for its
		// own heading.
		if (type.equals("tojong")) {
			tojongLinear.setVisibility(LinearLayout.VISIBLE);
			tojongText.setText(result.getData().getMsg());
		}

		// Makes the forever panel visible and fills the cho, jong and mal texts from the result.
		if (type.equals("forever")) {
			foreverLinear.setVisibility(LinearLayout.VISIBLE);

			choText.setText(result.getData().getCho());
			jongText.setText(result.getData().getJong());
			malText.setText(result.getData().getMal());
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
