/*
 * Decides at launch between the login form and a silent login with stored credentials. With no
 * stored ID, it opens the login screen after a two-second pause. Otherwise callLoginService
 * requests GCM registration when needed, checks connectivity and calls postLoginData, which sends
 * the stored ID, password, GCM id and version name through a PostTask tagged "LoginStatus".
 * postResult then does one of three things: it saves the profile into the SessionManager and opens
 * the main screen, asks for an app update, or shows the server's message.
 */
package com.norbelor.arl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends Activity implements WebserviceCallback {

	public static final int REQ_CODE = 1;

	private String GCMRegId;
	SessionManager sessionManager;
	String version;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		
		sessionManager = new SessionManager(this);

		if(sessionManager.getIDNO().equals("")){
			startLoginActivity();
		}else{
			callLoginService();
		}
	}

	private void startLoginActivity() {
		// The runnable runs on the main thread after 2000 ms, and finish() then removes the splash
		// so that Back does not return to it.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent intent = new Intent(SplashScreen.this,LoginActivity.class);
				startActivity(intent);
				finish();
			}
		}, 2000);
	}

	private void callLoginService() {
		GCMRegId = GCMRegistrar.getRegistrationId(this);
		// An empty id means no registration is stored yet. register only starts one, so the id can
		// still be empty when the login data is posted.
		if (GCMRegId.equals("")) {
			GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		}
		
		if (ConnectionDetector.isConnected(this)) {
			try {
				postLoginData();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			showToastMsg(Constants.NO_INTERNET);
		}
	}

	public void showToastMsg(String msg) {
		Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
	}



	private void postLoginData() throws JSONException {
		
		// The id is read again so that the post carries it if registration has finished in the
		// meantime; otherwise GCMID is sent empty.
		GCMRegId = GCMRegistrar.getRegistrationId(this);
		try
		{
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			// On this failure version stays null, and org.json's put drops a key whose value is
			// null, so the request then carries no VERSION.
			Log.e("Packagename", "Package name not found", e);
		}
		JSONObject postobject = new JSONObject();
		postobject.put("IDNO", sessionManager.getIDNO());
		postobject.put("PWD", sessionManager.getPassword());
		postobject.put("MOBINFO", "");
		postobject.put("GCMID", GCMRegId);
		postobject.put("VERSION", version);

		new PostTask(SplashScreen.this, "LoginStatus", SplashScreen.this).execute(postobject);

		
	}



	@Override
	public void postResult(String ResultString, String TAG) {
		try {

			// All eight keys are read with getString before MSG is checked. A reply missing any
			// one of them throws JSONException, which is only logged, and the splash screen stays
			// as it is.
			JSONObject resultJSONobj = new JSONObject(ResultString);
			final String MSG = resultJSONobj.getString("MSG");
			final String MESSAGE = resultJSONobj.getString("MESSAGE");
			final String NAME = resultJSONobj.getString("NAME");
			final String CITY = resultJSONobj.getString("CITY");
			final String STATUS = resultJSONobj.getString("STATUS");
			final String GRPTYPE = resultJSONobj.getString("GRPTYPE");
			final String EMAIL = resultJSONobj.getString("EMAIL");
			final String IMGPATH = resultJSONobj.getString("IMGPATH");	
			if (MSG.equals("Ok")) {
				File extDir = new File(Constants.LOCAL_FILE_STORAGE_PATH);
				if (!extDir.exists()) {
					extDir.mkdirs();
				}
				sessionManager.storeLoginData(sessionManager.getIDNO(), sessionManager.getPassword(), true, NAME, CITY,STATUS, IMGPATH);
				
				sessionManager.setGROUPTYPE(GRPTYPE);
				sessionManager.setEMAILID(EMAIL);
				Intent intent = new Intent(SplashScreen.this, MainActivity.class);
				// The raw reply is passed on, so the main screen can read the login data without
				// another request.
				intent.putExtra("Result", ResultString);
				startActivityForResult(intent, REQ_CODE);
			}

			else if (MSG.equals("VERSIONUPDATE")) {
				
				AlertDialog.Builder adb = new AlertDialog.Builder(SplashScreen.this);
				adb.setTitle("");
			
				adb.setMessage("Click to update the app to the Latest Version");
				// The dialog is not cancelable and has a single button, so the only way out is the
				// store listing opened by that button.
				adb.setCancelable(false);
				adb.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() 
				{
				    @Override
				    public void onClick(DialogInterface dialog, int which) 
				    {
				    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.norbelor.arl")));
				    }
				});
				adb.setIcon(R.drawable.arl_new_logo);
				adb.show();
			}

			else {

				showToastMsg(MESSAGE);
			}
	        
			
		
		}
		catch (JSONException e) 
		{
			e.printStackTrace();
		}catch (Exception e) 
		{

			e.printStackTrace();
		}		
		
	}

}
