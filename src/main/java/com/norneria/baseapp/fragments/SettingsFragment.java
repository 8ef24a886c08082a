/*
 * Lets the user toggle stored boolean settings and pick the start and end of a time window, and
 * shows a consent row when the consent SDK asks for it. Every control reads and writes through
 * AppUtils: each click flips or saves the stored value, then refreshSwitches or refreshSleepState
 * redraws the controls from storage, so the screen shows what was saved. formatTime turns the
 * stored 24-hour times into 12-hour labels for the two time rows. onCreateView binds the views,
 * attaches listeners, fills the labels, sets up the consent row and finally syncs every checkbox
 * from storage.
 */
package com.norneria.baseapp.fragments;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.BaseFragment;
import com.tvnewsapp.freeview.R;

import vendor.consent.sdk.ConsentSDK;

@SuppressLint("ValidFragment")
public class SettingsFragment extends BaseFragment
{
    private LinearLayout timeLayout, startLayout, endLayout;
    private TextView startText, endText;
    private LinearLayout agreeLayout;
    private CheckBox sleepCheck, pushCheck, soundCheck, vibrateCheck;

    @SuppressLint("ValidFragment")
    public SettingsFragment()
    {
    }

    /**
     * Syncs the checkbox with the stored flag, which defaults to false. The time-window row is
     * shown only while the flag is on, so the start and end pickers can be reached only then.
     */
    private void refreshSleepState()
    {
        if(AppUtils.getBooleanSetting(mParent, "방해시간", false))
        {
            sleepCheck.setChecked(true);

            timeLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            sleepCheck.setChecked(false);

            timeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The defaults here (true, false, true) must match those in the click listeners, or a first
     * tap would flip from the wrong starting value.
     */
    private void refreshSwitches()
    {
        pushCheck.setChecked(AppUtils.getBooleanSetting(mParent, "푸시", true));

        soundCheck.setChecked(AppUtils.getBooleanSetting(mParent, "소리", false));

        vibrateCheck.setChecked(AppUtils.getBooleanSetting(mParent, "진동", true));
    }

    // Formats a 24-hour time as "AM|PM hh:mm"
    private String formatTime(int hourOfDay, int minute)
    {
        String minuteText;

        // Pads single-digit minutes, so 5 becomes "05".
        if(minute < 10)
        {
            minuteText = "0" + minute;
        }
        else
        {
            minuteText = "" + minute;
        }

        // A negative hour means the time is before noon (midnight shows as AM 12). Zero means the
        // noon hour, and a positive value is the 12-hour PM value.
        int pmHour = hourOfDay - 12;

        String ampm = "PM";

        String hourText;

        // Examples: (13, 5) gives "PM 01:05", (12, 0) gives "PM 12:00", (0, 30) gives "AM 12:30",
        // (9, 7) gives "AM 09:07", and the default start (22, 0) gives "PM 10:00".
        if(pmHour > 0)
        {
            if(pmHour < 10)
            {
                hourText = "0" + pmHour;
            }
            else
            {
                hourText = "" + pmHour;
            }
        }
        else if(pmHour == 0)
        {
            hourText = "12";
        }
        else
        {
            ampm = "AM";
            if(hourOfDay == 0)
            {
                hourText = "12";
            }
            else if(hourOfDay < 10)
            {
                hourText = "0" + hourOfDay;
            }
            else
            {
                hourText = "" + hourOfDay;
            }
        }

        return ampm + " " + hourText + ":" + minuteText;
    }

    /**
     * Builds the fragment with an empty bundle, which onCreate does not read.
     */
    public static SettingsFragment newInstance()
    {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        sleepCheck = (CheckBox) view.findViewById(R.id.sleep_img);
        timeLayout = (LinearLayout) view.findViewById(R.id.time_linear);
        startLayout = (LinearLayout) view.findViewById(R.id.start_linear);
        endLayout = (LinearLayout) view.findViewById(R.id.end_linear);
        pushCheck = (CheckBox) view.findViewById(R.id.push_btn);
        startText = (TextView) view.findViewById(R.id.start_text);
        endText = (TextView) view.findViewById(R.id.end_text);
        agreeLayout = (LinearLayout) view.findViewById(R.id.agree_linear);
        soundCheck = (CheckBox) view.findViewById(R.id.sound_btn);
        vibrateCheck = (CheckBox) view.findViewById(R.id.viv_btn);

        pushCheck.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Flips the stored value instead of reading the checkbox. refreshSwitches then
                // sets every switch from storage, which overrides the checkbox's own toggle.
                AppUtils.putBooleanSetting(mParent, "푸시", !AppUtils.getBooleanSetting(mParent, "푸시", true));

                refreshSwitches();
            }
        });

        soundCheck.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppUtils.putBooleanSetting(mParent, "소리", !AppUtils.getBooleanSetting(mParent, "소리", false));

                refreshSwitches();
            }
        });

        vibrateCheck.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppUtils.putBooleanSetting(mParent, "진동", !AppUtils.getBooleanSetting(mParent, "진동", true));

                refreshSwitches();
            }
        });

        sleepCheck.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The new state is the negation of the stored flag, whose default is false;
                // refreshSleepState then also shows or hides the time row.
                boolean checked = false;
                if (AppUtils.getBooleanSetting(mParent, "방해시간", false))
                {
                    checked = false;
                }
                else
                {
                    checked = true;
                }

                AppUtils.putBooleanSetting(mParent, "방해시간", checked);

                sleepCheck.setChecked(checked);

                refreshSleepState();
            }
        });

        startLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The picker opens at the stored start time, 22:00 by default, in 12-hour mode
                // because of the final false argument.
                TimePickerDialog timePickerDialog = new TimePickerDialog(mParent, new TimePickerDialog.OnTimeSetListener()
                {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
                    {
                        AppUtils.putTimerValue(mParent, "시작시", hourOfDay);
                        AppUtils.putTimerValue(mParent, "시작분", minute);
                        // The label is re-read from storage after writing, so it shows exactly
                        // what was saved. The defaults of 22:00 start and 8:00 end must match
                        // those used below and in the picker.
                        startText.setText(formatTime(AppUtils.getTimerValue(mParent, "시작시", 22), AppUtils.getTimerValue(mParent, "시작분", 0)));
                    }
                }, AppUtils.getTimerValue(mParent, "시작시", 22), AppUtils.getTimerValue(mParent, "시작분", 0), false);

                timePickerDialog.show();
            }
        });

        endLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Works like the start picker, with 8:00 as the default end time; the label
                // likewise reads back what was stored.
                TimePickerDialog timePickerDialog = new TimePickerDialog(mParent, new TimePickerDialog.OnTimeSetListener()
                {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
                    {
                        AppUtils.putTimerValue(mParent, "종료시", hourOfDay);
                        AppUtils.putTimerValue(mParent, "종료분", minute);
                        endText.setText(formatTime(AppUtils.getTimerValue(mParent, "종료시", 8), AppUtils.getTimerValue(mParent, "종료분", 0)));
                    }
                }, AppUtils.getTimerValue(mParent, "종료시", 8), AppUtils.getTimerValue(mParent, "종료분", 0), false);

                timePickerDialog.show();
            }
        });

        // Fills both labels before any picker is used, with the same defaults as the pickers.
        startText.setText(formatTime(AppUtils.getTimerValue(mParent, "시작시", 22), AppUtils.getTimerValue(mParent, "시작분", 0)));

        endText.setText(formatTime(AppUtils.getTimerValue(mParent, "종료시", 8), AppUtils.getTimerValue(mParent, "종료분", 0)));

        // Any exception from the consent check is ignored, and the row keeps the visibility it was
        // inflated with.
        try
        {
            // When consent is required, the row becomes visible and a tap asks for consent again;
            // the callback does nothing with the result.
            if (mParent.consentSDK.isConsentRequired(mParent)) {
                agreeLayout.setVisibility(View.VISIBLE);
                agreeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mParent.consentSDK.requestConsent(new ConsentSDK.ConsentCallback() {
                            @Override
                            public void onResult(boolean flag, int value) {
                            }
                        });
                    }
                });
            } else {
                agreeLayout.setVisibility(View.GONE);
            }
        }
        catch (Exception a)
        {
        }

        // Runs last, after every view is bound, so the checkboxes start in the stored state.
        refreshSleepState();

        refreshSwitches();

        return view;
    }
}
