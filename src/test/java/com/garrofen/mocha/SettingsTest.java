/*
 * Robolectric tests that drive the Settings screen through its rows and buttons and check what it
 * shows, starts and returns. Each test first puts the shared `user` object into a state, then
 * calls `open()`, because every expectation is checked on a freshly created screen. The helpers
 * read the opened screen: `shown` encodes row visibility as a digit string, `text` reads a label,
 * and `clickOpens` clicks a view and checks which activity it started. Where a result must travel
 * back from another screen, the test feeds it in by hand with `receiveResult`.
 */
package com.garrofen.mocha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.garrofen.mocha.app.BrowserActivity;
import com.garrofen.mocha.module.login.BindPhoneActivity;
import com.garrofen.mocha.module.login.Login;
import com.garrofen.mocha.module.profile.EditProfileActivity;
import com.garrofen.mocha.module.settings.AboutActivity;
import com.garrofen.mocha.module.settings.AddressListActivity;
import com.garrofen.mocha.module.settings.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Fetched once per test instance from the test Application; tests change it before `open()` so
     * the new screen sees the state.
     */
    private final com.garrofen.mocha.manager.a user = com.garrofen.mocha.manager.a.a(app);

    private Settings open() {
        // The `phoneNo` extra is always passed, but the phone label still reads "" for a
        // signed-out user and shows this number only once a user is saved.
        Intent intent = new Intent(app, Settings.class).putExtra("phoneNo", "13900000001");
        // `setup()` takes the activity through create, start and resume and makes it visible, so
        // views and click listeners exist before any test clicks.
        return Robolectric.buildActivity(Settings.class, intent).setup().get();
    }

    /**
     * Gives one digit per id, in the order given: 1 if visible, else 0. For example, "10000" means
     * only the first row shows. An id missing from the layout makes `findViewById` return null and
     * the call throw.
     */
    private static String shown(Activity activity, int... ids) {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            shown.append(activity.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return shown.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent clickOpens(Activity activity, int id, Class<?> screen) {
        activity.findViewById(id).performClick();
        // `getNextStartedActivity` takes the intent off Robolectric's queue, so back-to-back calls
        // check successive starts. If nothing was started it returns null, and the next line fails
        // with a NullPointerException rather than an assertion message.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void openingShowsTheRowsOfTheUser() throws Exception {
        // 1024 * 1024 + 6000 = 1,054,576 bytes, and 1,054,576 / 1,048,576 ≈ 1.0057, which the
        // label rounds to "1.01MB". `setLength` alone gives the file its size.
        try (RandomAccessFile file = new RandomAccessFile(new File(app.getCacheDir(), "a"), "rw")) {
            file.setLength(1024 * 1024 + 6000);
        }
        // The order matters for the digit strings below: logout, represent row and its divider,
        // source-id row and its divider.
        int[] rows = {R.id.logout, R.id.represent_layout, R.id.represent_divider,
                R.id.settings_layout_source_id, R.id.settings_v_divider_source_id};
        Settings signedOut = open();
        assertEquals("00000", shown(signedOut, rows));
        assertEquals("", text(signedOut, R.id.phone_number));
        assertEquals("清除缓存 1.01MB", text(signedOut, R.id.cache_size));

        // With a true flag, a non-empty last argument and `c(true)`, all five rows show and the
        // switch starts selected.
        user.saveUser(1, "s", true, "SRC001");
        user.c(true);
        Settings represent = open();
        assertEquals("11111", shown(represent, rows));
        assertEquals("13900000001", text(represent, R.id.phone_number));
        assertTrue(represent.findViewById(R.id.settings_img_source_id_switch).isSelected());

        // A false flag with an empty last argument leaves only the logout row visible.
        user.saveUser(2, "s", false, "");
        assertEquals("10000", shown(open(), rows));
    }

    @Test
    public void backReturnsCanceledWithTheSoundSwitch() {
        Settings settings = open();
        // The title bar's left button acts as back. It must finish with RESULT_CANCELED and still
        // put a "sound" extra on the result intent.
        settings.findViewById(R.id.title_bar_left).performClick();
        ShadowActivity shadow = shadowOf(settings);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().hasExtra("sound"));
    }

    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        File cached = new File(app.getCacheDir(), "dir/img");
        // `RandomAccessFile` does not create parent folders, so "dir" must exist first. The file
        // sits in a subfolder to show that the size label counts nested files.
        cached.getParentFile().mkdirs();
        new RandomAccessFile(cached, "rw").setLength(3 * 1024 * 1024);
        Settings settings = open();
        assertEquals("清除缓存 3.00MB", text(settings, R.id.cache_size));

        // The click must delete the nested file, reset the label to 0.00MB and show a toast.
        settings.findViewById(R.id.clear_cache).performClick();
        assertFalse(cached.exists());
        assertEquals("清除缓存 0.00MB", text(settings, R.id.cache_size));
        assertEquals(app.getString(R.string.clear_cache_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sourceIdSwitchFlipsTheStoredValue() {
        // The first click is expected to turn the switch on, so a freshly saved user starts with
        // it off.
        user.saveUser(1, "s", false, "SRC001");
        Settings settings = open();
        View row = settings.findViewById(R.id.settings_layout_source_id);
        row.performClick();
        // Each click must flip both `k()` and the switch image's selected state together.
        assertTrue(user.k());
        assertTrue(settings.findViewById(R.id.settings_img_source_id_switch).isSelected());
        row.performClick();
        assertFalse(user.k());
        assertFalse(settings.findViewById(R.id.settings_img_source_id_switch).isSelected());
    }

    @Test
    public void bindPhoneFirstBindsThenAsksBeforeAChange() {
        user.saveUser(1, "s", false, "");
        Settings settings = open();
        // With no number bound yet, the row starts BindPhoneActivity directly, with no dialog.
        Intent bind = clickOpens(settings, R.id.bind_phone_layout, BindPhoneActivity.class);

        Activity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        // An empty input must keep the screen open and toast `phone_empty`.
        bindPhone.findViewById(R.id.phone_confirm).performClick();
        assertFalse(bindPhone.isFinishing());
        assertEquals(app.getString(R.string.phone_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) bindPhone.findViewById(R.id.phone_input)).setText("13800000000");
        bindPhone.findViewById(R.id.phone_confirm).performClick();
        assertTrue(bindPhone.isFinishing());
        // Robolectric does not route results between activities built separately, so BindPhone's
        // result code and intent are handed to Settings here. That is what makes the label update.
        shadowOf(settings).receiveResult(bind, shadowOf(bindPhone).getResultCode(), shadowOf(bindPhone).getResultIntent());
        assertEquals("13800000000", text(settings, R.id.phone_number));

        settings.findViewById(R.id.bind_phone_layout).performClick();
        // The dialog is shown from work posted to the main looper, so the looper is idled before
        // the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming the dialog must start BindPhoneActivity again, now as a change of number.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowsOpenTheirScreens() {
        user.saveUser(1, "s", true, "");
        Settings settings = open();
        clickOpens(settings, R.id.address_layout, AddressListActivity.class);
        clickOpens(settings, R.id.edit_message, EditProfileActivity.class);
        Intent about = clickOpens(settings, R.id.about_mocha, AboutActivity.class);
        // AboutActivity is built from the captured intent and must show "Mocha 1.0".
        assertEquals("Mocha 1.0", text(Robolectric.buildActivity(AboutActivity.class, about).setup().get(), R.id.page_text));
        for (int row : new int[]{R.id.represent_layout, R.id.plant_layout}) {
            Intent browser = clickOpens(settings, row, BrowserActivity.class);
            Activity page = Robolectric.buildActivity(BrowserActivity.class, browser).setup().get();
            // The WebView is taken as the third child of `page_root`. Reordering that layout
            // breaks this cast.
            WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(R.id.page_root)).getChildAt(2);
            // The two rows load different URLs: the plant row loads `i` and the represent row
            // loads `g`.
            assertEquals(row == R.id.plant_layout ? com.garrofen.mocha.a.a.i : com.garrofen.mocha.a.a.g,
                    shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void signedOutGatedRowsOpenLogin() {
        // No user is saved here, so each gated row must start Login instead of its own screen.
        // About is not gated.
        Settings settings = open();
        for (int row : new int[]{R.id.control_message, R.id.control_sound_message, R.id.address_layout,
                R.id.plant_layout, R.id.edit_message, R.id.bind_phone_layout}) {
            clickOpens(settings, row, Login.class);
        }
        clickOpens(settings, R.id.about_mocha, AboutActivity.class);
    }
}
