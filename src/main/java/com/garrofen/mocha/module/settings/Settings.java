/*
 * Drives a settings screen: onCreate wires each row to the single onClick dispatcher, reads the
 * url and phone number extras, and fills in the cache size, the source ID row and two
 * server-backed switches. Rows that need an account first check mAuthManager.d() and, when it is
 * false, open Login for LOGIN_REQUEST_CODE, after which onActivityResult fetches both switch
 * states again and shows the logout row. Each switch is flipped in the view at click time and then
 * sent through ApiManager, with the failure callbacks restoring the earlier selection. Phone
 * binding returns the new number through REQUEST_BIND_PHONE, and logout finishes the screen with
 * RESULT_OK once logAppOut's request settles the outcome.
 */
package com.garrofen.mocha.module.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.mobileim.YWIMKit;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hxt.xcvvf.R;
import com.tendcloud.tenddata.TCAgent;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.garrofen.mocha.app.BaseActivity;
import com.garrofen.mocha.app.BrowserActivity;
import com.garrofen.mocha.model.GsonModel;
import com.garrofen.mocha.model.message.ContactControlModel;
import com.garrofen.mocha.model.profile.UserPushState;
import com.garrofen.mocha.module.live.tcloud.model.b;
import com.garrofen.mocha.module.login.BindPhoneActivity;
import com.garrofen.mocha.module.login.Login;
import com.garrofen.mocha.module.message.utils.IMLoginChatHelper;
import com.garrofen.mocha.module.profile.EditProfileActivity;
import com.garrofen.mocha.module.share.ShareManager;
import com.garrofen.mocha.utils.ac;
import com.garrofen.mocha.utils.af;
import com.garrofen.mocha.utils.aq;
import com.garrofen.mocha.utils.c_2;
import com.garrofen.mocha.utils.m;
import com.garrofen.mocha.web.ApiManager;

import java.text.DecimalFormat;

/**
 * 程序设置
 */
public class Settings extends BaseActivity implements View.OnClickListener {
    //登录请求码
    private static final int LOGIN_REQUEST_CODE = 10000;
    //绑定手机
    private static final int REQUEST_BIND_PHONE = 10101;

    /**
     * Shows the clear_cache label followed by the size from mClearCacheManager.a(); showCacheSize
     * rewrites it at start and after each clear.
     */
    @BindView(R.id.cache_size)
    TextView mCache_size;

    private  View mLogout;
    /**
     * Selected means controlPush sends status 0; its selection is also returned as the sound extra
     * when the title bar closes the screen.
     */
    private ImageView mControlView;
    /**
     * Selection mirrors isPush from getPushSettings and is the value that setPushControlState
     * sends.
     */
    private ImageView mMessageControl;

    /**
     * Only ever given a non-empty number, so a null or empty value leaves the text it already
     * shows.
     */
    @BindView(R.id.phone_number)
    TextView mPhoneNoView;
    @BindView(R.id.represent_divider)
    View mRepresentDivider;
    /**
     * Created lazily by shareApp and released through b() in onDestroy only if it was created.
     */
    private ShareManager mShareManager;

    //缓存清理管理
    m mClearCacheManager;

    //控制账号授权管理类
    private com.garrofen.mocha.manager.a mAuthManager;
    //电话号缓存
    private String mPhoneNO;

    /**
     * Hidden together with mSourceIdDividerV whenever v() returns false.
     */
    @BindView(R.id.settings_layout_source_id)
    ViewGroup mSourceIDLayout;
    @BindView(R.id.settings_img_source_id_switch)
    ImageView mSourceIDSwitchImg;
    @BindView(R.id.settings_v_divider_source_id)
    View mSourceIdDividerV;

    /**
     * Intent extra key for the prefilled phone number; the url extra is read under the literal key
     * url.
     */
    private static final String PHONE_NUMBER = "phoneNo";
    private String mUrl;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the screen be started from a context that is not an Activity.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, Settings.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Either extra may be absent and come back null; mUrl is only logged here, and mPhoneNO is
        // null-checked before it is used.
        mUrl = getIntent().getStringExtra("url");
        mPhoneNO = getIntent().getStringExtra(PHONE_NUMBER);
        ac.b(this, "url------------------" + mUrl);
        findViewById(R.id.edit_message).setOnClickListener(this);
        findViewById(R.id.about_mocha).setOnClickListener(this);
        findViewById(R.id.title_bar_left).setOnClickListener(this);
        findViewById(R.id.clear_cache).setOnClickListener(this);
        mSourceIDLayout.setOnClickListener(this);
        findViewById(R.id.bind_phone_layout).setOnClickListener(this);
        mControlView = (ImageView) findViewById(R.id.control_sound_message);
        mControlView.setOnClickListener(this);
        mLogout = findViewById(R.id.logout);
        mLogout.setOnClickListener(this);
        mMessageControl = (ImageView) findViewById(R.id.control_message);
        mMessageControl.setOnClickListener(this);
        mClearCacheManager = new m(getApplicationContext());
        mAuthManager = com.garrofen.mocha.manager.a.a(getApplicationContext());
        // When d() is false the logout row is hidden and the phone extra is ignored; the two state
        // requests below also return without calling the server in that case.
        if (mAuthManager.d()) {
            mLogout.setVisibility(View.VISIBLE);
            if (mPhoneNO != null && !mPhoneNO.equals("")) {
                mPhoneNoView.setText(mPhoneNO);
            }
        } else {
            mLogout.setVisibility(View.GONE);
        }

        // Both requests answer asynchronously, so until they do the switches keep the selection
        // they had in the layout.
        getUserMessageControlState();
        getPushControlState();
        showCacheSize();
        showSourceIDSwitch();
        findViewById(R.id.address_layout).setOnClickListener(this);
        findViewById(R.id.plant_layout).setOnClickListener(this);
        View vRepresentLayout = findViewById(R.id.represent_layout);
        vRepresentLayout.setOnClickListener(this);

        // Z() alone decides whether the represent row and its divider are shown.
        if(mAuthManager.Z()){
            vRepresentLayout.setVisibility(View.VISIBLE);
            mRepresentDivider.setVisibility(View.VISIBLE);

        }else {
            vRepresentLayout.setVisibility(View.GONE);
            mRepresentDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Example: a() returning 3.456 gives the label, a space, then 3.46MB; the #0.00 pattern keeps
     * the leading zero, so 0.5 shows as 0.50MB.
     */
    private void showCacheSize() {
        DecimalFormat df = new DecimalFormat("#0.00");
        mCache_size.setText(getText(R.string.clear_cache) + " " + df.format(mClearCacheManager.a()) + "MB");
    }

    private void showSourceIDSwitch() {
        // The image reflects k() only while the row is visible; taps on the row are handled in
        // onClick, which always starts from k() rather than from the image.
        boolean hasSourceID = mAuthManager.v();
        mSourceIDLayout.setVisibility(hasSourceID ? View.VISIBLE : View.GONE);
        mSourceIdDividerV.setVisibility(hasSourceID ? View.VISIBLE : View.GONE);
        if (hasSourceID) {
            mSourceIDSwitchImg.setSelected(mAuthManager.k());
        }
    }

    @Override
    protected void onDestroy() {
        if (mShareManager != null) {
            mShareManager.b();
        }
        super.onDestroy();
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the GrowingIO agent before the switch on the view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.title_bar_left: {
                Intent i = new Intent();
                // Back hands the current receive-switch selection to the caller under the sound
                // extra, together with RESULT_CANCELED.
                i.putExtra("sound", mControlView.isSelected());
                setResult(RESULT_CANCELED, i);
                finish();
            }
            break;
            case R.id.control_message: {
                if (!mAuthManager.d()) {
                    startActivityForResult(new Intent(this, Login.class), LOGIN_REQUEST_CODE);
                } else {
                    // The switch is flipped before the request, so setPushControlState receives
                    // the new selection and restores the old one if the call fails.
                    if (!mMessageControl.isSelected()) {
                        mMessageControl.setSelected(true);
                    } else {
                        mMessageControl.setSelected(false);
                    }
                    setPushControlState(mMessageControl.isSelected());
                }
            }
            break;
            case R.id.control_sound_message: {
                //设置-仅接受已关注用户私信
                TCAgent.onEvent(this, "设置-仅接受已关注用户私信");
                if (!mAuthManager.d()) {
                    startActivityForResult(new Intent(this, Login.class), LOGIN_REQUEST_CODE);
                } else {
                    // Only turning this switch on shows the setting_message_tips string; turning
                    // it off shows nothing.
                    if (!mControlView.isSelected()) {
                        mControlView.setSelected(true);
                        aq.a(getApplicationContext(), getResources().getString(R.string.setting_message_tips));
                    } else {
                        mControlView.setSelected(false);
                    }
                    controlPush(mControlView.isSelected());
                }
            }
            break;
            case R.id.address_layout: {
                editAddress();
            }
            break;
            case R.id.represent_layout: {
                // Both rows open a URL constant in the browser activity, behind the same d() check
                // as editAddress.
                showMsgWithH5(com.garrofen.mocha.a.a.g);
            }
            break;
            case R.id.plant_layout: {
                showMsgWithH5(com.garrofen.mocha.a.a.i);
            }
            break;
            case R.id.edit_message: {
                //设置-个人资料
                TCAgent.onEvent(this, "设置-个人资料");
                if (!mAuthManager.d()) {
                    startActivityForResult(new Intent(this, Login.class), LOGIN_REQUEST_CODE);
                } else {
                    startActivity(new Intent(this, EditProfileActivity.class));
                }
            }
            break;
            case R.id.bind_phone_layout: {
                //设置-绑定手机
                TCAgent.onEvent(this, "设置-绑定手机");
                if (!mAuthManager.d()) {
                    startActivityForResult(new Intent(this, Login.class), LOGIN_REQUEST_CODE);
                } else {
                    // D() chooses between opening BindPhoneActivity directly and first asking
                    // through showChangeBoundDialog; both paths report back under
                    // REQUEST_BIND_PHONE.
                    if (!mAuthManager.D()) {
                        startActivityForResult(new Intent(this, BindPhoneActivity.class), REQUEST_BIND_PHONE);
                    } else {
                        showChangeBoundDialog();
                    }
                }
            }
            break;
            case R.id.clear_cache: {
                //设置-清除缓存
                TCAgent.onEvent(this, "设置-清除缓存");
                // The clearing call runs on a new m instance, while the refreshed label is read
                // from mClearCacheManager.
                new m(getApplicationContext()).c();
                aq.a(this, R.string.clear_cache_tips);
                showCacheSize();
            }
            break;
            case R.id.about_mocha: {
                //设置-建议反馈
                TCAgent.onEvent(this, "设置-建议反馈");
                AboutActivity.startActivity(this);
            }
            break;
            case R.id.settings_layout_source_id: {
                // Example: with k() true, the image is deselected and false is passed to c(); the
                // next tap reads k() again rather than the image state.
                boolean isSwitchOn = !mAuthManager.k();
                mSourceIDSwitchImg.setSelected(isSwitchOn);
                mAuthManager.c(isSwitchOn);
            }
            break;
            case R.id.logout: {
                TCAgent.onEvent(this, "设置-退出");
                logout();//退出登陆
            }
            break;
        }
    }

    /**
     * With d() false Login opens for LOGIN_REQUEST_CODE; otherwise the address list opens without
     * expecting a result.
     */
    private void editAddress() {
        if (!mAuthManager.d()) {
            startActivityForResult(new Intent(this, Login.class), LOGIN_REQUEST_CODE);
        } else {
            startActivity(new Intent(this, AddressListActivity.class));
        }
    }

    private void showMsgWithH5(String url) {
        if (!mAuthManager.d()) {
            startActivityForResult(new Intent(this, Login.class), LOGIN_REQUEST_CODE);
        } else {
            BrowserActivity.openPersonalDetailUrl(url, this);
        }
    }

    /**
     * The dialog is built here and handed to a DialogFragment whose onCreateDialog returns it; Yes
     * starts BindPhoneActivity for REQUEST_BIND_PHONE, and No only dismisses.
     */
    private void showChangeBoundDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
        builder.setMessage("是否更换绑定手机号").setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                Intent intent = new Intent(Settings.this, BindPhoneActivity.class);
                startActivityForResult(intent, REQUEST_BIND_PHONE);
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
            }
        });
        ChangeBoundDialogFragment dlgFragment = new ChangeBoundDialogFragment();
        dlgFragment.mDialog = builder.create();
        FragmentManager fm = getSupportFragmentManager();
        if (!(dlgFragment instanceof DialogFragment)) {
            dlgFragment.show(fm, "change_bound_phone");
        } else {
            VdsAgent.showDialogFragment(dlgFragment, fm, "change_bound_phone");
        }

    }

    /**
     * A public static class, since the fragment manager refuses to add an anonymous fragment.
     */
    public static class ChangeBoundDialogFragment extends DialogFragment {
        /**
         * Set by showChangeBoundDialog before the fragment is shown; onCreateDialog returns this
         * instance unchanged.
         */
        Dialog mDialog;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return mDialog;
        }
    }

    private void openFeedbackPage() {
        if (!mAuthManager.d()) {
            Login.startLoginPage(this);
        } else {
            // If the stored xiaoChaID string does not parse as an int, xiaoChaID keeps the default
            // 236322 and the stack trace is printed.
            String sXiaoChaID = af.a(this, "xiaoChaID", "236322");
            int xiaoChaID = 236322;
            try {
                xiaoChaID = Integer.parseInt(sXiaoChaID);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * One ShareManager is reused per activity, so onDestroy has a single instance to release.
     */
    private void shareApp() {
        if (mShareManager == null) {
            mShareManager = new ShareManager(this);
        }
        mShareManager.c();

    }


    /**
     * The loading dialog is created once and reused; logAppOut's onTaskFinish dismisses it
     * whatever the request's outcome.
     */
    private void logout() {
        if (mLoadingDialog == null) {
            mLoadingDialog = c_2.a(this);
        }
        if (!(mLoadingDialog instanceof Dialog)) {
            mLoadingDialog.show();
        } else {
            VdsAgent.showDialog(mLoadingDialog);
        }
        logAppOut();
    }

    /**
     * Status 0 means receive and 1 means block. getUserMessageControlState reads it back with the
     * same mapping, where 0 selects the switch. A failed request turns the switch back.
     */
    private void controlPush(final boolean isOn) {
        int status = 0;
        if (isOn) {
            status = 0;//接收
        } else {
            status = 1;//屏蔽
        }
        // Success stores nothing locally; the server value is read back only by
        // getUserMessageControlState.
        ApiManager.getInstance(this).setMessageReceiveStatus(status, new ApiManager.ResultCallBack() {
            @Override
            public void onTaskSuccess(Object object) {

            }

            @Override
            public void onTaskFailed(GsonModel gsonModel) {
                mControlView.setSelected(!isOn);
            }

            @Override
            public void onTaskFinish() {

            }
        });
    }

    private void getUserMessageControlState() {
        if (mAuthManager.d()) {
            ApiManager.getInstance(this).getMessageReceiveStatus(new ApiManager.ResultCallBack() {
                @Override
                public void onTaskSuccess(Object object) {
                    ContactControlModel controlModel = (ContactControlModel) object;
                    // Any receiveStatus other than 0, such as 1, leaves the switch unselected.
                    mControlView.setSelected(controlModel.receiveStatus == 0);
                }

                @Override
                public void onTaskFailed(GsonModel gsonModel) {

                }

                @Override
                public void onTaskFinish() {

                }
            });
        }
    }

    private void getPushControlState() {
        if (mAuthManager.d()) {
            ApiManager.getInstance(this).getPushSettings(new ApiManager.ResultCallBack() {
                @Override
                public void onTaskSuccess(Object object) {
                    UserPushState pushMessageModel = (UserPushState) object;
                    // A null model leaves the switch, j() and the IM notifications untouched.
                    if (pushMessageModel != null) {

                        mMessageControl.setSelected(pushMessageModel.isPush);
                        // The server value goes to mAuthManager.j() and to the IM kit, the same
                        // two calls setPushControlState makes on success.
                        mAuthManager.j(pushMessageModel.isPush);
                        YWIMKit imKit = IMLoginChatHelper.a().c();
                        // Without an IM kit only the switch and j() are updated.
                        if (imKit!=null){
                            imKit.setEnableNotification(pushMessageModel.isPush);
                        }
                    }
                }

                @Override
                public void onTaskFailed(GsonModel gsonModel) {

                }

                @Override
                public void onTaskFinish() {

                }
            });
        }
    }


    /**
     * Local state and IM notifications change only after the server confirms. The switch itself
     * was already flipped by onClick, and is turned back if the request fails.
     */
    private void setPushControlState(final boolean enable) {

        ApiManager.getInstance(this).setPushSettings(enable, new ApiManager.ResultCallBack() {
            @Override
            public void onTaskSuccess(Object object) {
                mAuthManager.j(enable);
                YWIMKit imKit = IMLoginChatHelper.a().c();
                if (imKit!=null){
                    imKit.setEnableNotification(enable);
                }
            }

            @Override
            public void onTaskFailed(GsonModel gsonModel) {
                mMessageControl.setSelected(!enable);
            }

            @Override
            public void onTaskFinish() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes act only on RESULT_OK; any other code just reaches the superclass
        // call.
        switch (requestCode) {
            case LOGIN_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    getUserMessageControlState();
                    getPushControlState();
                    // After login the switches are fetched again and logout becomes visible; the
                    // phone number and the Z() and v() rows are not refreshed here.
                    mLogout.setVisibility(View.VISIBLE);
                }
                break;
            case REQUEST_BIND_PHONE:
                if (resultCode == RESULT_OK) {
                    // mPhoneNO takes the bound_number extra even when it is empty, while the view
                    // keeps its old text in that case.
                    mPhoneNO = data.getStringExtra("bound_number");
                    if (mPhoneNO != null && !mPhoneNO.equals("")) {
                        mPhoneNoView.setText(mPhoneNO);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void logAppOut() {
        ApiManager.getInstance(this).logout(new ApiManager.ResultCallBack() {
            @Override
            public void onTaskSuccess(Object object) {
                // The MiPush user account is unset using i() as a string, the cleanup calls run,
                // and the screen finishes with RESULT_OK.
                MiPushClient.unsetUserAccount(getApplicationContext(), mAuthManager.i() + "", null);
                mAuthManager.m();
                IMLoginChatHelper.a().e();
                b.a().b(Settings.this);
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onTaskFailed(GsonModel gsonModel) {
                // A failure with code 4 finishes the screen the same way, but skips the MiPush and
                // b() calls; other failures leave it open.
                if(gsonModel!=null && gsonModel.code==4){
                    mAuthManager.m();
                    IMLoginChatHelper.a().e();
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onTaskFinish() {
                // Runs after either callback, so the loading dialog closes even when logout fails
                // and the screen stays open.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }
}
