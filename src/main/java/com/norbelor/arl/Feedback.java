/*
 * Collects a subject and a message from two text fields and passes them to an email app through a
 * chooser, with the session's ID number added to the body. The click handler checks that neither
 * field is empty before building the intent. When the chooser returns with the matching request
 * code, both fields are cleared. The inherited home-broadcast receiver is registered in onResume
 * and unregistered in onDestroy.
 */
package com.norbelor.arl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.SessionManager;

public class Feedback extends ARLActivity {
	private Button FeedBackSendButton;
	private EditText subjectEditText, QueryEditText;
	SessionManager sessionManager;

	private Intent mailIntent;
	/**
	 * Passed to startActivityForResult and compared again in onActivityResult, so only this
	 * screen's email chooser clears the fields.
	 */
	private int reqCode = 1; // request code

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		sessionManager = new SessionManager(Feedback.this);

		applyWidgets();
		FeedBackSendButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String subjectToSend = subjectEditText.getText().toString();
				String messageToSend = QueryEditText.getText().toString();

				// Subject is checked first, so when both fields are empty only the subject toast
				// appears.
				if (subjectToSend.equals("")) {
					showToastMsg("Subject cant't be empty");
				} else if (messageToSend.equals("")) {
					showToastMsg("Query can't be empty");
				} else {
					startEmailIntent(subjectToSend, messageToSend);
				}

			}
		});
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

	/**
	 * Builds an ACTION_SEND intent whose body starts with the session ID number, then two
	 * newlines, then the user's message, and shows it in a chooser.
	 */
	private void startEmailIntent(String subjectToSend, String messageToSend) {
		mailIntent = new Intent(android.content.Intent.ACTION_SEND);
		mailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectToSend);
		mailIntent.putExtra(Intent.EXTRA_TEXT, "You Have Received a mail from"
				+ " User Name : " + sessionManager.getIDNO() + "\n\n"
				+ messageToSend);
		mailIntent.putExtra(Intent.EXTRA_EMAIL,
				new String[] { "feedback@company.example" }); // email

		// The message/rfc822 type limits the chooser to apps that accept email.
		mailIntent.setType("message/rfc822");
		try // send email
		{
			startActivityForResult(
					Intent.createChooser(mailIntent, "Choose an email client"),
					reqCode);
		} catch (android.content.ActivityNotFoundException ex) {
			// Without a handling app the chooser launch fails here, and the fields keep their
			// text.
			showToastMsg("There is no email client installed.");
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so the fields are cleared whether the mail was sent or the
		// chooser was cancelled.
		if (requestCode == reqCode) {

			subjectEditText.setText("");
			QueryEditText.setText("");
		}
	}

	private void applyWidgets() {
		FeedBackSendButton = (Button) findViewById(R.id.feedback_sendbutton);
		subjectEditText = (EditText) findViewById(R.id.feedback_subid);
		QueryEditText = (EditText) findViewById(R.id.feedback_queryid);

	}
}
