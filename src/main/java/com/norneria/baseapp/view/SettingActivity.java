/*
 * Settings screen that reads and writes app preferences through AppUtils and shows them as
 * checkboxes and time labels. The push and screen toggles each flip a stored boolean, and
 * refreshChecks then redraws both boxes from storage. The "방해시간" toggle also shows or hides the
 * start and end time rows through refreshSleepState. Start and end times are stored as separate
 * hour and minute values, default to 22:00 and 08:00, and are displayed through formatTime.
 * Finishing always returns RESULT_OK to the caller.
 */
package com.norneria.baseapp.view;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import vendor.consent.sdk.ConsentSDK;

import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.BaseActivity;
import com.tvnewsapp.freeview.R;

public class SettingActivity extends BaseActivity{

   private Toolbar toolbar;
   private CheckBox pushCheck,  playCheck, sleepCheck;
   private TextView startText, endText;
   private LinearLayout timeLinear, playLinear, startLinear, endLinear, agreeLinear, apiLinear;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Whatever path calls finish, the caller receives RESULT_OK with an empty intent.
        Intent returnIntent=new Intent();
        setResult(RESULT_OK,returnIntent);
        super.finish();
        // Plays the closing transition that pairs with the start_enter and start_exit animations
        // in onCreate.
        overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
        setContentView(R.layout.activity_setting);

        playLinear = findViewById(R.id.play_linear);
        sleepCheck = findViewById(R.id.sleep_img);
        timeLinear = findViewById(R.id.time_linear);
        startLinear = findViewById(R.id.start_linear);
        endLinear = findViewById(R.id.end_linear);
        pushCheck = findViewById(R.id.push_btn);
        startText = findViewById(R.id.start_text);
        endText = findViewById(R.id.end_text);
        playCheck = findViewById(R.id.play_btn);
        agreeLinear = findViewById(R.id.agree_linear);
        apiLinear = findViewById(R.id.api_linear);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.setting_txt));
        // The play row is shown only when the "screen" string setting equals exactly "true".
        if(AppUtils.getStringSetting(this, "screen").equals("true")){
            playLinear.setVisibility(View.VISIBLE);
        } else {
            playLinear.setVisibility(View.GONE);
        }
        pushCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads with a default of true, so the first tap on a never-set push value stores
                // false.
                AppUtils.putBooleanSetting(getApplicationContext(), "푸시", !AppUtils.getBooleanSetting(getApplicationContext(), "푸시", true));
                refreshChecks();
            }
        });
        playCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads with a default of false, so the first tap stores true.
                AppUtils.putBooleanSetting(getApplicationContext(), "화면", !AppUtils.getBooleanSetting(getApplicationContext(), "화면", false));
                refreshChecks();
            }
        });
        sleepCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the flipped value and sets the box directly; refreshSleepState then shows
                // or hides the time rows to match.
                boolean enabled = !AppUtils.getBooleanSetting(getApplicationContext(), "방해시간", false);
                AppUtils.putBooleanSetting(getApplicationContext(), "방해시간", enabled);
                sleepCheck.setChecked(enabled);
                refreshSleepState();
            }
        });
        startLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at the stored start time, or 22:00 if none is stored; the final
                // false selects the 12-hour picker mode.
                TimePickerDialog timePickerDialog = new TimePickerDialog(SettingActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // Saves the hour and minute, then reads them back, so the label shows the
                        // persisted values.
                        AppUtils.putTimerValue(SettingActivity.this, "시작시", hourOfDay);
                        AppUtils.putTimerValue(SettingActivity.this, "시작분", minute);
                        startText.setText(formatTime(AppUtils.getTimerValue(getApplicationContext(), "시작시", 22), AppUtils.getTimerValue(getApplicationContext(), "시작분", 0)));
                    }
                }, AppUtils.getTimerValue(getApplicationContext(), "시작시", 22), AppUtils.getTimerValue(getApplicationContext(), "시작분", 0), false);
                timePickerDialog.show();
            }
        });

        apiLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the terms page in an external viewer; any exception, such as no app to
                    // handle the URL, is ignored.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/t/terms"));
                    startActivity(browserIntent);
                }catch (Exception ex){
                }
            }
        });

        endLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(SettingActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        // End time works like start time, with a default of 08:00.
                        AppUtils.putTimerValue(SettingActivity.this, "종료시", hourOfDay);
                        AppUtils.putTimerValue(SettingActivity.this, "종료분", minute);
                        endText.setText(formatTime(AppUtils.getTimerValue(getApplicationContext(), "종료시", 8), AppUtils.getTimerValue(getApplicationContext(), "종료분", 0)));
                    }
                },  AppUtils.getTimerValue(getApplicationContext(), "종료시", 8), AppUtils.getTimerValue(getApplicationContext(), "종료분", 0), false);
                timePickerDialog.show();
            }
        });

        // With the defaults, the labels read "PM 10:00" and "AM 08:00".
        startText.setText(formatTime(AppUtils.getTimerValue(getApplicationContext(), "시작시", 22), AppUtils.getTimerValue(getApplicationContext(), "시작분", 0)));
        endText.setText(formatTime(AppUtils.getTimerValue(getApplicationContext(), "종료시", 8), AppUtils.getTimerValue(getApplicationContext(), "종료분", 0)));

        // The consent row and its click handler exist only while ConsentSDK reports that consent
        // is required.
        if(ConsentSDK.isConsentRequired(this) == true){
            agreeLinear.setVisibility(View.VISIBLE);

            agreeLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for consent again; the result callback ignores both the answer and the
                    // status number.
                    consentSDK.requestConsent(new ConsentSDK.ConsentCallback() {
                        @Override
                        public void onResult(boolean userAllow, int statusno) {

                        }
                    });
                }
            });
        }else{
            agreeLinear.setVisibility(View.GONE);
        }
        // Syncs all checkboxes and the time-row visibility with the stored values when the screen
        // opens.
        refreshSleepState();
        refreshChecks();
    }


    /**
     * Formats a 24-hour time as "AM|PM hh:mm". Examples: 13,5 gives time 1, so "PM 01:05"; 12,30
     * gives time 0, so "PM 12:30"; 0,0 gives "AM 12:00".
     */
    private String formatTime(int hour, int minute) {
        String min = "";
        // Pads minutes below 10 with a leading zero, so 5 becomes "05".
        if (minute < 10) {
            min = "0"+minute;
        } else {
            min = ""+minute;
        }
        String hour_s = "";
        String ampm = "";
        int time = hour - 12;
        if (time > 0) {
            ampm = "PM";
            if (time < 10) {
                hour_s = "0"+time;
            } else {
                hour_s = ""+time;
            }
        } else if (time == 0) {
            ampm = "PM";
            hour_s = "12";
        } else {
            ampm = "AM";
            // Hour 0 is midnight and is shown as 12 AM, not 00.
            if (hour == 0) {
                hour_s = "12";
            } else if (hour < 10) {
                hour_s = "0"+hour;
            } else {
                hour_s = ""+hour;
            }
        }
        return ampm + " " + hour_s + ":" + min;
    }

    private void refreshChecks() {
        // Uses the same defaults as the click listeners (push true, screen false), so the boxes
        // match what a first tap would flip.
        pushCheck.setChecked(AppUtils.getBooleanSetting(getApplicationContext(), "푸시", true));
        playCheck.setChecked(AppUtils.getBooleanSetting(getApplicationContext(), "화면", false));
    }

    /**
     * Drives both the checkbox and the time-row visibility from the single stored flag.
     */
    private void refreshSleepState() {
        if (AppUtils.getBooleanSetting(getApplicationContext(), "방해시간", false)) {
            sleepCheck.setChecked(true);
            timeLinear.setVisibility(View.VISIBLE);
        } else {
            sleepCheck.setChecked(false);
            timeLinear.setVisibility(View.GONE);
        }
    }
}
