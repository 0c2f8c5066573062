/*
 * Base for screens that ask for one phone number. It lays out the shared form, titles both the
 * title bar and the button with getTitleId(), and passes a non-empty trimmed number to the
 * subclass's onPhone. Login and BindPhoneActivity supply the title and decide what happens with
 * the number.
 */
package com.garrofen.mocha.module.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garrofen.mocha.R;
import com.garrofen.mocha.app.BaseActivity;
import com.garrofen.mocha.utils.aq;

/**
 * A phone number field and a button named by getTitleId(); an empty number shows a tip and stays,
 * any other goes to onPhone.
 */
abstract class PhoneFormActivity extends BaseActivity {

    protected abstract int getTitleId();

    protected abstract void onPhone(String phone);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through BaseActivity.setContentView, which hooks up the back arrow, so the views
        // below exist before they are looked up.
        setContentView(R.layout.phone_form);
        ((TextView) findViewById(R.id.title_bar_title)).setText(getTitleId());
        final EditText phoneInput = (EditText) findViewById(R.id.phone_input);
        Button confirm = (Button) findViewById(R.id.phone_confirm);
        confirm.setText(getTitleId());
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so a field holding only spaces, such as "  ", counts as empty and
                // shows the tip without calling onPhone.
                String phone = phoneInput.getText().toString().trim();
                if (phone.isEmpty()) {
                    aq.a(PhoneFormActivity.this, R.string.phone_empty);
                } else {
                    onPhone(phone);
                }
            }
        });
    }
}
