/*
 * Displays a carry-forward report built from a JSON array in the "RESULT" extra. Each entry
 * becomes a CarryForRptData row numbered from 1, holding closing number and date, member ID and
 * name, amount, city, state, country and remarks. The rows are handed to SMCarryForRptAdap.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.adapters.SMCarryForRptAdap;
import com.norbelor.arl.model.CarryForRptData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SMCarryForRpt extends ARLActivity {

    String Result;
    ListView carryforward_listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smcarryforrpt);
        init();
        Result = getIntent().getStringExtra("RESULT");

        ArrayList<CarryForRptData> rptDatas = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(Result);
            int sno = 0;

            for (int i = 0; i < array.length(); i++) {

                JSONObject obj = array.getJSONObject(i);
                CarryForRptData data = new CarryForRptData();

                data.setSNo(++sno);
                // Server keys differ from the setter names: "PAYNO" fills the closing number, and
                // the amount key is the mixed-case "CFAmt", which org.json matches
                // case-sensitively.
                data.setClosingNo(obj.getString("PAYNO"));
                data.setClosingDate(obj.getString("CLOSEDATE"));
                data.setUserID(obj.getString("IDNO"));
                data.setName(obj.getString("NAME"));
                data.setCFAmt(obj.getString("CFAmt"));
                data.setCity(obj.getString("CITY"));
                data.setState(obj.getString("STATE"));
                data.setCountry(obj.getString("COUNTRY"));
                data.setRemarks(obj.getString("REMARKS"));

                rptDatas.add(data);


            }

        } catch (JSONException e) {
            // On a bad entry the loop stops, and the rows already added are still displayed,
            // numbered without gaps from 1.
            e.printStackTrace();

        }
        // Reached after success or failure, so an empty array or an early failure gives an empty
        // list rather than no adapter.
        SMCarryForRptAdap reportadapter = new SMCarryForRptAdap(SMCarryForRpt.this, rptDatas);
        carryforward_listview.setAdapter(reportadapter);

    }

    private void init() {
        carryforward_listview = (ListView) findViewById(R.id.carryforward_listview);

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
}
