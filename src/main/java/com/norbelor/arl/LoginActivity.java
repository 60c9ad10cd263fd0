package com.norbelor.arl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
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

/**
 * Sign-in screen. Posts the typed ID and password as SplashScreen posts the stored ones, and on
 * "Ok" stores them as the session and opens MainActivity. Links open ForgotPassword and ContactUs.
 */
public class LoginActivity extends Activity implements View.OnClickListener, WebserviceCallback {

    EditText idNo, password;
    Button login;
    TextView forgotPassword, contactUs;

    /**
     * Empty until GCM registration finishes; postLoginData reads it again so that a registration
     * which completed after onCreate is the one sent.
     */
    private String GCMRegId;
    SessionManager sessionManager;
    /**
     * Sent as VERSION in the login body; the server's VERSIONUPDATE answer is handled in
     * postResult.
     */
    String version;
    // The values posted, kept so the session stores what was sent even if the fields change.
    String IDNO, PWD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        init();

        sessionManager = new SessionManager(this);

        GCMRegId = GCMRegistrar.getRegistrationId(this);
        // As in SplashScreen, an unregistered device registers now and the login reads the id
        // again when it posts.
        if (GCMRegId.equals("")) {
            GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
        }
    }

    private void init() {
        idNo = (EditText) findViewById(R.id.login_idno);
        password = (EditText) findViewById(R.id.login_password);
        login = (Button) findViewById(R.id.login_button);
        forgotPassword = (TextView) findViewById(R.id.login_forgotpassword);
        contactUs = (TextView) findViewById(R.id.login_contactus);

        login.setOnClickListener(this);
        forgotPassword.setOnClickListener(this);
        contactUs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                // Checks run in the order ID, password, network, and only the first failure is
                // reported. The ID is trimmed but the password is not: "  42 " is sent as "42",
                // while a password of one space passes the empty check and is posted as is.
                if (idNo.getText().toString().trim().equals("")) {
                    idNo.setError("Enter ID No");
                } else if (password.getText().toString().equals("")) {
                    password.setError("Enter Password");
                } else if (ConnectionDetector.isConnected(this)) {
                    IDNO = idNo.getText().toString().trim();
                    PWD = password.getText().toString();
                    try {
                        postLoginData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToastMsg(Constants.NO_INTERNET);
                }
                break;

            case R.id.login_forgotpassword:
                startActivity(new Intent(LoginActivity.this, ForgotPassword.class));
                break;

            case R.id.login_contactus:
                startActivity(new Intent(LoginActivity.this, ContactUs.class));
                break;
        }
    }

    public void showToastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    private void postLoginData() throws JSONException {

        GCMRegId = GCMRegistrar.getRegistrationId(this);
        // If the package lookup fails, version keeps its earlier value (null on a first attempt)
        // and the post still goes ahead.
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Packagename", "Package name not found", e);
        }
        JSONObject postobject = new JSONObject();
        postobject.put("IDNO", IDNO);
        postobject.put("PWD", PWD);
        postobject.put("MOBINFO", "");
        postobject.put("GCMID", GCMRegId);
        postobject.put("VERSION", version);

        // PostTask calls postResult only when a body arrives; timeouts and connection errors end
        // in a toast from PostTask itself. postResult does not check the tag "LoginStatus", since
        // this screen makes no other call.
        new PostTask(LoginActivity.this, "LoginStatus", LoginActivity.this).execute(postobject);
    }

    @Override
    public void postResult(String ResultString, String TAG) {
        try {

            // Read as SplashScreen reads it: all eight keys must be present.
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
                // Name, city, status and image path here, and the group type and email set next,
                // all come from the reply.
                sessionManager.storeLoginData(IDNO, PWD, true, NAME, CITY, STATUS, IMGPATH);

                sessionManager.setGROUPTYPE(GRPTYPE);
                sessionManager.setEMAILID(EMAIL);
                // A cleared session's lock ends with a new login.
                Constants.DEVICELOCK = false;
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                // MainActivity receives the whole raw reply under "Result". finish() takes the
                // login screen off the back stack, so Back does not return to it.
                intent.putExtra("Result", ResultString);
                startActivity(intent);
                finish();
            }

            else if (MSG.equals("VERSIONUPDATE")) {

                AlertDialog.Builder adb = new AlertDialog.Builder(LoginActivity.this);
                adb.setTitle("");

                adb.setMessage("Click to update the app to the Latest Version");
                adb.setCancelable(false);
                adb.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.norbelor.arl")));
                    }
                });
                adb.setIcon(R.drawable.arl_new_logo);
                adb.show();
            }

            else {
                // Any other MSG value shows the server's MESSAGE text as a long toast.
                showToastMsg(MESSAGE);
            }

        } catch (JSONException e) {
            // A reply that is not JSON, or lacks one of the eight keys, ends here; it is only
            // logged and the user sees no message.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
