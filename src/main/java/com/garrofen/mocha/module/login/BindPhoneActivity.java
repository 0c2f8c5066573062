package com.garrofen.mocha.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garrofen.mocha.R;
import com.garrofen.mocha.app.BaseActivity;
import com.garrofen.mocha.utils.aq;

/**
 * 绑定手机: stores the number as the bound phone and returns it in "bound_number".
 */
public class BindPhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_form);
        ((TextView) findViewById(R.id.title_bar_title)).setText(R.string.bind_phone);
        final EditText phoneInput = (EditText) findViewById(R.id.phone_input);
        Button confirm = (Button) findViewById(R.id.phone_confirm);
        confirm.setText(R.string.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneInput.getText().toString().trim();
                if (phone.isEmpty()) {
                    aq.a(BindPhoneActivity.this, R.string.phone_empty);
                    return;
                }
                com.garrofen.mocha.manager.a.a(BindPhoneActivity.this).setBoundPhone(phone);
                setResult(RESULT_OK, new Intent().putExtra("bound_number", phone));
                finish();
            }
        });
    }
}
