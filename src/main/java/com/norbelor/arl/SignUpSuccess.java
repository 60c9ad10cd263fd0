/*
 * Shows the server's sign-up message followed by the login password, both taken from extras set by
 * SignUpPreview; leaving with Back broadcasts ACTION_HOME.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.norbelor.arl.utils.Constants;

public class SignUpSuccess extends ARLActivity {

	TextView message, userid, password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signupsuccess);
		message = (TextView) findViewById(R.id.signup_success_message);
		String result = getIntent().getStringExtra("RESULT");
		// For example, a RESULT of "Done" and a PASSWORD of "abc" display as "Done, Login Password
		// :abc."; the UID extra is not read.
		message.setText(result + ", " + "Login Password" + " :" + getIntent().getStringExtra("PASSWORD") + ".");
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(myReceiver, new IntentFilter(Constants.ACTION_HOME));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(myReceiver);
	}

	@Override
	public void onBackPressed() {
		// super finishes this screen first. The broadcast then reaches any screen that registered
		// myReceiver for ACTION_HOME in onResume and has not yet been destroyed, such as the
		// earlier sign-up screens.
		super.onBackPressed();
		Intent intent = new Intent();
		intent.setAction(Constants.ACTION_HOME);
		intent.putExtra("selectedMenu", Constants.ACTION_HOME);
		sendBroadcast(intent);
	}
}
