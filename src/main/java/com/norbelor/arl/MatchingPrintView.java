/*
 * Reads the JSON object in the "RESULT" extra once in onCreate. It counts the entries of the LEFT
 * and RIGHT arrays, adds their BV values with sumBV, and writes the four figures into labels
 * prefixed with " : ". The same raw string is kept in Result and forwarded unchanged when a team
 * link is tapped. The screen listens for Constants.ACTION_HOME between onResume and onDestroy.
 */
package com.norbelor.arl;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norbelor.arl.utils.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sums the MatchingPrint reply in the "RESULT" extra: members and BV of the left team (Team A)
 * and of the right team (Team B). The two links open TeamAReport and TeamBReport with the same
 * reply.
 */
public class MatchingPrintView extends ARLActivity implements View.OnClickListener {

    TextView leftCount, leftBV, rightCount, rightBV, teamA, teamB;
    String Result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchingprintview);
        init();

        Result = getIntent().getStringExtra("RESULT");

        try {
            JSONObject jsonObj = new JSONObject(Result);
            // Both arrays are fetched before any label is set, so a reply missing RIGHT leaves all
            // four labels unset, not just the right-hand ones.
            JSONArray left = jsonObj.getJSONArray("LEFT");
            JSONArray right = jsonObj.getJSONArray("RIGHT");

            leftCount.setText(" : " + left.length());
            // Example: LEFT rows with BV 100, with "250" and with no BV give a count of 3 and a BV
            // of 350, shown as " : 3" and " : 350".
            leftBV.setText(" : " + sumBV(left));
            rightCount.setText(" : " + right.length());
            rightBV.setText(" : " + sumBV(right));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * BV is a whole number in each row, as TeamAReport and TeamBReport read it; an empty one adds nothing.
     */
    private int sumBV(JSONArray rows) throws JSONException {
        int amount = 0;
        for (int i = 0; i < rows.length(); i++) {
            // optInt gives 0 when BV is missing or not a number. It turns numeric strings into
            // ints and drops any fraction, so "12.9" adds 12.
            amount = amount + rows.getJSONObject(i).optInt("BV");
        }
        return amount;
    }

    private void init() {
        leftCount = (TextView) findViewById(R.id.matchingprint_leftcount);
        leftBV = (TextView) findViewById(R.id.matchingprint_leftbv);
        rightCount = (TextView) findViewById(R.id.matchingprint_rightcount);
        rightBV = (TextView) findViewById(R.id.matchingprint_rightbv);
        teamA = (TextView) findViewById(R.id.matchingprint_teama);
        teamB = (TextView) findViewById(R.id.matchingprint_teamb);

        // Underline the links
        teamA.setPaintFlags(teamA.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        teamB.setPaintFlags(teamB.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        teamA.setOnClickListener(this);
        teamB.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.matchingprint_teama:
                Intent teamAIntent = new Intent(MatchingPrintView.this, TeamAReport.class);
                // Each report gets the full reply with both sides, under the same "RESULT" key
                // this screen read.
                teamAIntent.putExtra("RESULT", Result);
                startActivity(teamAIntent);
                break;

            case R.id.matchingprint_teamb:
                Intent teamBIntent = new Intent(MatchingPrintView.this, TeamBReport.class);
                teamBIntent.putExtra("RESULT", Result);
                startActivity(teamBIntent);
                break;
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
}
