package com.garrofen.mocha.module.login;

import android.content.Context;
import android.content.Intent;

import com.garrofen.mocha.R;
import com.garrofen.mocha.model.GsonModel;
import com.garrofen.mocha.module.message.utils.IMLoginChatHelper;
import com.garrofen.mocha.utils.aq;
import com.garrofen.mocha.web.ApiManager;
import com.google.gson.JsonObject;

/**
 * 登录. Sign-in is a service this app only calls, so this is its plain path: the server signs the
 * user in by phone alone, and the user is stored in manager.a before RESULT_OK.
 */
public class Login extends PhoneFormActivity {

    public static void startLoginPage(Context context) {
        context.startActivity(new Intent(context, Login.class));
    }

    @Override
    protected int getTitleId() {
        return R.string.login;
    }

    @Override
    protected void onPhone(String phone) {
        ApiManager.getInstance(this).login(phone, new ApiManager.ResultCallBack() {
            @Override
            public void onTaskSuccess(Object object) {
                JsonObject user = (JsonObject) object;
                int id = user.get("id").getAsInt();
                com.garrofen.mocha.manager.a.a(Login.this).saveUser(id, user.get("session").getAsString(),
                        user.get("represent").getAsBoolean(), user.get("sourceId").getAsString());
                IMLoginChatHelper.a().b(String.valueOf(id));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onTaskFailed(GsonModel gsonModel) {
                if (gsonModel != null) {
                    aq.a(Login.this, gsonModel.msg);
                }
            }

            @Override
            public void onTaskFinish() {
            }
        });
    }
}
