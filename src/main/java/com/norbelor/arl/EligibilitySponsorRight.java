/*
 * Lists the entries of the "RIGHT" array from the reply passed as "RESULT", one row per entry with
 * its name, payment and payment date. Each entry becomes an EligibilitySprRightData in array
 * order, and the collected list backs the ListView through EligibilitySprRightAdapter.
 */
package com.norbelor.arl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.norbelor.arl.adapters.EligibilitySprRightAdapter;
import com.norbelor.arl.model.EligibilitySprRightData;
import com.norbelor.arl.utils.Constants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EligibilitySponsorRight extends ARLActivity {

    ListView EligibilitySprRightListview;
    String Result;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility_sprright);
        // The ListView is looked up before the adapter is attached at the end of onCreate.
        init();
        Result = getIntent().getStringExtra("RESULT");
        ArrayList<EligibilitySprRightData> EligibilitySprRightList = new ArrayList<EligibilitySprRightData>();

        JSONObject obj;
        try {
            obj = new JSONObject(Result);

            JSONArray right = obj.getJSONArray("RIGHT");
            for (int i = 0; i < right.length(); i++) {
                JSONObject jsonObject = right.getJSONObject(i);
                EligibilitySprRightData eligibilitySprRightData = new EligibilitySprRightData();
                // Rows are numbered from 1 in array order; the first entry gets 1.
                eligibilitySprRightData.setSNo((i + 1));
                // A missing NAME, PAYMENT or PAYDATE throws, ends the loop and leaves only the
                // rows already built.
                eligibilitySprRightData.setNAME(jsonObject.getString("NAME"));
                eligibilitySprRightData.setPAYMENT(jsonObject.getString("PAYMENT"));
                eligibilitySprRightData.setPAYMENTDATE(jsonObject.getString("PAYDATE"));
                EligibilitySprRightList.add(eligibilitySprRightData);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set even when parsing failed, in which case the list shows whatever was collected,
        // possibly nothing.
        EligibilitySprRightAdapter eligibilitySprRightAdapter = new EligibilitySprRightAdapter(this, EligibilitySprRightList);
        EligibilitySprRightListview.setAdapter(eligibilitySprRightAdapter);
    }

    private void init() {
        EligibilitySprRightListview = (ListView) findViewById(R.id.eligibility_sprright_repotrlist);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the inherited myReceiver for ACTION_HOME; it is unregistered in onDestroy.
        registerReceiver(myReceiver, new IntentFilter(Constants.ACTION_HOME));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }
}
