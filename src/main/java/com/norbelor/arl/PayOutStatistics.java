/*
 * Shows payout statistics from the JSON object in the "RESULT" extra. These are left and right
 * values for BF, current week and total, plus probable payout and matching binary income. onCreate
 * binds the views in init before getData writes into them.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import com.norbelor.arl.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOutStatistics extends ARLActivity {



    TextView BFLeft,BFRight,CurrentWeekLeft,CurrentWeekRight,TotalLeft,TotalRight,Probablepayout,MatchingBinaryIncome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payoutstatistic);

        String data = getIntent().getStringExtra("RESULT");

        init();

        getData(data);
    }


    /**
     * The six left/right values are shown exactly as sent; only the last two get a ":  " prefix,
     * so a PROBPAY of 1200 shows as ":  1200". Fields are set in order, so a missing key leaves
     * that label and every later one unchanged.
     */
    private void getData(String data) {
        try{
            JSONObject mainObj = new JSONObject(data);


            BFLeft.setText(mainObj.getString("BFL"));
            BFRight.setText(mainObj.getString("BFR"));
            CurrentWeekLeft.setText(mainObj.getString("CWL"));
            CurrentWeekRight.setText(mainObj.getString("CWR"));

            TotalLeft.setText(mainObj.getString("TOTL"));
            TotalRight.setText(mainObj.getString("TOTR"));

            Probablepayout.setText(":  " +mainObj.getString("PROBPAY"));
            MatchingBinaryIncome.setText(":  " +mainObj.getString("BININC"));


        }catch(JSONException e){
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
     * Must run after setContentView so the IDs resolve against the inflated layout.
     */
    private void init() {
        BFLeft=(TextView)findViewById(R.id.bf_left);
        BFRight=(TextView)findViewById(R.id.bf_right);
        CurrentWeekLeft=(TextView)findViewById(R.id.currentweek_left);
        CurrentWeekRight=(TextView)findViewById(R.id.currentweek_right);
        TotalLeft=(TextView)findViewById(R.id.total_left);
        TotalRight=(TextView)findViewById(R.id.total_right);
        Probablepayout=(TextView)findViewById(R.id.probable_payout);
        MatchingBinaryIncome=(TextView)findViewById(R.id.matchingbinary_income);
    }
}
