// Stand-in for the company's web service, which cannot be had here: the methods for the binary plan's tree, team, eligibility and sales reports.
// The binary tree comes from members.json: a member's SPONSOR is the member above, and POSITION
// ("Left"/"Right") the side taken there; a member's left (right) leg is its Left (Right) child with
// everything below. binary.json gives per IDNO the BV of the package joined with, PAYMENT (amount
// paid, 0 = not paid) and ACTDATE (day paid, MM/dd/yyyy, "" = not paid).
package com.norbelor.arl.standin;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BinaryMethods {
    private static final String[] SIDES = {"Left", "Right"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    static void register(Map<String, Method> m) {
        m.put("MatchingTree", BinaryMethods::matchingTree);
        m.put("TreeviewToolTip", BinaryMethods::treeviewToolTip);
        m.put("MatchingPrint", BinaryMethods::matchingPrint);
        m.put("Eligibility", BinaryMethods::eligibility);
        m.put("EligibilityLR", BinaryMethods::eligibilityLR);
        m.put("Sales", BinaryMethods::sales);
    }

    // The Left and Right children of TVIEWIDNO, each with the counts of its own legs. The app
    // draws the root from its own extras, so the member viewed is not a row.
    static JSONArray matchingTree(JSONObject request, Data data) throws Exception {
        data.member(request);
        JSONArray rows = new JSONArray();
        for (JSONObject child : data.children(request.optString("TVIEWIDNO"))) {
            JSONObject row = new JSONObject().put("POSITION", child.getString("POSITION"))
                    .put("INDO", child.getString("IDNO")).put("DOJ", child.getString("JOINDATE"));
            rows.put(node(data, child, row));
        }
        return rows;
    }

    // Asked with Idno and an empty Pwd, so only the member's existence is checked.
    static JSONObject treeviewToolTip(JSONObject request, Data data) throws Exception {
        JSONObject member = data.memberById(request.optString("Idno"));
        if (member == null) {
            throw new Refused("Invalid ID");
        }
        JSONObject reply = new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "")
                .put("INDO", member.getString("IDNO")).put("JOINDATE", member.getString("JOINDATE"));
        return node(data, member, reply);
    }

    // Every member of each leg, level by level. DOWNTO is the member placed directly above; BV is
    // paid BV, so it is 0 until the member is PAID.
    static JSONObject matchingPrint(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONObject reply = new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "");
        for (String side : SIDES) {
            JSONArray rows = new JSONArray();
            for (JSONObject m : data.downline(member.getString("IDNO"), side)) {
                rows.put(new JSONObject().put("IDNO", m.getString("IDNO")).put("NAME", m.getString("NAME"))
                        .put("DOJ", m.getString("JOINDATE")).put("DOWNTO", m.getString("SPONSOR"))
                        .put("STATUS", m.getString("STATUS")).put("BV", paid(m) ? info(data, m).optInt("BV") : 0));
            }
            reply.put(side.toUpperCase(), rows);
        }
        return reply;
    }

    // LCNTELG / RCNTELG count the PAID members of the left / right leg; ELGDATE is the day the
    // later of the two legs had its first one, "" while either count is 0.
    static JSONObject eligibility(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONObject info = info(data, member);
        JSONObject reply = new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "")
                .put("NAME", member.getString("NAME")).put("PAYMENT", info.optInt("PAYMENT"))
                .put("JOINDATE", member.getString("JOINDATE")).put("ACTDATE", info.optString("ACTDATE"));
        LocalDate[] first = new LocalDate[2];
        for (int i = 0; i < 2; i++) {
            int count = 0;
            for (JSONObject m : data.downline(member.getString("IDNO"), SIDES[i])) {
                if (paid(m)) {
                    count++;
                    LocalDate day = LocalDate.parse(info(data, m).optString("ACTDATE"), DAY);
                    first[i] = first[i] == null || day.isBefore(first[i]) ? day : first[i];
                }
            }
            reply.put(SIDES[i].substring(0, 1) + "CNTELG", count);
        }
        LocalDate eligible = first[0] == null || first[1] == null ? null : first[0].isAfter(first[1]) ? first[0] : first[1];
        return reply.put("ELGDATE", eligible == null ? "" : eligible.format(DAY));
    }

    // The persons of each leg with what they paid: PAYMENT 0 and PAYDATE "" for those not paid.
    static JSONObject eligibilityLR(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONObject reply = new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "");
        for (String side : SIDES) {
            JSONArray rows = new JSONArray();
            for (JSONObject m : data.downline(member.getString("IDNO"), side)) {
                JSONObject info = info(data, m);
                rows.put(new JSONObject().put("NAME", m.getString("NAME"))
                        .put("PAYMENT", info.optInt("PAYMENT")).put("PAYDATE", info.optString("ACTDATE")));
            }
            reply.put(side.toUpperCase(), rows);
        }
        return reply;
    }

    // The members the member signed up (SPONSOR), DATED being the day each paid ("" if not yet).
    static JSONArray sales(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONArray rows = new JSONArray();
        for (JSONObject m : data.children(member.getString("IDNO"))) {
            rows.put(new JSONObject().put("CITY", m.getString("CITY")).put("DATED", info(data, m).optString("ACTDATE"))
                    .put("IDNO", m.getString("IDNO")).put("NAME", m.getString("NAME")).put("STATUS", m.getString("STATUS")));
        }
        return rows;
    }

    // NAME, STATUS, SPONSOR and the eight counts of a member's two legs. G is the green count
    // (the tree's colour for PAID: members of the leg who are PAID), O the orange count (members
    // of the leg not PAID, i.e. UNPAID or BLOCK); the BV counts add the BV of those members.
    private static JSONObject node(Data data, JSONObject member, JSONObject row) throws JSONException {
        row.put("NAME", member.getString("NAME")).put("STATUS", member.getString("STATUS"))
                .put("SPONSOR", member.getString("SPONSOR"));
        for (String side : SIDES) {
            int green = 0, greenBV = 0, orange = 0, orangeBV = 0;
            for (JSONObject m : data.downline(member.getString("IDNO"), side)) {
                int bv = info(data, m).optInt("BV");
                if (paid(m)) {
                    green++;
                    greenBV += bv;
                } else {
                    orange++;
                    orangeBV += bv;
                }
            }
            String s = side.toUpperCase();
            row.put(s + "GCNT", green).put(s + "BVGCNT", greenBV).put(s + "OCNT", orange).put(s + "BVOCNT", orangeBV);
        }
        return row;
    }

    private static boolean paid(JSONObject member) {
        return member.optString("STATUS").equals("PAID");
    }

    // A member binary.json does not name (e.g. one signed up since) has no BV and has paid nothing.
    private static JSONObject info(Data data, JSONObject member) {
        JSONObject info = data.file("binary").optJSONObject("members").optJSONObject(member.optString("IDNO"));
        return info == null ? new JSONObject() : info;
    }
}
