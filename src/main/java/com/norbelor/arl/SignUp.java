/*
 * Collects a new member's personal, address, nominee and login details after a sponsor has been
 * looked up, and passes them on for review. onCreate binds the views in init and then calls
 * setDataTowidgets. That method parses the RESULT extra, a JSON response carrying SPID, SPNAME and
 * a STATES array, to show the sponsor and fill the state spinner. On continue, isvalid stops at
 * the first failing field with a toast. Only when every check passes and the terms box is ticked
 * are the values copied as string extras into SignUpPreview. The date-of-birth picker goes through
 * the deprecated showDialog and onCreateDialog pair, which hands the DOB field to
 * MyDatePickerListener.
 */
package com.norbelor.arl;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.MyDatePickerListener;
import com.norbelor.arl.utils.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class SignUp extends ARLActivity implements View.OnClickListener {
	SessionManager sessionManager;
	TextView referenceid, referencename, termsandconditions;
	EditText name, city, DOB, district, houseno, streetno, mobileno,
			nomineename, loginpassword, confirmpassword, pincode,
			signup_personalinformation_etfathername;
	/**
	 * Sponsor id and name read from the RESULT JSON, kept so onClick can forward them as REFID and
	 * REFNAME.
	 */
	String spid, spname;
	Spinner signup_personalinfprmation_fathername, position, country, State,
			NomRelation, Gender;
	Button continu;
	CheckBox checkBoxcondition;
	ImageView dobimageview;
	/**
	 * Created in onCreateDialog with the DOB field, so the chosen date ends up in that field.
	 */
	MyDatePickerListener datePickerListener;
	/**
	 * State names for the spinner; index 0 is the "Select State" placeholder that isvalid rejects.
	 */
	ArrayList<String> stateaArrayList;
	/**
	 * Raw JSON text from the sponsor lookup on the previous screen, parsed once in
	 * setDataTowidgets.
	 */
	String RESULT;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup);
		sessionManager = new SessionManager(this);
		stateaArrayList = new ArrayList<String>();
		// init must come first, because setDataTowidgets writes into referenceid, referencename
		// and State, which are null until init looks them up.
		init();
		setDataTowidgets();
	}

	private void setDataTowidgets() {
		// The placeholder is added before the parsed names, so it is always the first entry and
		// the spinner's initial selection, which isvalid treats as no state chosen.
		stateaArrayList.add("Select State");
		RESULT = getIntent().getStringExtra("RESULT");
		// If a key is missing or RESULT is not valid JSON, the exception is only logged. The
		// reference labels then stay blank, and the spinner holds the placeholder plus whatever
		// states were read before the failure.
		try {
			JSONObject jobj = new JSONObject(RESULT);
			spid = jobj.getString("SPID");
			spname = jobj.getString("SPNAME");
			referenceid.setText(" : " + spid);
			referencename.setText(" : " + spname);
			JSONArray stateArray = jobj.getJSONArray("STATES");
			// Each element of STATES is itself an object whose name sits under the same key,
			// STATES.
			for (int s = 0; s < stateArray.length(); s++) {
				JSONObject stateobj = stateArray.getJSONObject(s);
				stateaArrayList.add(stateobj.getString("STATES"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ArrayAdapter<String> stateDropdownAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, stateaArrayList);
		stateDropdownAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		State.setAdapter(stateDropdownAdapter);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listens for the ACTION_HOME broadcast that SignUpSuccess sends when the user backs out
		// of it; myReceiver comes from ARLActivity.
		registerReceiver(myReceiver, new IntentFilter(Constants.ACTION_HOME));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(myReceiver);
	}

	private void init() {
		referenceid = (TextView) findViewById(R.id.signup_reference_id);
		referencename = (TextView) findViewById(R.id.signup_reference_name);
		signup_personalinfprmation_fathername = (Spinner) findViewById(R.id.signup_personalinfprmation_fathername);
		signup_personalinformation_etfathername = (EditText) findViewById(R.id.signup_personalinformation_etfathername);
		name = (EditText) findViewById(R.id.signup_personalinformation_etname);
		DOB = (EditText) findViewById(R.id.signup_personalinformation_dob);
		dobimageview = (ImageView) findViewById(R.id.signup_personalinformation_dob_image);
		Gender = (Spinner) findViewById(R.id.signup_personalinformation_gender);
		houseno = (EditText) findViewById(R.id.signup_addressinformation_houseno);
		streetno = (EditText) findViewById(R.id.signup_addressinformation_street_village);
		city = (EditText) findViewById(R.id.signup_addressinformation_city);
		district = (EditText) findViewById(R.id.signup_addressinformation_district);
		country = (Spinner) findViewById(R.id.signup_personalinformation_country);
		State = (Spinner) findViewById(R.id.signup_personalinformation_state);

		NomRelation = (Spinner) findViewById(R.id.signup_nominee_relation);

		pincode = (EditText) findViewById(R.id.signup_addressinformation_pincode);
		mobileno = (EditText) findViewById(R.id.signup_addressinformation_mobileno);
		nomineename = (EditText) findViewById(R.id.signup_nomineeinformation_name);
		loginpassword = (EditText) findViewById(R.id.signup_logininformation_password);
		confirmpassword = (EditText) findViewById(R.id.signup_logininformation_confirmpassword);
		checkBoxcondition = (CheckBox) findViewById(R.id.termsandconditions);
		termsandconditions = (TextView) findViewById(R.id.accepttermsandconditions);
		continu = (Button) findViewById(R.id.signup_continuebtn);
		// Only the continue button and the terms label get this listener here; onClick tells them
		// apart by view id.
		continu.setOnClickListener(this);
		termsandconditions.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.signup_continuebtn:
			// Validation runs before the terms check, so a missing field is reported even when the
			// box is unticked.
			if (isvalid()) {
				if (checkBoxcondition.isChecked()) {
					Intent intent = new Intent(SignUp.this,
							SignUpPreview.class);
					// These keys must match the getStringExtra keys in SignUpPreview. MAIDEN
					// carries the selected spinner text and FatherName the typed name, and the
					// preview shows the two joined with no separator.
					intent.putExtra("REFID", spid);
					intent.putExtra("REFNAME", spname);
					intent.putExtra("NAME", name.getText().toString());
					intent.putExtra("MAIDEN", signup_personalinfprmation_fathername.getSelectedItem()
							.toString());
					intent.putExtra("FatherName", signup_personalinformation_etfathername.getText().toString());
					intent.putExtra("DOB", DOB.getText().toString());
					intent.putExtra("GENDER", Gender.getSelectedItem().toString());
					intent.putExtra("HOUSENO", houseno.getText().toString());
					intent.putExtra("STREETNO", streetno.getText().toString());
					intent.putExtra("CITY", city.getText().toString());
					intent.putExtra("DISTRICT", district.getText().toString());
					intent.putExtra("COUNTRY", country.getSelectedItem()
							.toString());
					intent.putExtra("STATE", State.getSelectedItem().toString());
					intent.putExtra("PINCODE", pincode.getText().toString());
					// The mobile number is never validated and may be empty; SignUpPreview then
					// sends "0" in its place.
					intent.putExtra("MOBILE", mobileno.getText().toString());
					intent.putExtra("NOMINEENAME", nomineename.getText()
							.toString());
					intent.putExtra("NOMINEERELATION", NomRelation
							.getSelectedItem().toString());
					intent.putExtra("LOGINPASS", loginpassword.getText()
							.toString());
					// The confirmation is forwarded as well, although isvalid has already required
					// it to equal the password.
					intent.putExtra("CONFIRMPASS", confirmpassword.getText()
							.toString());
					startActivity(intent);
				} else {
					showToastMsg("Please Check The Terms and Conditins");
				}
			}
			break;
		case R.id.signup_personalinformation_dob_image:
			// Shows the picker that onCreateDialog builds for DATE_DIALOG_ID_DOB.
			showDialog(DATE_DIALOG_ID_DOB);
			break;
		case R.id.accepttermsandconditions:
			startActivity(new Intent(SignUp.this, TermsAndConditions.class));
			break;

		default:
			break;
		}
	}

	// True when the given MM/dd/yyyy date lies more than 18 years in the past
	public static boolean dobdateValidate(String datetocheck) {
		boolean validity = false;
		String timePattern = "MM/dd/yyyy";
		// SimpleDateFormat is lenient by default, so an out-of-range part rolls over instead of
		// failing: month 13 becomes January of the following year.
		SimpleDateFormat sdf = new SimpleDateFormat(timePattern);
		try {
			Date date = sdf.parse(datetocheck);
			Calendar dateobj = Calendar.getInstance();
			// The cut-off keeps the current time of day while the parsed date is at midnight. A
			// birth date exactly 18 years before today therefore comes before the cut-off and
			// passes.
			dateobj.add(Calendar.YEAR, -18);
			if (date.before(dateobj.getTime())) {
				validity = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return validity;
	}

	private boolean isvalid() {
		// Checks run in a fixed order and stop at the first failure, so each tap shows at most one
		// toast; result becomes true only in the final else.
		boolean result = false;
		if (name.getText().toString().equals("")) {
			showToastMsg("Please Enter Personal Name");
		} else if (signup_personalinformation_etfathername.getText().toString()
				.equals("")) {
			showToastMsg("Please Enter Father Name");
		} else if (DOB.getText().toString().equals("")) {
			showToastMsg("Please Select Date Of Birth");
		} else if (!dobdateValidate(DOB.getText().toString())) {
			showToastMsg("Date Of Birth must be greater than or equal to 18 years from current date.");
		} else if (Gender.getSelectedItem().toString()
				.equals("Select Gender")) {
			showToastMsg("Please Select Gender");
		} else if (houseno.getText().toString().equals("")) {
			showToastMsg("Please Enter House No");
		} else if (streetno.getText().toString().equals("")) {
			showToastMsg("Please Enter Street/Village");
		} else if (city.getText().toString().equals("")) {
			showToastMsg("Please Enter City");
		} else if (district.getText().toString().equals("")) {
			showToastMsg("Please Enter District");
		} else if (State.getSelectedItem().toString().equals("Select State")) {
			showToastMsg("Please Select State");
		} else if (pincode.getText().toString().equals("")) {
			showToastMsg("Please Enter Pincode");
		} else if (nomineename.getText().toString().equals("")) {
			showToastMsg("Please Enter Nominee Name");
		} else if (NomRelation.getSelectedItem().toString()
				.equals("Select Nominee Relation")) {
			showToastMsg("Please Select Nominee Relation");
		} else if (loginpassword.getText().toString().equals("")) {
			showToastMsg("Please Enter Login Password");
		} else if (confirmpassword.getText().toString().equals("")) {
			showToastMsg("Please Enter Confirm Password");
		} else if (!confirmpassword.getText().toString()
				.equals(loginpassword.getText().toString())) {
			showToastMsg("Login Password and Confirm Password Didn't Match");
		} else {
			result = true;
		}
		return result;
	}

	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		// The picker opens 18 years before today on the same month and day, which is the latest
		// date dobdateValidate accepts. Activity.showDialog calls this only the first time for an
		// id and reuses the dialog after that.
		Calendar calender = Calendar.getInstance();
		int yy = calender.get(Calendar.YEAR);
		int mm = calender.get(Calendar.MONTH);
		int dd = calender.get(Calendar.DAY_OF_MONTH);
		switch (id) {
		case DATE_DIALOG_ID_DOB:
			datePickerListener = new MyDatePickerListener(DOB);
			return new DatePickerDialog(this, datePickerListener, yy - 18, mm,
					dd);

		}
		// Any other id produces no dialog.
		return null;
	}

	/**
	 * The id onClick passes to showDialog for the date-of-birth picker.
	 */
	static final int DATE_DIALOG_ID_DOB = 1;
}
