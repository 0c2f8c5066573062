/*
 * Drives Settings, Login and ApiManager under Robolectric against a stub server that starts for
 * each test on port 18080, the port of the app's base URL. Each test signs in through the UI with
 * its own phone number, then clicks Settings' views and waits for the server's answers. ApiManager
 * delivers its answers on the main looper, so waitUntil idles that looper while it polls. Stored
 * state is checked through manager.a and its "user" preferences file.
 */
package com.garrofen.mocha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.garrofen.mocha.model.GsonModel;
import com.garrofen.mocha.model.message.ContactControlModel;
import com.garrofen.mocha.module.login.Login;
import com.garrofen.mocha.module.message.utils.IMLoginChatHelper;
import com.garrofen.mocha.module.settings.Settings;
import com.garrofen.mocha.web.ApiManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The jobs of Settings that talk to the server, against the stub server of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads the same "user" preferences the app writes, so tests can check what the screens
     * stored.
     */
    private final com.garrofen.mocha.manager.a user = com.garrofen.mocha.manager.a.a(app);
    private stub.StubServer server;

    @Before
    public void startServer() throws Exception {
        server = stub.StubServer.start(18080, "stubs/users.txt");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitUntil(BooleanSupplier done) {
        // Polls up to 500 times with a 10 ms sleep each time, about five seconds in all, and stops
        // early once done returns true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // ApiManager posts its results to the main looper, and idling the looper runs those
            // callbacks; without it, done could never become true.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the last poll.
        assertTrue(done.getAsBoolean());
    }

    private boolean pushStored() {
        // Reads the push key straight from the file that manager.a's j writes to, defaulting to
        // false when the key is absent.
        return app.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("push", false);
    }

    private int receiveStatus() {
        // Slot 0 holds the success data and slot 1 marks that onTaskFinish ran; an array lets the
        // anonymous callback write both.
        final Object[] answer = new Object[2];
        ApiManager.getInstance(app).getMessageReceiveStatus(new ApiManager.ResultCallBack() {
            @Override
            public void onTaskSuccess(Object object) {
                answer[0] = object;
            }

            @Override
            public void onTaskFailed(GsonModel gsonModel) {
            }

            @Override
            public void onTaskFinish() {
                answer[1] = true;
            }
        });
        // Waits for onTaskFinish, which comes last on success and on failure alike.
        waitUntil(() -> answer[1] != null);
        return ((ContactControlModel) answer[0]).receiveStatus;
    }

    /**
     * Signs in through Settings' gate and Login, as a user would.
     */
    private Settings signIn(String phone) {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // While signed out, this click is expected to start Login, and the next started intent is
        // taken as that request.
        settings.findViewById(R.id.address_layout).performClick();
        Intent loginIntent = shadowOf(settings).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(Login.class, loginIntent).setup().get();
        // The field is still empty here, so the tip toast should show and Login should stay open.
        login.findViewById(R.id.phone_confirm).performClick();
        assertEquals(app.getString(R.string.phone_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.phone_input)).setText(phone);
        login.findViewById(R.id.phone_confirm).performClick();
        // Login finishes only after it has handled the server's answer.
        waitUntil(login::isFinishing);
        // Hands Login's result code and intent back to Settings as the answer to its request.
        shadowOf(settings).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // Both switches are read back; the push setting, read last, is then stored.
        waitUntil(this::pushStored);
        return settings;
    }

    @Test
    public void signInShowsLogoutAndReadsTheSwitches() {
        Settings settings = signIn("13900000001");
        // d reads the stored session and Z reads the stored represent flag; Login wrote both.
        assertTrue(user.d());
        assertTrue(user.Z());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.logout).getVisibility());
        // Expects the push switch on and the sound switch off, as read back for this user.
        assertTrue(settings.findViewById(R.id.control_message).isSelected());
        assertFalse(settings.findViewById(R.id.control_sound_message).isSelected());
    }

    @Test
    public void pushSwitchIsStoredOnceTheServerConfirms() {
        Settings settings = signIn("13900000002");
        View push = settings.findViewById(R.id.control_message);
        // The switch flips at once, while the stored value changes only after the server accepts.
        push.performClick();
        assertFalse(push.isSelected());
        waitUntil(() -> !pushStored());

        // Stores true locally to show that a reopened screen takes the server's state over the
        // stored one and stores it.
        user.j(true);
        View reopened = Robolectric.buildActivity(Settings.class).setup().get().findViewById(R.id.control_message);
        // Expects false again, the value the server kept from the earlier click.
        waitUntil(() -> !pushStored());
        assertFalse(reopened.isSelected());
        reopened.performClick();
        assertTrue(reopened.isSelected());
        waitUntil(this::pushStored);
    }

    @Test
    public void soundSwitchSendsItsStatus() {
        Settings settings = signIn("13900000003");
        View sound = settings.findViewById(R.id.control_sound_message);
        sound.performClick();
        assertTrue(sound.isSelected());
        // Turning the switch on also shows the message tip.
        assertEquals(app.getString(R.string.setting_message_tips), ShadowToast.getTextOfLatestToast());
        // Polls by asking the server itself, so the test sees what Settings sent rather than the
        // switch's state.
        waitUntil(() -> receiveStatus() == 0);
        View reopened = Robolectric.buildActivity(Settings.class).setup().get().findViewById(R.id.control_sound_message);
        // A new screen reads the status back from the server and selects the switch.
        waitUntil(reopened::isSelected);

        sound.performClick();
        assertFalse(sound.isSelected());
        // Turning the switch off is expected to send status 1.
        waitUntil(() -> receiveStatus() == 1);
    }

    @Test
    public void switchesTurnBackWhenTheServerFails() {
        Settings settings = signIn("13900000006");
        // With the server gone, every connection fails and onTaskFailed gets null, so both
        // switches are expected to flip back.
        server.stop();
        View push = settings.findViewById(R.id.control_message);
        push.performClick();
        assertFalse(push.isSelected());
        // The push switch turns back on, and the stored push value stays true.
        waitUntil(push::isSelected);
        assertTrue(pushStored());

        View sound = settings.findViewById(R.id.control_sound_message);
        sound.performClick();
        assertTrue(sound.isSelected());
        // The sound switch likewise turns back off.
        waitUntil(() -> !sound.isSelected());
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() {
        Settings settings = signIn("13900000004");
        String session = user.getSession();
        settings.findViewById(R.id.logout).performClick();
        // The loading dialog shown by the logout click, which must be hidden again once the work
        // ends.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitUntil(settings::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertFalse(user.d());
        // Logout also drops the IM kit.
        assertNull(IMLoginChatHelper.a().c());
        assertFalse(loading.isShowing());

        // The server no longer knows the session: code 4 gives the same local result.
        user.saveUser(4, session, false, "");
        Settings stale = Robolectric.buildActivity(Settings.class).setup().get();
        // Replays logout with the session that has already ended on the server.
        stale.findViewById(R.id.logout).performClick();
        waitUntil(stale::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(stale).getResultCode());
        assertFalse(user.d());
    }

    @Test
    public void logoutWithoutTheServerStaysSignedIn() {
        Settings settings = signIn("13900000005");
        // Without a server the logout call fails: the dialog is hidden, the screen stays open and
        // the local session is kept.
        server.stop();
        settings.findViewById(R.id.logout).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waits on the dialog, since nothing else signals that the failed call has ended.
        waitUntil(() -> !loading.isShowing());
        assertFalse(settings.isFinishing());
        assertTrue(user.d());
    }
}
