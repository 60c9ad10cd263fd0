/*
 * Asks for a transaction password and opens BusinessEwalletSummary with the reply once the
 * "CWalletSummary" service accepts it. The click handler rejects an empty field with an inline
 * error. Otherwise, when online, it sends the session's IDNO and password plus the typed value as
 * TPWD through PostTask. postResult acts only on the "CWalletSummary" tag and toasts the server's
 * MESSAGE when MSG is not "SUCCESS".
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class EwalletTransactionPassword extends ARLActivity implements WebserviceCallback {
    EditText transactionpassET;
    Button validateBT;

    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ewallettransactionpassword);

        sessionManager = new SessionManager(this);

        // init must run before the listener is attached, because validateBT is set there.
        init();

        validateBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exact empty string is rejected; a single space passes and is sent as
                // TPWD.
                if(transactionpassET.getText().toString().equals("")){
                    transactionpassET.setError("Please Enter Transaction Pasword");
                }else{
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("IDNO",sessionManager.getIDNO());
                        obj.put("PWD",sessionManager.getPassword());
                        obj.put("TPWD",transactionpassET.getText().toString());

                        // The tag checked in postResult is this same method name.
                        callWebservice(obj,"CWalletSummary");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void callWebservice(JSONObject obj, String method) {
        // Offline, a NO_INTERNET toast appears and nothing is sent, so the user can press validate
        // again.
        if (ConnectionDetector.isConnected(this)) {
            new PostTask(this, method, this).execute(obj);
        } else {
            showToastMsg(Constants.NO_INTERNET);
        }
    }

    private void init() {
        transactionpassET = (EditText) findViewById(R.id.ewallet_t_password);
        validateBT = (Button) findViewById(R.id.ewallet_validate);
    }

    @Override
    public void postResult(String result, String TAG) {

        // Replies carrying any other tag are ignored.
        if(TAG.equals("CWalletSummary")){
            try {
                // A reply lacking MSG or MESSAGE throws here and is only printed, so the user sees
                // nothing.
                JSONObject obj = new JSONObject(result);
                String msg = obj.getString("MSG");
                String message = obj.getString("MESSAGE");
                if(msg.equals("SUCCESS")){
                    Intent intent = new Intent(this,BusinessEwalletSummary.class);
                    // The summary screen receives the whole reply string as "RESULT".
                    intent.putExtra("RESULT",result);
                    startActivity(intent);
                }else{
                    showToastMsg(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The inherited myReceiver listens for ACTION_HOME; onDestroy unregisters it.
        registerReceiver(myReceiver, new IntentFilter(Constants.ACTION_HOME));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }
}
