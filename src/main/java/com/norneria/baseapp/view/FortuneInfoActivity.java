/*
 * Collects a name, sex, calendar choice, birth date and birth hour for a fortune request, and
 * keeps each choice in fortune storage through AppUtils. When a control is clicked, its handler
 * writes the new value to storage and then calls updateViews, which redraws the widgets from
 * storage. The request is therefore built from stored values rather than from the widgets. The
 * result button sends those values to a fortune web service. A reply with a body opens
 * FortuneResultActivity and closes this screen, while a failure or an empty reply shows a
 * network-error toast.
 */
package com.norneria.baseapp.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.BaseActivity;
import com.norneria.baseapp.server.FortuneResult;
import com.norneria.baseapp.server.NetWorkApi;
import com.tvnewsapp.freeview.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FortuneInfoActivity extends BaseActivity {

    private AppCompatButton resultButton;
    private AppCompatEditText nameEdit;
    private TextView birthText;
    private TextView timeText;
    private LinearLayout birthLayout;
    private LinearLayout timeLayout;
    private CheckBox femaleCheck;
    private CheckBox maleCheck;
    private CheckBox solCheck1;
    private CheckBox solCheck2;
    private CheckBox solCheck3;
    /**
     * Labels for the hour dialog. The switch in the time dialog stores index i from 0 to 12 as 2*i
     * and index 13 as "3", and updateViews maps those codes back to these labels.
     */
    private CharSequence[] hourNames = {"朝子(00:00~01:30)", "丑(01:31~03:30)", "寅(03:31~05:30)", "卯(05:31~07:30)", "辰(07:31~09:30)", "巳(09:31~11:30)", "午(11:31~13:30)", "未(13:31~15:30)", "申(15:31~17:30)", "酉(17:31~19:30)", "戌(19:31~21:30)", "亥(21:31~23:30)", "夜子(23:31~24:00)", "생시 모름"};
    /**
     * Formats birthCalendar for birthText.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy년 MM월 dd일");
    /**
     * Holds the stored year, month and day only so birthText can be formatted from them.
     */
    private Calendar birthCalendar = Calendar.getInstance();
    private Calendar calendar = Calendar.getInstance();

    /**
     * Rebuilds every widget from stored values, so each click handler only has to store its choice
     * and call this; the name is filled only while its field is empty, so a typed name stays. The
     * check boxes act as radio groups because exactly one of each group is checked here.
     */
    private void updateViews() {
        if (nameEdit.length() == 0) nameEdit.setText(AppUtils.getFortune(this, "name", ""));
        // Any stored value other than "M" checks the female box, and an empty store counts as "M".
        if(AppUtils.getFortune(this, "sex", "M").equals("M")){
            maleCheck.setChecked(true);
            femaleCheck.setChecked(false);
        }else{
            maleCheck.setChecked(false);
            femaleCheck.setChecked(true);
        }
        // An empty store counts as "0", and "1" checks the second box. Any other value, such as
        // "2", fails both tests and falls to the third box.
        if(AppUtils.getFortune(this, "sol", "0").equals("0")){
            solCheck1.setChecked(true);
            solCheck2.setChecked(false);
            solCheck3.setChecked(false);
        }else if(AppUtils.getFortune(this, "sol", "1").equals("1")){
            solCheck1.setChecked(false);
            solCheck2.setChecked(true);
            solCheck3.setChecked(false);
        }else{
            solCheck1.setChecked(false);
            solCheck2.setChecked(false);
            solCheck3.setChecked(true);
        }
        // The stored code is turned back into its label. For codes 0 to 24, the label index is the
        // code divided by 2, so "10" shows hourNames[5], and "3" shows the last label. A code that
        // matches none of these branches leaves timeText unchanged. An empty store counts as "0".
        if(AppUtils.getFortune(this, "hour", "0").equals("0")){
            timeText.setText(hourNames[0]);
        }else if(AppUtils.getFortune(this, "hour", "0").equals("2")){
            timeText.setText(hourNames[1]);
        }else if(AppUtils.getFortune(this, "hour", "0").equals("4")){
            timeText.setText(hourNames[2]);
        }else if(AppUtils.getFortune(this, "hour", "0").equals("6")){
            timeText.setText(hourNames[3]);
        }else if(AppUtils.getFortune(this, "hour", "0").equals("8")){
            timeText.setText(hourNames[4]);
        }else if(AppUtils.getFortune(this, "hour", "0").equals("10")){
            timeText.setText(hourNames[5]);
        }else if(AppUtils.getFortune(this, "hour", "0").equals("12")){
            timeText.setText(hourNames[6]);
        }else if(AppUtils.getFortune(this, "hour", "0").equals("14")){
            timeText.setText(hourNames[7]);
        }else if(AppUtils.getFortune(this, "hour", "0").equals("16")){
            timeText.setText(hourNames[8]);
        }else if(AppUtils.getFortune(this, "hour", "0").equals("18")){
            timeText.setText(hourNames[9]);
        }else if(AppUtils.getFortune(this, "hour", "0").equals("20")){
            timeText.setText(hourNames[10]);
        }else if(AppUtils.getFortune(this, "hour", "0").equals("22")){
            timeText.setText(hourNames[11]);
        }else if(AppUtils.getFortune(this, "hour", "0").equals("24")){
            timeText.setText(hourNames[12]);
        }else if(AppUtils.getFortune(this, "hour", "0").equals("3")){
            timeText.setText(hourNames[13]);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Fades in and out when this screen closes, including after a result opens.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fortuneinfo);
        resultButton = findViewById(R.id.result_btn);
        nameEdit = findViewById(R.id.name_edit);
        timeLayout = findViewById(R.id.time_linear);
        birthLayout = findViewById(R.id.birth_linear);
        maleCheck = findViewById(R.id.sex_check1);
        femaleCheck = findViewById(R.id.sex_check2);
        solCheck3 = findViewById(R.id.sol_check3);
        solCheck1 = findViewById(R.id.sol_check1);
        solCheck2 = findViewById(R.id.sol_check2);
        birthText = findViewById(R.id.birth_text);
        timeText = findViewById(R.id.time_text);
        // Each of the five check-box handlers only stores its code and redraws. Because
        // updateViews re-checks the chosen box, tapping an already checked box leaves it checked
        // instead of clearing it.
        maleCheck.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                AppUtils.putFortune(FortuneInfoActivity.this, "sex", "M");
                updateViews();
            }
        });
        femaleCheck.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                AppUtils.putFortune(FortuneInfoActivity.this, "sex", "F");
                updateViews();
            }
        });
        solCheck1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                AppUtils.putFortune(FortuneInfoActivity.this, "sol", "0");
                updateViews();
            }
        });
        solCheck2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                AppUtils.putFortune(FortuneInfoActivity.this, "sol", "1");
                updateViews();
            }
        });
        solCheck3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                AppUtils.putFortune(FortuneInfoActivity.this, "sol", "2");
                updateViews();
            }
        });
        // Stored parts are parsed with Integer.parseInt, with defaults of 1990, 1 and 1. The month
        // goes to Calendar.MONTH unchanged, so it uses the same numbering that DatePickerDialog
        // reports and receives.
        birthCalendar.set(Calendar.YEAR, Integer.parseInt(AppUtils.getFortune(FortuneInfoActivity.this, "year", "1990")));
        birthCalendar.set(Calendar.MONTH, Integer.parseInt(AppUtils.getFortune(FortuneInfoActivity.this, "month", "1")));
        birthCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(AppUtils.getFortune(FortuneInfoActivity.this, "day", "1")));
        birthText.setText(dateFormat.format(birthCalendar.getTime()));
        birthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens at the stored date. Its listener stores the picked parts and
                // then reloads birthCalendar from storage, so the label shows exactly what the
                // request will send.
                new DatePickerDialog(FortuneInfoActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                        // Each int becomes its decimal string, e.g. 1985 becomes "1985".
                        AppUtils.putFortune(FortuneInfoActivity.this, "year", year + "");
                        AppUtils.putFortune(FortuneInfoActivity.this, "month", month + "");
                        AppUtils.putFortune(FortuneInfoActivity.this, "day", dayOfMonth + "");
                        birthCalendar.set(Calendar.YEAR, Integer.parseInt(AppUtils.getFortune(FortuneInfoActivity.this, "year", "1990")));
                        birthCalendar.set(Calendar.MONTH, Integer.parseInt(AppUtils.getFortune(FortuneInfoActivity.this, "month", "1")));
                        birthCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(AppUtils.getFortune(FortuneInfoActivity.this, "day", "1")));
                        birthText.setText(dateFormat.format(birthCalendar.getTime()));
                    }
                }, Integer.parseInt(AppUtils.getFortune(FortuneInfoActivity.this, "year", "1990")),
                        Integer.parseInt(AppUtils.getFortune(FortuneInfoActivity.this, "month", "1")),
                        Integer.parseInt(AppUtils.getFortune(FortuneInfoActivity.this, "day", "1"))).show();
            }
        });
        timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FortuneInfoActivity.this);
                builder.setTitle("시간설정");
                builder.setItems(hourNames,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int index) {
                                // Index i from 0 to 12 stores 2*i as text, e.g. index 5 stores
                                // "10". Index 13 stores "3", which lies outside that even series.
                                // Any other index stores nothing, but the screen is still redrawn.
                                switch(index){
                                    case 0 : AppUtils.putFortune(FortuneInfoActivity.this, "hour", "0");break;
                                    case 1 : AppUtils.putFortune(FortuneInfoActivity.this, "hour", "2");break;
                                    case 2 : AppUtils.putFortune(FortuneInfoActivity.this, "hour", "4");break;
                                    case 3 : AppUtils.putFortune(FortuneInfoActivity.this, "hour", "6");break;
                                    case 4 : AppUtils.putFortune(FortuneInfoActivity.this, "hour", "8");break;
                                    case 5 : AppUtils.putFortune(FortuneInfoActivity.this, "hour", "10");break;
                                    case 6 : AppUtils.putFortune(FortuneInfoActivity.this, "hour", "12");break;
                                    case 7 : AppUtils.putFortune(FortuneInfoActivity.this, "hour", "14");break;
                                    case 8 : AppUtils.putFortune(FortuneInfoActivity.this, "hour", "16");break;
                                    case 9 : AppUtils.putFortune(FortuneInfoActivity.this, "hour", "18");break;
                                    case 10 : AppUtils.putFortune(FortuneInfoActivity.this, "hour", "20");break;
                                    case 11 : AppUtils.putFortune(FortuneInfoActivity.this, "hour", "22");break;
                                    case 12 : AppUtils.putFortune(FortuneInfoActivity.this, "hour", "24");break;
                                    case 13 : AppUtils.putFortune(FortuneInfoActivity.this, "hour", "3");break;
                                }
                                // Redraws before dismissing, so timeText already shows the new
                                // label when the list closes.
                                updateViews();
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        });
        resultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty name only a toast appears, and nothing is stored or sent.
                if( nameEdit.getText().toString().isEmpty() || nameEdit.getText().toString() == null){
                    Toast.makeText(FortuneInfoActivity.this, "이름을 입력해 주세요.", Toast.LENGTH_SHORT).show();
                }else{
                    // The typed name is stored first because every request argument below is read
                    // back from storage.
                    AppUtils.putFortune(FortuneInfoActivity.this, "name", nameEdit.getText().toString());
                    setRetrofitFortune("https://fortune.example/luck/api/");
                    // Arguments are name, sol, sex, year, month, day and hour, all taken from
                    // storage with the same defaults the screen uses, plus the fixed value "day".
                    // That value also becomes the "type" extra for the result screen.
                    retrofitfortune.create(NetWorkApi.class).
                            FortuneResult(AppUtils.getFortune(FortuneInfoActivity.this, "name", ""),
                                    AppUtils.getFortune(FortuneInfoActivity.this, "sol", "0"),
                                    AppUtils.getFortune(FortuneInfoActivity.this, "sex", "M"),
                                    AppUtils.getFortune(FortuneInfoActivity.this, "year", "1990"),
                                    AppUtils.getFortune(FortuneInfoActivity.this, "month", "1"),
                                    AppUtils.getFortune(FortuneInfoActivity.this, "day", "1"),
                                    AppUtils.getFortune(FortuneInfoActivity.this, "hour", "0"),
                                    "day"
                            ).enqueue(new Callback<FortuneResult>() {
                        @Override
                        public void onResponse(Call<FortuneResult> call, Response<FortuneResult> response) {
                            FortuneResult result = response.body();
                            // An error answer has no body: it is reported as a failure.
                            if (result == null) { onFailure(call, null); return; }
                            // The result screen gets the stored name, the type and the parsed
                            // result under the key "data". This screen then finishes, so going
                            // back does not return to the form.
                            Intent intent = new Intent(FortuneInfoActivity.this, FortuneResultActivity.class);
                            intent.putExtra("name", AppUtils.getFortune(FortuneInfoActivity.this, "name", ""));
                            intent.putExtra("type", "day");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", result);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onFailure(Call<FortuneResult> call, Throwable t) {
                            // Runs for transport failures and also, through onResponse, for
                            // replies without a body. The form stays open with its entered values.
                            Toast.makeText(FortuneInfoActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        // Runs last, after every widget is found and every listener is set, so the stored choices
        // show on first display.
        updateViews();
    }

}
