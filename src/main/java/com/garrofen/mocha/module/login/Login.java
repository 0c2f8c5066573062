package com.garrofen.mocha.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garrofen.mocha.R;
import com.garrofen.mocha.app.BaseActivity;
import com.garrofen.mocha.model.GsonModel;
import com.garrofen.mocha.module.message.utils.IMLoginChatHelper;
import com.garrofen.mocha.utils.aq;
import com.garrofen.mocha.web.ApiManager;
import com.google.gson.JsonObject;

/**
 * 登录. Sign-in is a service this app only calls, so this is its plain path: the server signs the
 * user in by phone alone, and the user is stored in manager.a before RESULT_OK.
 */
public class Login extends BaseActivity {

    public static void startLoginPage(Context context) {
        context.startActivity(new Intent(context, Login.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_form);
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.login);
        final EditText phoneInput = (EditText) findViewById(R.id.phone_input);
        Button confirm = (Button) findViewById(R.id.phone_confirm);
        confirm.setText(R.string.login);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneInput.getText().toString().trim();
                if (phone.isEmpty()) {
                    aq.a(Login.this, R.string.phone_empty);
                } else {
                    login(phone);
                }
            }
        });
    }

    private void login(String phone) {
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
