/*
 * Turns the JSON reply in the "RESULT" extra into one LastMonthNetWorkData per NETWORK entry and
 * shows them through LastMonthNetWorkReportAdapter, with the "PAYNO" extra as a header. The parse
 * runs once in onCreate, after init has found the views. The list gets its adapter even when
 * parsing fails, so the screen shows whatever rows were built. Like its sibling screens, it
 * listens for Constants.ACTION_HOME from onResume until onDestroy.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelor.arl.adapters.LastMonthNetWorkReportAdapter;
import com.norbelor.arl.model.LastMonthNetWorkData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists last month's network for the pay number chosen in GetPayNo, from the
 * LstMnthNetworkSelf reply in the "RESULT" extra.
 */
public class LastMonthNetwork extends ARLActivity {

    ListView networkListview;
    TextView payNo;
    String Result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lastmonthnetwork);
        init();

        Result = getIntent().getStringExtra("RESULT");
        payNo.setText("Pay No : " + getIntent().getStringExtra("PAYNO"));

        ArrayList<LastMonthNetWorkData> networkDatas = new ArrayList<LastMonthNetWorkData>();

        // getString throws when a key is missing, which ends the loop. If the third entry lacks
        // "PGPV", only the first two rows are listed, and a reply without NETWORK lists none.
        try {
            // Reply: {MSG, MESSAGE, NETWORK:[{IDNO, NAME, LVL, CURSTS, PRVCUMMPV, SELFPV, GRPPV, TOTPV, TOTCUMPV, PGPV}]}
            JSONObject response = new JSONObject(Result);
            JSONArray jsonArray = response.getJSONArray("NETWORK");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                LastMonthNetWorkData data = new LastMonthNetWorkData();
                // Serial numbers start at 1 and follow the array order.
                data.setSNO(i + 1);
                // The PV figures are kept as strings, because getString turns numeric JSON values
                // into text.
                data.setUserID(obj.getString("IDNO"));
                data.setName(obj.getString("NAME"));
                data.setLevel(obj.getString("LVL"));
                data.setCurrentStatus(obj.getString("CURSTS"));
                data.setPrevCommPV(obj.getString("PRVCUMMPV"));
                data.setSelfPV(obj.getString("SELFPV"));
                data.setGroupPV(obj.getString("GRPPV"));
                data.setTotalPV(obj.getString("TOTPV"));
                data.setTotalCommPv(obj.getString("TOTCUMPV"));
                data.setPGPV(obj.getString("PGPV"));

                networkDatas.add(data);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        LastMonthNetWorkReportAdapter adapter = new LastMonthNetWorkReportAdapter(LastMonthNetwork.this, networkDatas);
        networkListview.setAdapter(adapter);
    }

    /**
     * init must run before the extras are read, because the pay number is written into payNo
     * straight away.
     */
    private void init() {
        networkListview = (ListView) findViewById(R.id.lastmonthnetwork_repotrlist);
        payNo = (TextView) findViewById(R.id.lastmonthnetwork_payno);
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
