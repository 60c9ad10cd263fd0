/*
 * Read-only profile screen that parses the JSON object in the "RESULT" extra and writes seventeen
 * personal, address and bank values into labels. onCreate must call init before setDataToWidgets,
 * since the setter writes directly into the bound views. Like the other screens here, it registers
 * the inherited myReceiver for Constants.ACTION_HOME in onResume and unregisters it in onDestroy.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfileView extends ARLActivity{

    TextView firstname,dob,age,gender,mobileno,fathername,houseno,streetno,city,district,state,zipcode,panno,accountno,ifsccode,bankname,brancname;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myprofileview);
        sessionManager=new SessionManager(this);

        String data = getIntent().getStringExtra("RESULT");

        init();

        setDataToWidgets(data);
    }

    /**
     * Each value gets a " : " prefix, so a PIN of 500001 shows as " : 500001". Fields are set in
     * order and a missing key throws JSONException: earlier labels stay filled, later ones keep
     * their layout text.
     */
    private void setDataToWidgets(String data) {

        try {
            JSONObject mainObj = new JSONObject(data);

            firstname.setText(" : " + mainObj.getString("NAME"));
            dob.setText(" : " + mainObj.getString("DOB"));
            age.setText(" : " + mainObj.getString("AGE"));
            gender.setText(" : " + mainObj.getString("GENDER"));
            mobileno.setText(" : " + mainObj.getString("MOBILE"));
            fathername.setText(" : " + mainObj.getString("FATHER"));
            houseno.setText(" : " + mainObj.getString("ADD1"));
            streetno.setText(" : " +mainObj.getString("ADD2"));
            city.setText(" : " + mainObj.getString("CITY"));
            district.setText(" : " + mainObj.getString("DISTRICT"));
            state.setText(" : " + mainObj.getString("STATE"));
            zipcode.setText(" : " + mainObj.getString("PIN"));
            panno.setText(" : " + mainObj.getString("PANNO"));
            accountno.setText(" : " + mainObj.getString("ACCNO"));
            bankname.setText(" : " +mainObj.getString("BANK"));
            ifsccode.setText(" : " + mainObj.getString("IFSC"));
            brancname.setText(" : " + mainObj.getString("BRANCH"));


        } catch (JSONException e) {
            // The exception is only logged, and the screen stays open with whatever was filled.
            e.printStackTrace();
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



    /**
     * Binds each label to its view in the inflated layout; it must run after setContentView, or
     * findViewById has nothing to search.
     */
    private void init() {

        firstname=(TextView)findViewById(R.id.my_profileview_firstname);
        dob=(TextView)findViewById(R.id.my_profileview_dateofbirth);
        age=(TextView)findViewById(R.id.my_profileview_age);
        gender=(TextView)findViewById(R.id.my_profileview_gender);
        mobileno=(TextView)findViewById(R.id.my_profileview_mobileno);
        fathername=(TextView)findViewById(R.id.my_profileview_add_fathername);
        houseno=(TextView)findViewById(R.id.my_profileview_add_houseno);
        streetno=(TextView)findViewById(R.id.my_profileview_add_street);
        city=(TextView)findViewById(R.id.my_profileview_add_city);
        district=(TextView)findViewById(R.id.my_profileview_add_district);
        state=(TextView)findViewById(R.id.my_profileview_add_state);
        zipcode=(TextView)findViewById(R.id.my_profileview_add_zipcode);
        panno=(TextView)findViewById(R.id.my_profileview_panno);
        accountno=(TextView)findViewById(R.id.my_profileview_accountno);
        bankname=(TextView)findViewById(R.id.my_profileview_bankname);
        ifsccode=(TextView)findViewById(R.id.my_profileview_ifsccode);
        brancname=(TextView)findViewById(R.id.my_profileview_branchname);

    }
}
