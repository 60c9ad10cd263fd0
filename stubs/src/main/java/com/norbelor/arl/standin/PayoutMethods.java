// Stand-in for the company's web service, which cannot be had here: the binary plan's bonus, ranking and payout reports.
package com.norbelor.arl.standin;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PayoutMethods {
    // A closing's earnings, with what was carried into it, are paid once they reach this amount;
    // a smaller amount is carried forward to the next closing.
    private static final int MIN_PAYOUT = 500;
    // TDS deducted from every payout (the Bonus screen's note names 10%).
    private static final double TDS_PERCENT = 10;
    // Binary income is this percent of the matched BV, the smaller of the two legs' totals.
    private static final double BINARY_PERCENT = 10;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    static void register(Map<String, Method> m) {
        m.put("Bonus", PayoutMethods::bonus);
        m.put("EligibleRpt", PayoutMethods::eligibleRpt);
        m.put("CFRpt", PayoutMethods::cfRpt);
        m.put("Top10", PayoutMethods::top10);
        m.put("Top10Lvl", PayoutMethods::top10Lvl);
        m.put("LivePayStats", PayoutMethods::livePayStats);
    }

    // payout.json "earnings": per IDNO, the member's closings in order {CLOSENO, FROM, TO, ORBITNO, STEPNO, EARNED}.
    private static JSONArray earnings(Data data, String idno) throws JSONException {
        JSONArray rows = data.file("payout").getJSONObject("earnings").optJSONArray(idno);
        return rows == null ? new JSONArray() : rows;
    }

    static JSONArray bonus(JSONObject request, Data data) throws Exception {
        JSONArray rows = earnings(data, data.member(request).getString("IDNO"));
        JSONArray reply = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            reply.put(new JSONObject().put("DATERANGE", row.getString("FROM") + " - " + row.getString("TO"))
                    .put("ORBITNO", row.getString("ORBITNO")).put("STEPNO", row.getString("STEPNO"))
                    .put("EARNED", row.getDouble("EARNED")));
        }
        return reply;
    }

    static JSONArray eligibleRpt(JSONObject request, Data data) throws Exception {
        JSONArray eligible = new JSONArray();
        closings(data.member(request), data, eligible, new JSONArray());
        return eligible;
    }

    static JSONObject cfRpt(JSONObject request, Data data) throws Exception {
        JSONArray carried = new JSONArray();
        closings(data.member(request), data, new JSONArray(), carried);
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", carried.length() + " closings carried forward")
                .put("BNCFRPT", carried);
    }

    // Walks the member's closings in order: a closing's earnings plus the amount carried into it
    // are paid (less TDS) when they reach MIN_PAYOUT, else carried forward whole.
    private static void closings(JSONObject member, Data data, JSONArray eligible, JSONArray carried) throws JSONException {
        JSONArray rows = earnings(data, member.getString("IDNO"));
        double carry = 0;
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            double amount = carry + row.getDouble("EARNED");
            if (amount >= MIN_PAYOUT) {
                double tds = round(amount * TDS_PERCENT / 100);
                eligible.put(new JSONObject().put("CLOSENO", row.getString("CLOSENO")).put("CLOSEDATE", row.getString("TO"))
                        .put("GROSS", amount).put("TDS", tds).put("NETAMT", round(amount - tds))
                        .put("ACCNO", member.getString("ACCNO")).put("IFSCCODE", member.getString("IFSC"))
                        .put("CITY", member.getString("CITY")).put("STATE", member.getString("STATE"))
                        .put("COUNTRY", member.getString("COUNTRY")));
                carry = 0;
            } else {
                carried.put(new JSONObject().put("CLOSENO", row.getString("CLOSENO")).put("CLOSEDATE", row.getString("TO"))
                        .put("CFAMT", amount).put("REMARKS", "Below minimum payout of Rs. " + MIN_PAYOUT));
                carry = amount;
            }
        }
    }

    // Ranks the members of the requester's team by what they earned in closings that ended within
    // FRMDATE..TODATE, highest first, and keeps TOPCNT of them. PLACE picks the team: the "Left"
    // or "Right" leg, or both ("All").
    static JSONArray top10(JSONObject request, Data data) throws Exception {
        String idno = data.member(request).getString("IDNO");
        LocalDate from = date(request.optString("FRMDATE")), to = date(request.optString("TODATE"));
        String place = request.optString("PLACE");
        List<String> team = new ArrayList<>();
        if (!place.equals("Right")) {
            team.addAll(leg(data, idno, "Left"));
        }
        if (!place.equals("Left")) {
            team.addAll(leg(data, idno, "Right"));
        }
        List<JSONObject> ranked = new ArrayList<>();
        for (String id : team) {
            JSONArray rows = earnings(data, id);
            double total = 0;
            boolean earned = false;
            for (int i = 0; i < rows.length(); i++) {
                LocalDate closed = date(rows.getJSONObject(i).getString("TO"));
                if (!closed.isBefore(from) && !closed.isAfter(to)) {
                    total += rows.getJSONObject(i).getDouble("EARNED");
                    earned = true;
                }
            }
            if (!earned) {
                continue;
            }
            JSONObject member = data.memberById(id);
            JSONObject last = rows.getJSONObject(rows.length() - 1);
            List<String> left = leg(data, id, "Left"), right = leg(data, id, "Right");
            // Green counts are the PAID members of a leg, orange counts the UNPAID ones.
            ranked.add(new JSONObject().put("CITY", member.getString("CITY")).put("TOTCOMM", total).put("IDNO", id)
                    .put("NAME", member.getString("NAME")).put("ORBNO", last.getString("ORBITNO"))
                    .put("STEPNO", last.getString("STEPNO"))
                    .put("LGCNT", count(data, left, "PAID")).put("RGCNT", count(data, right, "PAID"))
                    .put("LOCNT", count(data, left, "UNPAID")).put("ROCNT", count(data, right, "UNPAID")));
        }
        ranked.sort(Comparator.comparingDouble((JSONObject row) -> row.optDouble("TOTCOMM")).reversed());
        int top = Integer.parseInt(request.getString("TOPCNT"));
        JSONArray reply = new JSONArray();
        for (int i = 0; i < ranked.size() && i < top; i++) {
            reply.put(ranked.get(i));
        }
        return reply;
    }

    // The company's level-wise PDFs (payout.json "levelwise"), newest first.
    static JSONArray top10Lvl(JSONObject request, Data data) throws Exception {
        data.member(request);
        JSONArray rows = data.file("payout").getJSONArray("levelwise");
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            list.add(rows.getJSONObject(i));
        }
        list.sort(Comparator.comparing((JSONObject row) -> LocalDate.parse(row.optString("DATED"), DATE)).reversed());
        return new JSONArray(list);
    }

    // Per leg: BV brought forward from the last closing (payout.json "carried", the unmatched rest)
    // and this week's BV of everyone in the leg (payout.json "weekbv"). The matched BV is the
    // smaller total; BININC is BINARY_PERCENT of it and PROBPAY that less TDS_PERCENT.
    static JSONObject livePayStats(JSONObject request, Data data) throws Exception {
        String idno = data.member(request).getString("IDNO");
        JSONObject payout = data.file("payout");
        JSONObject carried = payout.getJSONObject("carried").optJSONObject(idno);
        long bfl = carried == null ? 0 : carried.optLong("Left"), bfr = carried == null ? 0 : carried.optLong("Right");
        long cwl = weekBv(data, leg(data, idno, "Left")), cwr = weekBv(data, leg(data, idno, "Right"));
        double binInc = round(Math.min(bfl + cwl, bfr + cwr) * BINARY_PERCENT / 100);
        return new JSONObject().put("MSG", "Success").put("BFL", bfl).put("BFR", bfr).put("CWL", cwl).put("CWR", cwr)
                .put("TOTL", bfl + cwl).put("TOTR", bfr + cwr)
                .put("PROBPAY", round(binInc - binInc * TDS_PERCENT / 100)).put("BININC", binInc);
    }

    private static long weekBv(Data data, List<String> ids) throws JSONException {
        long sum = 0;
        for (String id : ids) {
            sum += data.file("payout").getJSONObject("weekbv").optLong(id);
        }
        return sum;
    }

    // The IDNOs of a member's leg: the member placed on that side under it, and all below that one.
    private static List<String> leg(Data data, String idno, String position) {
        List<String> ids = new ArrayList<>();
        for (JSONObject member : data.downline(idno, position)) {
            ids.add(member.optString("IDNO"));
        }
        return ids;
    }

    private static int count(Data data, List<String> ids, String status) {
        int n = 0;
        for (String id : ids) {
            if (data.memberById(id).optString("STATUS").equals(status)) {
                n++;
            }
        }
        return n;
    }

    private static LocalDate date(String text) throws Refused {
        try {
            return LocalDate.parse(text, DATE);
        } catch (DateTimeParseException e) {
            throw new Refused("Invalid date " + text);
        }
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
