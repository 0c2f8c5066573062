package com.garrofen.mocha.module.login;

import android.content.Intent;

import com.garrofen.mocha.R;

/**
 * 绑定手机: stores the number as the bound phone and returns it in "bound_number".
 */
public class BindPhoneActivity extends PhoneFormActivity {

    @Override
    protected int getTitleId() {
        return R.string.bind_phone;
    }

    @Override
    protected void onPhone(String phone) {
        com.garrofen.mocha.manager.a.a(this).setBoundPhone(phone);
        setResult(RESULT_OK, new Intent().putExtra("bound_number", phone));
        finish();
    }
}
