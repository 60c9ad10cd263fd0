/*
 * Shows a read-only preview of a credit request and submits it as one JSON object. Every field
 * arrives as a string extra on the launching Intent. onCreate reads the photo path and the mode of
 * payment, init binds the views, and setDataTowidgets reveals only the rows that match the mode
 * (DD, CHEQUE or CASH) and loads the slip image. A Submit click rebuilds the shared jsonObject
 * field, fills it through callServiceforSubmit plus some mode-specific keys, and posts it as task
 * "CreditRequestSubmit". postResult then shows the server's message and broadcasts ACTION_HOME,
 * whose receiver is registered in onResume and removed in onDestroy.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditRequestPreview extends ARLActivity implements View.OnClickListener,WebserviceCallback
{
    /**
     * Path of the deposit-slip image, taken from the "PHOTOPATH" extra. It is replaced by
     * "NoImage.jpg" when empty, and whatever it holds at submit time is what goes out as DEPSLIP.
     */
    String FILEPATH="";
    TextView Depositamount,mop,Voucherno,ddno,ddbank,ddbranch,dddate,chequeno,Bank,branch,city,date,chequebank,chequebranch,chequedate,remarks;
    Button Submit;
    SessionManager sessionManager;
    /**
     * Mode of payment from the "MOP" extra. It is compared against exactly "DD", "CHEQUE" and
     * "CASH", so any other value shows no mode-specific rows and makes a Submit click post
     * nothing.
     */
    String  MOP;
    ImageView depositSlip;
    LinearLayout linearVoucher,ll_dd_no,ll_dd_bank,ll_dd_branch,ll_dd_date,ll_chegue_chequeno,ll_chegue_chequebank,ll_chegue_chequebranch,ll_chegue_chequedate;
    TextView imagepath;
    LinearLayout photopath;
    /**
     * Request body, rebuilt on every Submit click. callServiceforSubmit writes into this field
     * rather than a parameter, so the field must be assigned before that call.
     */
    JSONObject jsonObject;
    String PATH="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creditrequestpreview);
        sessionManager=new SessionManager(this);
        FILEPATH =getIntent().getStringExtra("PHOTOPATH");

        MOP = getIntent().getStringExtra("MOP");
        // init must run first because setDataTowidgets writes into the views that init binds.
        init();
        setDataTowidgets();
    }

    private void init() {
        Depositamount=(TextView)findViewById(R.id.cr_preview_depositamount);
        mop=(TextView)findViewById(R.id.cr_preview_mop);

        linearVoucher=(LinearLayout)findViewById(R.id.linearlayout_vocherno);
        Voucherno=(TextView)findViewById(R.id.cr_preview_voucherno);

        ll_dd_no=(LinearLayout)findViewById(R.id.ll_dd_no);
        ll_dd_bank=(LinearLayout)findViewById(R.id.ll_dd_bank);
        ll_dd_branch=(LinearLayout)findViewById(R.id.ll_dd_branch);
        ll_dd_date=(LinearLayout)findViewById(R.id.ll_dd_date);
        ddno=(TextView)findViewById(R.id.cr_preview_ddno);
        ddbank=(TextView)findViewById(R.id.cr_preview_ddbank);
        ddbranch=(TextView)findViewById(R.id.cr_preview_ddbranch);
        dddate=(TextView)findViewById(R.id.cr_preview_dddate);

        ll_chegue_chequeno=(LinearLayout)findViewById(R.id.ll_chegue_chequeno);
        ll_chegue_chequebank=(LinearLayout)findViewById(R.id.ll_chegue_chequebank);
        ll_chegue_chequebranch=(LinearLayout)findViewById(R.id.ll_chegue_chequebranch);
        ll_chegue_chequedate=(LinearLayout)findViewById(R.id.ll_chegue_chequedate);
        chequeno=(TextView)findViewById(R.id.cr_preview_chequeno);
        chequebank=(TextView)findViewById(R.id.cr_preview_chequebank);
        chequebranch=(TextView)findViewById(R.id.cr_preview_chequebranch);
        chequedate=(TextView)findViewById(R.id.cr_preview_chequedate);

        Bank=(TextView)findViewById(R.id.cr_preview_bank);
        branch=(TextView)findViewById(R.id.cr_preview_branch);
        city=(TextView)findViewById(R.id.cr_preview_city);
        date=(TextView)findViewById(R.id.cr_preview_date);
        depositSlip=(ImageView)findViewById(R.id.cr_preview_slip);
        remarks=(TextView)findViewById(R.id.cr_preview_remarks);
        Submit=(Button)findViewById(R.id.cr_preview_submit);
    }

    /**
     * Fills each preview row by prefixing its extra with " : ". A missing extra shows as " :
     * null", because string concatenation renders null that way.
     */
    private void setDataTowidgets() {

        Depositamount.setText(" : "+getIntent().getStringExtra("RequestAmount"));
        mop.setText(" : "+getIntent().getStringExtra("MOP"));

        // DD and CHEQUE read the same extras (INSNO, MBANK, MBRANCH, MDATE) but write them into
        // separate row groups, so only the group for the chosen mode is made visible.
        if(MOP.equals("DD"))
        {
            ll_dd_no.setVisibility(View.VISIBLE);
            ll_dd_bank.setVisibility(View.VISIBLE);
            ll_dd_branch.setVisibility(View.VISIBLE);
            ll_dd_date.setVisibility(View.VISIBLE);

            ddno.setText(" : " + getIntent().getStringExtra("INSNO"));
            ddbank.setText(" : " + getIntent().getStringExtra("MBANK"));
            ddbranch.setText(" : " + getIntent().getStringExtra("MBRANCH"));
            dddate.setText(" : " + getIntent().getStringExtra("MDATE"));
            Bank.setText(" : "+getIntent().getStringExtra("BANK"));
            branch.setText(" : "+getIntent().getStringExtra("BRANCH"));
            date.setText(" : "+getIntent().getStringExtra("DATE"));
        }
        else if(MOP.equals("CHEQUE"))
        {
            ll_chegue_chequeno.setVisibility(View.VISIBLE);
            ll_chegue_chequebank.setVisibility(View.VISIBLE);
            ll_chegue_chequebranch.setVisibility(View.VISIBLE);
            ll_chegue_chequedate.setVisibility(View.VISIBLE);

            chequeno.setText(" : " + getIntent().getStringExtra("INSNO"));
            chequebank.setText(" : " + getIntent().getStringExtra("MBANK"));
            chequebranch.setText(" : " + getIntent().getStringExtra("MBRANCH"));
            chequedate.setText(" : " + getIntent().getStringExtra("MDATE"));
            Bank.setText(" : "+getIntent().getStringExtra("BANK"));
            branch.setText(" : "+getIntent().getStringExtra("BRANCH"));
            date.setText(" : "+getIntent().getStringExtra("DATE"));
        }
        else if(MOP.equals("CASH"))
        {
            // For CASH the instrument number is shown as a voucher number, and no MBANK, MBRANCH
            // or MDATE row is shown.
            linearVoucher.setVisibility(View.VISIBLE);
            Voucherno.setText(" : " + getIntent().getStringExtra("INSNO"));
            Bank.setText(" : " + getIntent().getStringExtra("BANK"));
            branch.setText(" : " + getIntent().getStringExtra("BRANCH"));
            date.setText(" : " + getIntent().getStringExtra("DATE"));

        }

        // City and remarks are filled for every mode, including a mode that matches none of the
        // branches above.
        city.setText(" : "+getIntent().getStringExtra("CITY"));
        remarks.setText(" : "+getIntent().getStringExtra("REMARKS"));
        // An empty path means no slip was chosen. FILEPATH is rewritten so that DEPSLIP later
        // carries "NoImage.jpg" instead of an empty string.
        if(FILEPATH.equals(""))
        {
            FILEPATH="NoImage.jpg";
            // No slip selected: show the placeholder image
            Picasso.with(this).load(R.drawable.arl_noimage).resize(150, 120).placeholder(R.drawable.arl_noimage).error(R.drawable.arl_noimage).into(depositSlip);
        }
        else
        {
            // Loads the slip from local storage, scaled to 150x120. The no-image drawable shows
            // while the file loads and also if it cannot be decoded.
            Picasso.with(this).load(new File(FILEPATH)).resize(150, 120).placeholder(R.drawable.arl_noimage).error(R.drawable.arl_noimage).into(depositSlip);
        }

        Submit.setOnClickListener(this);
    }



    @Override
    public void onClick(View v)
    {
        // A fresh object on each click keeps keys from an earlier attempt out of this request.
        jsonObject=new JSONObject();
        if(MOP.equals("DD"))
        {
            try {
                // Common fields go in first, and MBANK, MBRANCH and MDATE are added only for DD
                // and CHEQUE. A JSONException from one of those puts skips the post for this
                // click.
                callServiceforSubmit();
                jsonObject.put("MBANK",getIntent().getStringExtra("MBANK"));
                jsonObject.put("MBRANCH",getIntent().getStringExtra("MBRANCH"));
                jsonObject.put("MDATE",getIntent().getStringExtra("MDATE"));
                callWebservice(jsonObject, "CreditRequestSubmit");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        else if(MOP.equals("CHEQUE"))
        {
            try {
                callServiceforSubmit();
                jsonObject.put("MBANK",getIntent().getStringExtra("MBANK"));
                jsonObject.put("MBRANCH",getIntent().getStringExtra("MBRANCH"));
                jsonObject.put("MDATE",getIntent().getStringExtra("MDATE"));
                callWebservice(jsonObject, "CreditRequestSubmit");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        else if(MOP.equals("CASH"))
        {
            // CASH posts only the common fields.
            callServiceforSubmit();
            callWebservice(jsonObject, "CreditRequestSubmit");
        }
    }

    /**
     * Writes the fields shared by all modes into jsonObject, including the session's ID and
     * password. Deposit bank, branch, date and city come from the BANK, BRANCH, DATE and CITY
     * extras. A JSONException is only logged, so the caller still posts whatever keys were put
     * before the failure.
     */
    private void callServiceforSubmit() {
        try {
            jsonObject.put("IDNO",sessionManager.getIDNO());
            jsonObject.put("PWD", sessionManager.getPassword());
            jsonObject.put("REQUESTAMT",getIntent().getStringExtra("RequestAmount"));
            jsonObject.put("MOP",getIntent().getStringExtra("MOP"));
            jsonObject.put("INSNO",getIntent().getStringExtra("INSNO"));
            jsonObject.put("DEPBANK",getIntent().getStringExtra("BANK"));
            jsonObject.put("DEPBRANCH",getIntent().getStringExtra("BRANCH"));
            jsonObject.put("DEPDATE",getIntent().getStringExtra("DATE"));
            jsonObject.put("DEPCITY",getIntent().getStringExtra("CITY"));
            jsonObject.put("DEPSLIP",FILEPATH);
            jsonObject.put("REMARKS",getIntent().getStringExtra("REMARKS"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens for ACTION_HOME, which postResult itself broadcasts after a reply. myReceiver is
        // not declared here, so it comes from ARLActivity.
        registerReceiver(myReceiver, new IntentFilter(Constants.ACTION_HOME));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }

    /**
     * Posts only when a connection is detected. Otherwise it shows the NO_INTERNET toast and
     * nothing is sent. The reply reaches postResult with the task name.
     */
    private void callWebservice(JSONObject jsonObject,String task){
        if (ConnectionDetector.isConnected(CreditRequestPreview.this)) {
            new PostTask(CreditRequestPreview.this, task, CreditRequestPreview.this).execute(jsonObject);
        } else {
            showToastMsg(Constants.NO_INTERNET);
        }
    }
    @Override
    public void postResult(String response,String task) {
        // Only the submit task is handled; replies under any other task name are ignored.
        if(task.equals("CreditRequestSubmit")){
            JSONObject resObj= null;
            try {
                resObj = new JSONObject(response);
                // Both "MSG" and "MESSAGE" must be present. If either is missing, the
                // JSONException is logged and no toast or broadcast happens.
                String result = resObj.getString("MSG");
                String msg = resObj.getString("MESSAGE");
                // Success and failure take the same steps: show the server's message, then
                // broadcast ACTION_HOME.
                if(result.equals("SUCCESS")){
                    showToastMsg(msg);
                    Intent h = new Intent().setAction(Constants.ACTION_HOME);
                    sendBroadcast(h);
                }
                else {
                    showToastMsg(msg);
                    Intent h = new Intent().setAction(Constants.ACTION_HOME);
                    sendBroadcast(h);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
