/*
 * Shows the sign-up values passed from SignUp as read-only text and, on Submit, posts them to the
 * NewSignup web service. setDataToWidgets puts a colon prefix before each extra. The Submit branch
 * of onClick rebuilds the same extras into a JSON object under the service's own key names, and
 * callWebservice sends it through PostTask when a connection is present. postResult reads the
 * reply and, on SUCCESS, opens SignUpSuccess with the returned message, user id and password. Back
 * just finishes this screen, returning to SignUp.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("SpellCheckingInspection")
public class SignUpPreview extends ARLActivity implements WebserviceCallback,
		View.OnClickListener {
	SessionManager sessionManager;
	TextView Refid, refname, name, signuppreview_sponsor_fathername, DOB, gender, Houseno,
			street, city, District, Country, state, zipcode, mobileno,
			nomineename, nomineerelation, password, Position;

	Button back, Submit;
	/**
	 * Service code for the chosen gender, set in onClick just before SEX is put.
	 */
	String GENDER;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signuppreview);
		sessionManager = new SessionManager(this);
		init();
		// The listeners are attached after init because back and Submit are null until init has
		// run.
		back.setOnClickListener(this);
		Submit.setOnClickListener(this);
		setDataToWidgets();

	}

	private void setDataToWidgets() {
		Refid.setText(" : " + getIntent().getStringExtra("REFID"));
		refname.setText(" : " + getIntent().getStringExtra("REFNAME"));
		name.setText(" : " + getIntent().getStringExtra("NAME"));
		// The MAIDEN spinner text and FatherName are joined with no separator, and this label uses
		// ": " rather than " : ".
		signuppreview_sponsor_fathername.setText(": " + getIntent().getStringExtra("MAIDEN") + getIntent().getStringExtra("FatherName"));
		DOB.setText(" : " + getIntent().getStringExtra("DOB"));
		gender.setText(" : " + getIntent().getStringExtra("GENDER"));
		Houseno.setText(" : " + getIntent().getStringExtra("HOUSENO"));
		street.setText(" : " + getIntent().getStringExtra("STREETNO"));
		city.setText(" : " + getIntent().getStringExtra("CITY"));
		District.setText(" : " + getIntent().getStringExtra("DISTRICT"));
		state.setText(" : " + getIntent().getStringExtra("STATE"));
		Country.setText(" : " + getIntent().getStringExtra("COUNTRY"));
		zipcode.setText(" : " + getIntent().getStringExtra("PINCODE"));
		mobileno.setText(" : " + getIntent().getStringExtra("MOBILE"));
		nomineename.setText(" : " + getIntent().getStringExtra("NOMINEENAME"));
		nomineerelation.setText(" : " + getIntent().getStringExtra("NOMINEERELATION"));
		// Shows the login password itself; the CONFIRMPASS extra is never read in this class.
		password.setText(" : " + getIntent().getStringExtra("LOGINPASS"));
	}

	private void init() {
		Refid = (TextView) findViewById(R.id.signuppreview_sponsor_id);
		refname = (TextView) findViewById(R.id.signuppreview_sponsor_name);
		name = (TextView) findViewById(R.id.signuppreview_personal_name);
		DOB = (TextView) findViewById(R.id.signuppreview_dateofbirth);
		gender = (TextView) findViewById(R.id.signuppreview_gender);
		Houseno = (TextView) findViewById(R.id.signuppreview_houseno);
		street = (TextView) findViewById(R.id.signuppreview_streer_village);
		city = (TextView) findViewById(R.id.signuppreview_city);
		District = (TextView) findViewById(R.id.signuppreview_district);
		Country = (TextView) findViewById(R.id.signuppreview_country);
		state = (TextView) findViewById(R.id.signuppreview_state);
		zipcode = (TextView) findViewById(R.id.signuppreview_zipcode);
		mobileno = (TextView) findViewById(R.id.signuppreview_mobileno);
		nomineename = (TextView) findViewById(R.id.signuppreview_nomineename);
		nomineerelation = (TextView) findViewById(R.id.signuppreview_nomineerelation);
		password = (TextView) findViewById(R.id.signuppreview_password);
		back = (Button) findViewById(R.id.signuppreview_back);
		Submit = (Button) findViewById(R.id.signuppreview_submit);
		signuppreview_sponsor_fathername = (TextView) findViewById(R.id.signuppreview_sponsor_fathername);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.signuppreview_back:
			// Ends only the preview; SignUp is still on the stack, so the user returns to it.
			finish();
			break;
		case R.id.signuppreview_submit:
			JSONObject jobject = new JSONObject();
			try {
				jobject.put("SPRNO", getIntent().getStringExtra("REFID"));
				// PLACEMENT is always sent as the string "0".
				jobject.put("PLACEMENT", "0");
				jobject.put("NAME", getIntent().getStringExtra("NAME"));
				jobject.put("FATHERNAME", getIntent().getStringExtra("FatherName"));
				jobject.put("FMAIDEN", getIntent().getStringExtra("MAIDEN"));
				jobject.put("DOB", getIntent().getStringExtra("DOB"));
				// Any value other than exactly "Male" is sent as "2". The GENDER extra is always
				// set by SignUp's continue branch.
				if (getIntent().getStringExtra("GENDER").equals("Male")) {
					GENDER = "1";
				} else {
					GENDER = "2";
				}
				jobject.put("SEX", GENDER);
				jobject.put("ADD1", getIntent().getStringExtra("HOUSENO"));
				jobject.put("ADD2", getIntent().getStringExtra("STREETNO"));
				jobject.put("CITY", getIntent().getStringExtra("CITY"));
				jobject.put("DISTRICT", getIntent().getStringExtra("DISTRICT"));
				jobject.put("COUNTRY", getIntent().getStringExtra("COUNTRY"));
				jobject.put("STATE", getIntent().getStringExtra("STATE"));
				jobject.put("PIN", getIntent().getStringExtra("PINCODE"));
				String mobileno = getIntent().getStringExtra("MOBILE");
				// An empty mobile number is sent as "0" instead of an empty string.
				if (mobileno.equals("")) {
					jobject.put("MOBILE", "0");
				} else {
					jobject.put("MOBILE", mobileno);
				}

				jobject.put("NOMINEE", getIntent().getStringExtra("NOMINEENAME"));
				jobject.put("NOMINEERELATION", getIntent().getStringExtra("NOMINEERELATION"));
				jobject.put("PASSWORD", getIntent().getStringExtra("LOGINPASS"));
				// The service name given here comes back as servicename in postResult, which acts
				// only on "NewSignup".
				callWebservice(jobject, "NewSignup");
			} catch (JSONException e) {
				// On a JSONException here, nothing is sent and no message is shown; the error is
				// only logged.
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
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

	private void callWebservice(JSONObject obj, String servicename) {
		// When offline, no task is started and the user sees Constants.NO_INTERNET instead.
		if (ConnectionDetector.isConnected(this)) {
			new PostTask(this, servicename, this).execute(obj);
		} else {
			showToastMsg(Constants.NO_INTERNET);
		}
	}

	@Override
	public void postResult(String result, String servicename) {

		if (servicename.equals("NewSignup")) {
			try {
				// All four keys are read before MSG is tested. A reply missing UID or LPWD
				// therefore lands in the catch block and shows nothing, even when it carries a
				// failure MESSAGE.
				JSONObject jobject = new JSONObject(result);
				String msg = jobject.getString("MSG");
				String message = jobject.getString("MESSAGE");
				String uid = jobject.getString("UID");
				String lpwd = jobject.getString("LPWD");
				// Only the exact string SUCCESS counts; any other MSG shows the server's MESSAGE
				// as a toast.
				if (msg.equals("SUCCESS")) {
					Intent intent = new Intent(getApplicationContext(),
							SignUpSuccess.class);
					// SignUpSuccess displays RESULT and PASSWORD; UID is passed but not shown
					// there.
					intent.putExtra("RESULT", message);
					intent.putExtra("UID", uid);
					intent.putExtra("PASSWORD", lpwd);
					startActivity(intent);
				} else {
					showToastMsg(message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}
}
