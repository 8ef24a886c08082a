/*
 * Collects a surname, given name, sex, birth date and birth time for a "today" fortune, and saves
 * each value through AppUtils.putFortune as soon as it is chosen, so the form comes back filled on
 * the next visit. The pickers write to that store first and then read it back to refresh their
 * labels. The result button saves the names, builds a Retrofit call from the stored values, and on
 * a response body opens FortuneJPResultActivity with the whole result as a Serializable extra,
 * then closes this form. FortuneJPResultActivity reads the same year, month and day keys from the
 * store.
 */
package com.norneria.baseapp.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.BaseActivity;
import com.norneria.baseapp.server.FortuneJPResult;
import com.norneria.baseapp.server.NetWorkApi;
import com.tvnewsapp.freeview.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FortuneJPInfoActivity extends BaseActivity {
    // ui
    private AppCompatButton resultButton;
    private AppCompatEditText firstNameEdit, nameEdit;
    private CheckBox sexMaleCheck, sexFemaleCheck;
    private LinearLayout birthLinear, timeLinear;

    private TextView birthText,timeText;
    // text
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年 MM月 dd日");
    /**
     * Starts at the current moment, and only year, month and day are overwritten from the store,
     * so the time fields keep the creation time, which dateFormat does not print.
     */
    private Calendar birthCalendar = Calendar.getInstance();
    private Calendar calendar = Calendar.getInstance();

    // Restores the saved name and sex selection
    private void fillSavedValues() {
        // Only empty fields are filled from the store, so names typed but not yet saved stay when
        // this runs again.
        if (firstNameEdit.length() == 0) firstNameEdit.setText(AppUtils.getFortune(this, "firstname", ""));
        if (nameEdit.length() == 0) nameEdit.setText(AppUtils.getFortune(this, "name", ""));

        // Any stored value other than "M" selects female, and with nothing stored the default is
        // male. Both boxes are set every time, so the two plain CheckBoxes behave as one choice.
        if (AppUtils.getFortune(this, "sex", "M").equals("M")) {
            sexMaleCheck.setChecked(true);
            sexFemaleCheck.setChecked(false);
        } else {
            sexMaleCheck.setChecked(false);
            sexFemaleCheck.setChecked(true);
        }
    }

    /**
     * Turns a 24-hour time into "AM|PM hh:mm". Examples: (0, 5) gives "AM 12:05", (12, 30) gives
     * "PM 12:30", (15, 7) gives "PM 03:07". Midnight shows as AM 12.
     */
    private String formatTime(int hourOfDay, int minute) {
        String minuteText = "";
        String hourText = "";
        String ampm = "";
        String time;

        if (minute < 10) {
            minuteText = "0" + minute;
        } else {
            minuteText = "" + minute;
        }

        // A positive pmHour means 13 to 23, zero means noon, and a negative value means 0 to 11,
        // which takes the AM branch.
        int pmHour = hourOfDay - 12;
        if (pmHour > 0) {
            ampm = "PM";

            if (pmHour < 10) {
                hourText = "0" + pmHour;
            } else {
                hourText = "" + pmHour;
            }
        } else if (pmHour == 0) {
            ampm = "PM";
            hourText = "12";
        } else {
            ampm = "AM";
            if (hourOfDay == 0) {
                hourText = "12";
            } else if (hourOfDay < 10) {
                hourText = "0" + hourOfDay;
            } else {
                hourText = "" + hourOfDay;
            }
        }

        time = ampm + " " + hourText + ":" + minuteText;

        return time;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the fade animations replace the default exit transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fortunejpinfo);

        resultButton = (AppCompatButton) findViewById(R.id.result_btn);
        firstNameEdit = (AppCompatEditText) findViewById(R.id.firstname_edit);
        nameEdit = (AppCompatEditText) findViewById(R.id.name_edit);
        timeLinear = (LinearLayout) findViewById(R.id.time_linear);
        birthLinear = (LinearLayout) findViewById(R.id.birth_linear);
        sexMaleCheck = (CheckBox) findViewById(R.id.sex_check1);
        sexFemaleCheck = (CheckBox) findViewById(R.id.sex_check2);
        birthText = (TextView) findViewById(R.id.birth_text);
        timeText = (TextView) findViewById(R.id.time_text);

        sexMaleCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap stores the choice and then reruns fillSavedValues, which sets both
                // boxes from the store. This unchecks the other box, and it re-checks a box the
                // tap had just unchecked.
                AppUtils.putFortune(FortuneJPInfoActivity.this, "sex", "M");
                fillSavedValues();
            }
        });
        sexFemaleCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.putFortune(FortuneJPInfoActivity.this, "sex", "F");
                fillSavedValues();
            }
        });

        // 생년월일 셋팅
        birthCalendar.set(Calendar.YEAR, Integer.parseInt(AppUtils.getFortune(this, "year", "1990")));
        // The stored month is the 0-based value the date picker returned, which is the same scale
        // Calendar.MONTH uses. For example, a stored "4" prints as 05月.
        birthCalendar.set(Calendar.MONTH, Integer.parseInt(AppUtils.getFortune(this, "month", "1")));
        birthCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(AppUtils.getFortune(this, "day", "1")));
        // 시간 셋팅
        timeText.setText(formatTime(Integer.parseInt(AppUtils.getFortune(getApplicationContext(), "hour", "1")), Integer.parseInt(AppUtils.getFortune(getApplicationContext(), "min", "0"))));
        // Prints, for example, 1990年 05月 01日.
        birthText.setText(dateFormat.format(birthCalendar.getTime()));

        // 생년월일 선택
        birthLinear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stores the picked date and then reads it back from the store to update
                // birthCalendar and the label, so the label always shows what was saved.
                DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        AppUtils.putFortune(FortuneJPInfoActivity.this, "year", year + "");
                        // monthOfYear is 0-based and is stored unchanged, so it can go straight
                        // back into Calendar.MONTH and into the dialog constructor below.
                        AppUtils.putFortune(FortuneJPInfoActivity.this, "month", monthOfYear + "");
                        AppUtils.putFortune(FortuneJPInfoActivity.this, "day", dayOfMonth + "");

                        // 생년월일 셋팅
                        birthCalendar.set(Calendar.YEAR, Integer.parseInt(AppUtils.getFortune(FortuneJPInfoActivity.this, "year", "1990")));
                        birthCalendar.set(Calendar.MONTH, Integer.parseInt(AppUtils.getFortune(FortuneJPInfoActivity.this, "month", "1")));
                        birthCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(AppUtils.getFortune(FortuneJPInfoActivity.this, "day", "1")));
                        birthText.setText(dateFormat.format(birthCalendar.getTime()));
                    }
                };
                // 값 셋팅
                DatePickerDialog dialog = new DatePickerDialog(FortuneJPInfoActivity.this,
                        mDateSetListener,
                        Integer.parseInt(AppUtils.getFortune(FortuneJPInfoActivity.this, "year", "1990")),
                        Integer.parseInt(AppUtils.getFortune(FortuneJPInfoActivity.this, "month", "1")),
                        Integer.parseInt(AppUtils.getFortune(FortuneJPInfoActivity.this, "day", "1")));
                // The dialog opens on the stored date. With nothing stored it opens on 1990, month
                // index 1, day 1.
                dialog.show();
            }
        });

        // 생시 선택
        timeLinear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Like the date listener, it saves the time first and then builds the label from
                // the stored values.
                TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        AppUtils.putFortune(FortuneJPInfoActivity.this, "hour", hourOfDay + "");
                        // hourOfDay runs 0 to 23. A pick of 15:07 is stored as "15" and "7" and
                        // shown as PM 03:07.
                        AppUtils.putFortune(FortuneJPInfoActivity.this, "min", minute + "");

                        timeText.setText(formatTime(Integer.parseInt(AppUtils.getFortune(getApplicationContext(), "hour", "1")), Integer.parseInt(AppUtils.getFortune(getApplicationContext(), "min", "0"))));

                    }
                };
                // 값 셋팅
                TimePickerDialog dialog = new TimePickerDialog(FortuneJPInfoActivity.this,
                        mTimeSetListener,
                        Integer.parseInt(AppUtils.getFortune(getApplicationContext(), "hour", "1")),
                        Integer.parseInt(AppUtils.getFortune(getApplicationContext(), "min", "0")),
                        false);
                // Passing false gives a 12-hour picker, which matches the AM/PM label. It opens on
                // the stored time, or 1:00 AM when nothing is stored.
                dialog.show();
            }
        });

        // 운세 결과창
        resultButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The names are checked before anything is saved, so a blank field stops the
                // request and leaves the stored names as they were.
                if (firstNameEdit.getText().toString().isEmpty() || firstNameEdit.getText().toString() == null) {
                    Toast.makeText(FortuneJPInfoActivity.this, "姓を入力してください。", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (nameEdit.getText().toString().isEmpty() || nameEdit.getText().toString() == null) {
                    Toast.makeText(FortuneJPInfoActivity.this, "名前を入力してください。", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 성
                AppUtils.putFortune(FortuneJPInfoActivity.this, "firstname", firstNameEdit.getText().toString());
                // 이름
                AppUtils.putFortune(FortuneJPInfoActivity.this, "name", nameEdit.getText().toString());

                // 운세 추출
                setRetrofitFortune("https://fortune-api.example/luck/api/");
                // setRetrofitFortune is given the base URL before retrofitfortune is used here to
                // create the NetWorkApi proxy.
                NetWorkApi api = retrofitfortune.create(NetWorkApi.class);
                // Every argument is read back from the store, including the names saved just
                // above. The final "today" is the same literal that is later sent as the result
                // screen's "type" extra.
                Call<FortuneJPResult> call = api.FortuneJPResult(
                        AppUtils.getFortune(FortuneJPInfoActivity.this, "firstname", ""),
                        AppUtils.getFortune(FortuneJPInfoActivity.this, "name", ""),
                        AppUtils.getFortune(FortuneJPInfoActivity.this, "sex", "M"),
                        AppUtils.getFortune(FortuneJPInfoActivity.this, "year", "1990"),
                        AppUtils.getFortune(FortuneJPInfoActivity.this, "month", "1"),
                        AppUtils.getFortune(FortuneJPInfoActivity.this, "day", "1"),
                        AppUtils.getFortune(FortuneJPInfoActivity.this, "hour", "1"),
                        AppUtils.getFortune(FortuneJPInfoActivity.this, "min", "0"),
                        "today");
                // On Android, Retrofit's enqueue runs the request off the main thread and delivers
                // these callbacks on the main thread, so the UI calls inside them are allowed.
                call.enqueue(new Callback<FortuneJPResult>(){
                    @Override
                    public void onResponse(Call<FortuneJPResult> call, Response<FortuneJPResult> response) {
                        // A response without a body is reported as a failure.
                        FortuneJPResult result = response.body();
                        // The Throwable is null here. onFailure only shows a toast and never reads
                        // it.
                        if (result == null) { onFailure(call, null); return; }
                        Log.d("Title", "Title:"+result.getData().getTitle());

                        Intent intent = new Intent(FortuneJPInfoActivity.this, FortuneJPResultActivity.class);
                        // The title becomes the "name" extra, which the result screen shows as its
                        // toolbar title.
                        intent.putExtra("name", result.getData().getTitle());
                        intent.putExtra("type", "today");

                        Bundle bundle = new Bundle();
                        // The result screen casts this "data" extra back to FortuneJPResult, so
                        // the type must stay Serializable.
                        bundle.putSerializable("data", result);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // Finishing removes this form from the back stack, so leaving the result
                        // screen does not come back here.
                        finish();

                    }
                    @Override
                    public void onFailure(Call<FortuneJPResult> call, Throwable t) {
                        // Shown both for transport errors and for empty bodies. The user stays on
                        // the filled form and can tap again.
                        Toast.makeText(FortuneJPInfoActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // 값 셋팅
        fillSavedValues();
    }
}
