/*
 * Shows one of several bonus reports on a shared list layout. The "SmartType" extra picks the
 * heading, and the "RESULT" extra holds a JSON array of rows. Each entry becomes a RetBonusData
 * numbered from 1, holding an ID, name, type and three PV figures, and the list goes to
 * RetBonusAdap after parsing.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelor.arl.adapters.RetBonusAdap;
import com.norbelor.arl.model.RetBonusData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetailBonus extends ARLActivity {

    String Result;
    ListView retailbonus_listview;
    TextView smart_heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retail_bonus);

        // Views are bound first because the heading is set right below.
        init();

        Result = getIntent().getStringExtra("RESULT");
        String SmartType = getIntent().getStringExtra("SmartType");


        // SmartType must be present, since equals is called on it. Only the exact values "Retail",
        // "Team", "LShip" and "Diamond" change the heading; any other value leaves the layout's
        // own text.
        if (SmartType.equals("Retail")){
            smart_heading.setText("Retail Bonus");
        }
        else if (SmartType.equals("Team")){
            smart_heading.setText("Team Bonus");
        }
        else if (SmartType.equals("LShip")){
            smart_heading.setText("LeaderShip Bonus");
        }
        else if (SmartType.equals("Diamond")){
            smart_heading.setText("Diamond Bonus");
        }




        ArrayList<RetBonusData> rptDatas = new ArrayList<>();


        try {
            JSONArray array = new JSONArray(Result);
            int sno = 0;

            for (int i = 0; i < array.length(); i++) {

                JSONObject obj = array.getJSONObject(i);
                RetBonusData data = new RetBonusData();

                // Pre-increment makes the first row number 1.
                data.setSno(++sno);
                data.setIDNO(obj.getString("IDNO"));
                data.setName(obj.getString("NAME"));
                data.setType(obj.getString("TYPE"));
                data.setBFPV(obj.getString("BFPV"));
                data.setCurrWeekPV(obj.getString("CWPV"));
                data.setTotPV(obj.getString("TOTALPV"));

                rptDatas.add(data);


            }

        } catch (JSONException e) {
            // A missing key ends parsing there while earlier rows are kept, so an array whose
            // second entry lacks "TOTALPV" shows only row 1.
            e.printStackTrace();

        }
        // Attached even when parsing failed, so the screen shows a partial or empty list.
        RetBonusAdap reportadapter = new RetBonusAdap(RetailBonus.this, rptDatas);
        retailbonus_listview.setAdapter(reportadapter);


    }

    private void init() {
        retailbonus_listview = (ListView) findViewById(R.id.retailbonus_listview);
        smart_heading=(TextView)findViewById(R.id.smart_heading);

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
