/*
 * Shows a member's own network figures and a numbered list of the members in their network, both
 * parsed from the JSON in the "RESULT" extra. onCreate binds the views, fills the self labels from
 * the "SELF" array and builds one MyNetworkRptData per "NETWORK" entry into salesDatas. Tapping a
 * row posts the session credentials plus that row's member ID through PostTask. postResult then
 * opens another MyNetwork with the response as its "RESULT", so each drill-down stacks a new
 * screen on top of this one. salesDatas is shared between parsing and onItemClick, which looks
 * rows up by list position.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelor.arl.adapters.MyNetworkReportAdapter;
import com.norbelor.arl.model.MyNetworkRptData;
import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyNetwork extends ARLActivity implements  AdapterView.OnItemClickListener,WebserviceCallback{


    ListView MynetworkListview;
    String Result;
    TextView CurrentStatus,level,Prevcommpv,selfpv,grouppv,Totalpv,totalcommpv,Networkname,selfdetailsname;
    /**
     * Rows in parse order; the adapter is given this same list, so a clicked position indexes
     * directly into it in onItemClick.
     */
    ArrayList<MyNetworkRptData> salesDatas;
SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mynetwork);
        // Views must be bound before parsing, because the parse writes straight into them.
        init();

        Result = getIntent().getStringExtra("RESULT");
        salesDatas = new ArrayList<>();

       try {
            JSONObject response = new JSONObject(Result);
            selfdetailsname.setText("Self Details Of " +response.getString("NIDNO"));

            JSONArray array = response.getJSONArray("SELF");

            // The self labels are filled only when "SELF" holds exactly one object; with zero or
            // several entries they keep their layout text.
            if (array.length()==1){
                for (int i = 0; i < array.length(); i++) {

                    JSONObject obj = array.getJSONObject(i);
                    CurrentStatus.setText(": " +obj.getString("CURSTS"));
                    level.setText(": " +obj.getString("LVL"));
                    Prevcommpv.setText(": " +obj.getString("PRVCUMMPV"));
                    selfpv.setText(": " +obj.getString("SELFPV"));
                    grouppv.setText(": " +obj.getString("GRPPV"));
                    Totalpv.setText(": " +obj.getString("TOTPV"));
                    totalcommpv.setText(": " +obj.getString("TOTCUMPV"));


                }
            }




            JSONArray networkArray = response.getJSONArray("NETWORK");
            Networkname.setText("My Network Report " +response.getString("NIDNO"));
            // Serial numbers start at 1: the pre-increment gives the first row 1, the second 2,
            // and so on.
            int sno=0;
            // The hint toast and adapter are set up only when at least one member came back; an
            // empty array shows the norecords view instead.
            if (networkArray.length()>0) {
                for (int i = 0; i < networkArray.length(); i++) {

                    JSONObject obj = networkArray.getJSONObject(i);
                    MyNetworkRptData data = new MyNetworkRptData();

                    data.setSNO(++sno);
                    data.setLevel(obj.getString("LVL"));
                    data.setUserID(obj.getString("IDNO"));
                    data.setName(obj.getString("NAME"));
                    data.setPrevCommPV(obj.getString("PRVCUMMPV"));
                    data.setCurrentStatus(obj.getString("CURSTS"));
                    data.setSelfPV(obj.getString("SELFPV"));
                    data.setGroupPV(obj.getString("GRPPV"));
                    data.setTotalPV(obj.getString("TOTPV"));
                    data.setTotalCommPv(obj.getString("TOTCUMPV"));

                    salesDatas.add(data);


                }
                showToastMsg("Click Here to get Network Report");
                MyNetworkReportAdapter reportadapter = new MyNetworkReportAdapter(MyNetwork.this, salesDatas);
                MynetworkListview.setAdapter(reportadapter);
            }else{
                TextView  nodata=(TextView)findViewById(R.id.norecords);
                nodata.setVisibility(View.VISIBLE);
            }
        }catch (JSONException e){
            // A missing key or malformed JSON stops parsing at that point. Labels already filled
            // keep their values, and if the failure is inside the network loop no adapter is set.
            e.printStackTrace();
        }
    }

    private void init() {
        MynetworkListview=(ListView)findViewById(R.id.mynetwork_repotrlist);
        CurrentStatus=(TextView)findViewById(R.id.mynetwork_currentstatus);
        level=(TextView)findViewById(R.id.mynetwork_level);
        Prevcommpv=(TextView)findViewById(R.id.mynetwork_prevcolumnpv);
        selfpv=(TextView)findViewById(R.id.mynetwork_selfpv);
        grouppv=(TextView)findViewById(R.id.mynetwork_grouppv);
        Totalpv=(TextView)findViewById(R.id.mynetwork_totalpv);
        totalcommpv=(TextView)findViewById(R.id.mynetwork_totalcommpv);
        selfdetailsname=(TextView)findViewById(R.id.selfdetailsof);
        Networkname=(TextView)findViewById(R.id.networkof);

        MynetworkListview.setOnItemClickListener(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The inherited myReceiver is registered for Constants.ACTION_HOME here and unregistered
        // in onDestroy.
        registerReceiver(myReceiver, new IntentFilter(Constants.ACTION_HOME));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(myReceiver);
    }

    /**
     * Posts only when ConnectionDetector reports a connection, otherwise just shows the
     * no-internet toast. The response comes back through postResult with the same tag.
     */
    private void callWebservice(JSONObject object, String tag) {

        boolean isConnected = ConnectionDetector.isConnected(MyNetwork.this);
        if (isConnected) {
            PostTask connectionPostTask = new PostTask(this, tag, MyNetwork.this);
            connectionPostTask.execute(object);
        } else {
            showToastMsg(Constants.NO_INTERNET);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        JSONObject requestObj = new JSONObject();
        sessionManager=new SessionManager(this);
        // Position maps one-to-one onto salesDatas because the adapter was built from this list.
        MyNetworkRptData data = salesDatas.get(position);

        try {
            // The request carries the logged-in member's stored ID and password; the tapped
            // member's ID goes separately in TVIEWIDNO.
            requestObj.put("IDNO", sessionManager.getIDNO());
            requestObj.put("PWD", sessionManager.getPassword());

            // Member whose network should be shown next
            requestObj.put("TVIEWIDNO",data.getUserID());

            callWebservice(requestObj,"MyNetwork");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void postResult(String result, String tag) {
        JSONObject jObj = new JSONObject();
        String message = "";
        String msg = "";

        // Only responses tagged "MyNetwork" are handled; any other tag is ignored.
        if (tag.equals("MyNetwork")) {
            try {
                jObj = new JSONObject(result);

                msg = jObj.getString("MSG");
                message = jObj.getString("MESSAGE");

                // On "SUCCESS" the raw response is forwarded whole, so the new screen parses the
                // same "NIDNO", "SELF" and "NETWORK" keys this one did. Any other MSG value only
                // toasts MESSAGE.
                if (msg.equals("SUCCESS")) {

                    Intent intent=new Intent(getApplicationContext(),MyNetwork.class);
                    intent.putExtra("RESULT",result);

                    startActivity(intent);

                }
                else{

                    showToastMsg(message);

                }

            }catch (JSONException e){
                // A missing MSG or MESSAGE throws before either branch runs, so neither a new
                // screen nor a toast appears.
                e.printStackTrace();
            }

        }


    }

    }
