/*
 * Exercises SettingActivity's controls and checks that each change is saved through AppUtils.
 * These include the push and screen switches, the quiet-hours time picker and the terms row. A
 * second case checks that the consent row is shown only until a consent answer is stored.
 */
package com.norneria.baseapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.ServerTest;
import com.tvnewsapp.freeview.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import vendor.consent.sdk.ConsentSDK;

public class SettingActivityTest extends ServerTest {

    @Test
    public void switchesFlipAndPersistQuietHoursStoreTheirTimesAndTheTermsRowOpensItsLink() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox push = settings.findViewById(R.id.push_btn);
        push.performClick();
        assertFalse(push.isChecked());
        // The push switch, read with a default of true, is off after one click. The screen switch,
        // read with a default of false, is on after one click.
        assertFalse(AppUtils.getBooleanSetting(settings, "푸시", true));
        settings.findViewById(R.id.play_btn).performClick();
        assertTrue(AppUtils.getBooleanSetting(settings, "화면", false));

        // The sleep image reveals the time rows. Tapping the start row opens a TimePickerDialog,
        // which the test sets to 12:30 and confirms.
        settings.findViewById(R.id.sleep_img).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.time_linear).getVisibility());
        settings.findViewById(R.id.start_linear).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(12, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 12:30 is shown in 12-hour form as "PM 12:30", and the minutes are stored under 시작분 as
        // 30.
        assertEquals("PM 12:30", ((TextView) settings.findViewById(R.id.start_text)).getText());
        assertEquals(30, AppUtils.getTimerValue(settings, "시작분", 0));

        settings.findViewById(R.id.api_linear).performClick();
        assertEquals("https://www.youtube.com/t/terms", nextStarted(settings).getDataString());
    }

    @Test
    public void theConsentRowShowsOnlyWhileConsentIsRequired() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View consent = settings.findViewById(R.id.agree_linear);
        assertEquals(View.VISIBLE, consent.getVisibility());
        consent.performClick();
        // The consent class on this test classpath stores an answer in the app's default
        // preferences as soon as consent is requested. After that, consent is no longer required.
        assertFalse(ConsentSDK.isConsentRequired(settings));

        // A freshly built activity reads the stored answer and hides the consent row.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.agree_linear).getVisibility());
    }
}
