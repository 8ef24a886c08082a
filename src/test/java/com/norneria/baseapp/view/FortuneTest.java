/*
 * Exercises the Korean and Japanese fortune forms and their result screens through Robolectric.
 * Fields are filled with taps and with the platform date, time and list dialogs. The tests check
 * the validation toasts, that choices reappear in a newly built form, and that the result activity
 * built from the form's started intent shows the server's answer. The main looper is idled
 * wherever a click or dialog posts work, and the server failure case is checked through the toast
 * count.
 */
package com.norneria.baseapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norneria.baseapp.ServerTest;
import com.tvnewsapp.freeview.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;


public class FortuneTest extends ServerTest {

    /**
     * The cast fails if the id names a view that is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a check box as a user can: only one that has a width on screen. */
    private static void tap(android.app.Activity activity, int id) {
        // A zero width means the box is not laid out on screen, so no user could tap it.
        // performClick alone would still fire on such a view.
        assertTrue(activity.findViewById(id).getWidth() > 0);
        activity.findViewById(id).performClick();
    }

    @Test
    public void withAnEmptyNameTheFortuneFormPromptsAndSendsNothing() {
        FortuneInfoActivity form = Robolectric.buildActivity(FortuneInfoActivity.class).setup().get();
        // The request count for list.php must be unchanged after the click, showing that
        // validation stops the request before it is sent.
        int before = calls("list.php");
        form.findViewById(R.id.result_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("이름을 입력해 주세요.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, calls("list.php"));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void theFortuneFormKeepsItsChoicesAndItsResultShowsTheFortuneForALunarBirthDate() {
        FortuneInfoActivity form = Robolectric.buildActivity(FortuneInfoActivity.class).setup().get();
        // Chooses the second option of each pair; the assertions below show that sol_check2 means
        // a lunar birth date.
        tap(form, R.id.sex_check2);
        tap(form, R.id.sol_check2);
        form.findViewById(R.id.birth_linear).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based: 10 is November, shown later as 11월.
        date.updateDate(1977, 10, 23);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.time_linear).performClick();
        AlertDialog hours = (AlertDialog) ShadowDialog.getLatestDialog();
        // List row 5 of the hour dialog is the one the rebuilt form shows as 巳(09:31~11:30).
        shadowOf(hours.getListView()).performItemClick(5);
        shadowOf(Looper.getMainLooper()).idle();

        // A form built from scratch must show the earlier choices, so they outlive the first
        // activity's views.
        FortuneInfoActivity again = Robolectric.buildActivity(FortuneInfoActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.sex_check2)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.sex_check1)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.sol_check2)).isChecked());
        assertEquals("1977년 11월 23일", text(again, R.id.birth_text));
        assertEquals("巳(09:31~11:30)", text(again, R.id.time_text));

        ((EditText) again.findViewById(R.id.name_edit)).setText("홍길동");
        again.findViewById(R.id.result_btn).performClick();
        Intent result = nextStarted(again);
        assertEquals(FortuneResultActivity.class.getName(), result.getComponent().getClassName());
        // The Korean form asks for the day's fortune, marked by the type extra.
        assertEquals("day", result.getStringExtra("type"));

        FortuneResultActivity screen = Robolectric.buildActivity(FortuneResultActivity.class, result).setup().get();
        assertEquals("홍길동", screen.getSupportActionBar().getTitle());
        assertEquals("홍길동", text(screen, R.id.name_text));
        // Lunar 1977-11-23 and solar 1978-01-02 are the same day, and the result screen shows
        // both.
        assertEquals("양력 1978년 1월 2일", text(screen, R.id.yang_text));
        assertEquals("음력 1977년 11월 23일", text(screen, R.id.um_text));
        // Two lines of characters joined by a newline.
        assertEquals("吉祥\n如意", text(screen, R.id.hanja_text));
        assertEquals("85", text(screen, R.id.point_text));
        assertEquals("기분 좋은 소식이 들려옵니다.", text(screen, R.id.today_text));
        assertEquals("전체적으로 순조로운 하루입니다.", text(screen, R.id.total_text));
    }

    @Test
    public void aSolarBirthDateIsShownWithItsLunarDate() {
        FortuneInfoActivity form = Robolectric.buildActivity(FortuneInfoActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.name_edit)).setText("홍길동");
        // Solar is chosen here and month 0 is January, so solar 1978-01-02 must map back to the
        // lunar date of the previous test.
        tap(form, R.id.sol_check1);
        form.findViewById(R.id.birth_linear).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1978, 0, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.result_btn).performClick();

        FortuneResultActivity screen = Robolectric.buildActivity(FortuneResultActivity.class, nextStarted(form)).setup().get();
        assertEquals("양력 1978년 1월 2일", text(screen, R.id.yang_text));
        assertEquals("음력 1977년 11월 23일", text(screen, R.id.um_text));
    }

    @Test
    public void theJapaneseFormNeedsBothNamesKeepsDateAndTimeAndShowsTheResult() {
        FortuneJPInfoActivity form = Robolectric.buildActivity(FortuneJPInfoActivity.class).setup().get();
        form.findViewById(R.id.result_btn).performClick();
        // The family name (firstname_edit) is checked first, then the given name; each empty field
        // has its own toast and nothing starts.
        assertEquals("姓を入力してください。", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.firstname_edit)).setText("山田");
        tap(form, R.id.sex_check2);
        form.findViewById(R.id.result_btn).performClick();
        assertEquals("名前を入力してください。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        form.findViewById(R.id.time_linear).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 15:07 in 24-hour time shows as PM 03:07: AM/PM first, then a two-digit hour.
        time.updateTime(15, 7);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("PM 03:07", text(form, R.id.time_text));
        form.findViewById(R.id.birth_linear).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January, padded to two digits as 2000年 01月 31日.
        date.updateDate(2000, 0, 31);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2000年 01月 31日", text(form, R.id.birth_text));

        ((EditText) form.findViewById(R.id.name_edit)).setText("花子");
        form.findViewById(R.id.result_btn).performClick();
        Intent result = nextStarted(form);
        FortuneJPResultActivity screen = Robolectric.buildActivity(FortuneJPResultActivity.class, result).setup().get();
        // The title is the family name, a space, the given name, then さんの今日の運勢.
        assertEquals("山田 花子さんの今日の運勢", screen.getSupportActionBar().getTitle());
        assertEquals("90", text(screen, R.id.point_text));
        assertEquals("全体運：好調です。", text(screen, R.id.txt1_text));
        assertEquals("ラッキーカラー：青", text(screen, R.id.txt6_text));
    }

    @Test
    public void whenTheServerFailsBothFormsSaySoAndStayOpen() throws IOException {
        // The latch from failingServer is counted down at once, before either form sends its
        // request.
        failingServer().countDown();
        FortuneInfoActivity form = Robolectric.buildActivity(FortuneInfoActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.name_edit)).setText("홍길동");
        form.findViewById(R.id.result_btn).performClick();
        // Toasts are counted across both forms, so the Japanese form's error is the second toast.
        // Only the latest toast's text is compared with network_error.
        waitFor(() -> ShadowToast.shownToastCount() == 1);

        FortuneJPInfoActivity jp = Robolectric.buildActivity(FortuneJPInfoActivity.class).setup().get();
        ((EditText) jp.findViewById(R.id.firstname_edit)).setText("山田");
        ((EditText) jp.findViewById(R.id.name_edit)).setText("花子");
        jp.findViewById(R.id.result_btn).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(form.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // After the failure neither form starts a result screen; both stay open.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertNull(shadowOf(jp).getNextStartedActivity());
    }
}
