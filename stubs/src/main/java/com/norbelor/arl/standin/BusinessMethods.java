// Stand-in for the company's web service, which cannot be had here: the methods for the My Business reports.
// Data (business.json): "invoices" per IDNO (their PV is the member's PV, their BILLDATE its date);
// "closings" (pay numbers; each covers the days after the one before, the first those after
// "opened"); "legPV" per IDNO and COMMNO: the PV [Left, Right] legs brought in each closing and, last,
// in the open week. Matching pairs the legs' PV in whole points of "pvPerPoint", worth "pointValue";
// the rest is carried to the next closing. Earnings below "minPayout" are carried forward too.
package com.norbelor.arl.standin;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BusinessMethods {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final String[] LEGS = {"Left", "Right"};

    static void register(Map<String, Method> m) {
        m.put("SmBusinessRpt", BusinessMethods::businessRpt);
        m.put("SmInvoiceRpt", BusinessMethods::invoiceRpt);
        m.put("SmRetailRpt", BusinessMethods::retailRpt);
        m.put("SmCommissionRpt", BusinessMethods::commissionRpt);
        m.put("SmLinkBonusRpt", BusinessMethods::linkBonusRpt);
        m.put("SmPayableRpt", BusinessMethods::payableRpt);
        m.put("SmCarryFwdRpt", BusinessMethods::carryFwdRpt);
        m.put("SmDSCCommissionRpt", BusinessMethods::dscCommissionRpt);
        m.put("SmLvlPromotionRpt", BusinessMethods::lvlPromotionRpt);
    }

    // TVIEWIDNO's own figures and one row per member it sponsored; PV counts the invoices dated
    // FDATE to TDATE (a missing date leaves that end open).
    static JSONObject businessRpt(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONObject view = data.memberById(request.optString("TVIEWIDNO"));
        if (view == null || !inNetwork(data, member.getString("IDNO"), view)) {
            throw new Refused("ID not in your network");
        }
        LocalDate from = date(request.optString("FDATE")), to = date(request.optString("TDATE"));
        JSONArray network = new JSONArray();
        for (JSONObject child : data.children(view.getString("IDNO"))) {
            network.put(businessRow(data, child, from, to));
        }
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "Business Report")
                .put("NIDNO", view.getString("IDNO"))
                .put("SELF", new JSONArray().put(businessRow(data, view, from, to)))
                .put("NETWORK", network);
    }

    static JSONArray invoiceRpt(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        LocalDate from = date(request.optString("fromdate")), to = date(request.optString("todate"));
        JSONArray rows = new JSONArray();
        for (JSONObject invoice : invoices(data, member.getString("IDNO"))) {
            if (within(invoice.getString("BILLDATE"), from, to)) {
                rows.put(invoice);
            }
        }
        return rows;
    }

    // The legs' PV in the open week for bonus COMMNO.
    static JSONArray retailRpt(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONArray rows = new JSONArray();
        for (JSONObject leg : legs(data, member.getString("IDNO"), request.optString("COMMNO"), closings(data).length())) {
            rows.put(new JSONObject().put("IDNO", leg.getString("IDNO")).put("NAME", leg.getString("NAME"))
                    .put("TYPE", leg.getString("TEAM")).put("BFPV", leg.getString("BFPV"))
                    .put("CWPV", leg.getString("CWPV")).put("TOTALPV", leg.getString("TOTPV")));
        }
        return rows;
    }

    static JSONArray commissionRpt(JSONObject request, Data data) throws Exception {
        String idno = data.member(request).getString("IDNO");
        JSONArray closings = closings(data), rows = new JSONArray();
        if (!data.file("business").getJSONObject("legPV").has(idno)) {
            return rows;
        }
        for (int k = 0; k < closings.length(); k++) {
            JSONObject row = new JSONObject().put("PAYNO", closings.getJSONObject(k).getString("PAYNO"))
                    .put("CLOSEDATE", closings.getJSONObject(k).getString("CLOSEDATE"));
            String[] keys = {"RB", "TB", "LB", "DB"};
            for (int c = 0; c < 4; c++) {
                row.put(keys[c], money(bonus(data, idno, String.valueOf(c + 1), k)));
            }
            rows.put(row.put("REGID", idno).put("TOTAL", money(earned(data, idno)[k])));
        }
        return rows;
    }

    // The matching behind one bonus cell of the commission report (no IDNO/PWD: REGID names the member).
    static JSONObject linkBonusRpt(JSONObject request, Data data) throws Exception {
        JSONObject member = data.memberById(request.optString("REGID"));
        int k = closingIndex(data, request.optString("PAYNO"));
        String commno = request.optString("COMMNO");
        if (member == null || k < 0 || !data.file("business").getJSONObject("pointValue").has(commno)) {
            throw new Refused("No Records Found");
        }
        JSONArray legs = new JSONArray();
        int points = 0;
        for (JSONObject leg : legs(data, member.getString("IDNO"), commno, k)) {
            legs.put(leg);
            points = leg.getInt("POINTS");
        }
        int value = data.file("business").getJSONObject("pointValue").getInt(commno);
        JSONObject single = new JSONObject().put("IDNO", member.getString("IDNO")).put("NAME", member.getString("NAME"))
                .put("POINTS", String.valueOf(points)).put("PTVALUE", money(value)).put("BONUS", money(points * value));
        return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "Bonus details")
                .put("SINGLE", new JSONArray().put(single)).put("MULTIPLE", legs);
    }

    // Closings whose earnings with what was brought forward reach the minimum payout.
    static JSONArray payableRpt(JSONObject request, Data data) throws Exception {
        String idno = data.member(request).getString("IDNO");
        JSONArray closings = closings(data), rows = new JSONArray();
        double[] earned = earned(data, idno), brought = broughtForward(data, earned);
        String[] keys = {"RB", "TB", "LB", "DB"};
        for (int k = 0; k < earned.length; k++) {
            double gross = earned[k] + brought[k];
            if (gross >= minPayout(data)) {
                JSONObject row = new JSONObject().put("PAYNO", closings.getJSONObject(k).getString("PAYNO"))
                        .put("CLOSEDATE", closings.getJSONObject(k).getString("CLOSEDATE"));
                for (int c = 0; c < 4; c++) {
                    row.put(keys[c], money(bonus(data, idno, String.valueOf(c + 1), k)));
                }
                double tds = tds(data, gross);
                rows.put(row.put("BFAmt", money(brought[k])).put("GROSS", money(gross))
                        .put("TDS", money(tds)).put("NETAMT", money(gross - tds)));
            }
        }
        return rows;
    }

    static JSONArray carryFwdRpt(JSONObject request, Data data) throws Exception {
        JSONObject member = data.member(request);
        JSONArray closings = closings(data), rows = new JSONArray();
        double[] earned = earned(data, member.getString("IDNO")), brought = broughtForward(data, earned);
        for (int k = 0; k < earned.length; k++) {
            double gross = earned[k] + brought[k];
            if (gross > 0 && gross < minPayout(data)) {
                rows.put(new JSONObject().put("PAYNO", closings.getJSONObject(k).getString("PAYNO"))
                        .put("CLOSEDATE", closings.getJSONObject(k).getString("CLOSEDATE"))
                        .put("IDNO", member.getString("IDNO")).put("NAME", member.getString("NAME"))
                        .put("CFAmt", money(gross)).put("CITY", member.getString("CITY"))
                        .put("STATE", member.getString("STATE")).put("COUNTRY", member.getString("COUNTRY"))
                        .put("REMARKS", "Below minimum payout of " + money(minPayout(data))));
            }
        }
        return rows;
    }

    // DSC commission: "dscPercent" of the invoices of the members one sponsored, per closing.
    static JSONObject dscCommissionRpt(JSONObject request, Data data) throws Exception {
        String idno = data.member(request).getString("IDNO");
        JSONArray closings = closings(data), paid = new JSONArray(), carried = new JSONArray();
        double[] earned = new double[closings.length()];
        LocalDate start = date(data.file("business").getString("opened")).plusDays(1);
        for (int k = 0; k < earned.length; k++) {
            LocalDate end = date(closings.getJSONObject(k).getString("CLOSEDATE"));
            for (JSONObject child : data.children(idno)) {
                for (JSONObject invoice : invoices(data, child.getString("IDNO"))) {
                    if (within(invoice.getString("BILLDATE"), start, end)) {
                        earned[k] += invoice.getDouble("NETAMT") * data.file("business").getDouble("dscPercent") / 100;
                    }
                }
            }
            start = end.plusDays(1);
        }
        double[] brought = broughtForward(data, earned);
        for (int k = 0; k < earned.length; k++) {
            String payno = closings.getJSONObject(k).getString("PAYNO"), closed = closings.getJSONObject(k).getString("CLOSEDATE");
            double gross = earned[k] + brought[k];
            if (gross >= minPayout(data)) {
                double tds = tds(data, gross);
                paid.put(new JSONObject().put("PAYNO", payno).put("CLOSEDATE", closed).put("DSCCOMM", money(earned[k]))
                        .put("BFAMT", money(brought[k])).put("GROSS", money(gross)).put("TDS", money(tds))
                        .put("NETAMT", money(gross - tds)));
            } else if (gross > 0) {
                carried.put(new JSONObject().put("PAYNO", payno).put("CLSDATE", closed).put("CFAMT", money(gross))
                        .put("REMARKS", "Below minimum payout of " + money(minPayout(data))));
            }
        }
        return new JSONObject().put("DCOMM", paid).put("DCFWD", carried);
    }

    // Each bonus the member has earned, from the first closing that paid it.
    static JSONArray lvlPromotionRpt(JSONObject request, Data data) throws Exception {
        String idno = data.member(request).getString("IDNO");
        JSONObject names = data.file("business").getJSONObject("bonusNames");
        JSONArray closings = closings(data), rows = new JSONArray();
        for (int c = 1; c <= 4 && data.file("business").getJSONObject("legPV").has(idno); c++) {
            for (int k = 0; k < closings.length(); k++) {
                if (bonus(data, idno, String.valueOf(c), k) > 0) {
                    rows.put(new JSONObject().put("COMMTYPE", names.getString(String.valueOf(c)))
                            .put("EPAYNO", closings.getJSONObject(k).getString("PAYNO")));
                    break;
                }
            }
        }
        return rows;
    }

    private static JSONObject businessRow(Data data, JSONObject member, LocalDate from, LocalDate to) throws JSONException {
        String idno = member.getString("IDNO");
        int self = pv(data, idno, from, to), group = groupPv(data, idno, from, to);
        List<JSONObject> invoices = invoices(data, idno);
        String activated = "";
        for (JSONObject invoice : invoices) {
            String billed = invoice.getString("BILLDATE");
            if (activated.isEmpty() || date(billed).isBefore(date(activated))) {
                activated = billed;
            }
        }
        return new JSONObject().put("IDNO", idno).put("NAME", member.getString("NAME")).put("CITY", member.getString("CITY"))
                .put("REGDATE", member.getString("JOINDATE")).put("ACTDATE", activated)
                .put("SELFPV", String.valueOf(self)).put("GRPPV", String.valueOf(group)).put("TOTPV", String.valueOf(self + group));
    }

    private static int pv(Data data, String idno, LocalDate from, LocalDate to) throws JSONException {
        int sum = 0;
        for (JSONObject invoice : invoices(data, idno)) {
            if (within(invoice.getString("BILLDATE"), from, to)) {
                sum += invoice.getInt("PV");
            }
        }
        return sum;
    }

    // The PV of everyone below idno by SPONSOR.
    private static int groupPv(Data data, String idno, LocalDate from, LocalDate to) throws JSONException {
        int sum = 0;
        for (JSONObject child : data.children(idno)) {
            sum += pv(data, child.getString("IDNO"), from, to) + groupPv(data, child.getString("IDNO"), from, to);
        }
        return sum;
    }

    private static boolean inNetwork(Data data, String root, JSONObject member) {
        while (member != null && !member.optString("IDNO").equals(root)) {
            member = data.memberById(member.optString("SPONSOR"));
        }
        return member != null;
    }

    private static List<JSONObject> invoices(Data data, String idno) throws JSONException {
        List<JSONObject> invoices = new ArrayList<>();
        JSONArray list = data.file("business").getJSONObject("invoices").optJSONArray(idno);
        for (int i = 0; list != null && i < list.length(); i++) {
            invoices.add(list.optJSONObject(i));
        }
        return invoices;
    }

    // The [Left, Right] legs of idno for bonus commno at closing k (k = number of closings: the
    // open week), with the PV each brought forward from the closings before.
    private static List<JSONObject> legs(Data data, String idno, String commno, int k) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        JSONObject business = data.file("business");
        JSONArray weeks = business.getJSONObject("legPV").optJSONObject(idno) == null ? null
                : business.getJSONObject("legPV").getJSONObject(idno).optJSONArray(commno);
        if (weeks == null) {
            return rows;
        }
        int unit = business.getInt("pvPerPoint");
        int[] brought = new int[2], total = new int[2];
        int matched = 0;
        for (int w = 0; w <= k; w++) {
            for (int l = 0; l < 2; l++) {
                total[l] = brought[l] + weeks.getJSONArray(w).getInt(l);
            }
            matched = Math.min(total[0], total[1]) / unit * unit;
            if (w < k) {
                brought[0] = total[0] - matched;
                brought[1] = total[1] - matched;
            }
        }
        for (int l = 0; l < 2; l++) {
            JSONObject leg = null;
            for (JSONObject child : data.children(idno)) {
                if (child.getString("POSITION").equals(LEGS[l])) {
                    leg = child;
                }
            }
            if (leg == null) {
                continue;
            }
            rows.add(new JSONObject().put("IDNO", leg.getString("IDNO")).put("NAME", leg.getString("NAME"))
                    .put("TEAM", LEGS[l]).put("BFPV", String.valueOf(brought[l]))
                    .put("CWPV", String.valueOf(weeks.getJSONArray(k).getInt(l))).put("TOTPV", String.valueOf(total[l]))
                    .put("MATPV", String.valueOf(matched)).put("POINTS", String.valueOf(matched / unit))
                    .put("CFPV", String.valueOf(total[l] - matched)));
        }
        return rows;
    }

    private static double bonus(Data data, String idno, String commno, int k) throws JSONException {
        List<JSONObject> legs = legs(data, idno, commno, k);
        return legs.isEmpty() ? 0 : legs.get(0).getInt("POINTS") * data.file("business").getJSONObject("pointValue").getDouble(commno);
    }

    // The four bonuses of each closing.
    private static double[] earned(Data data, String idno) throws JSONException {
        double[] earned = new double[closings(data).length()];
        for (int k = 0; k < earned.length; k++) {
            for (int c = 1; c <= 4; c++) {
                earned[k] += bonus(data, idno, String.valueOf(c), k);
            }
        }
        return earned;
    }

    // What each closing brings forward: the whole of the one before when that stayed below the minimum.
    private static double[] broughtForward(Data data, double[] earned) throws JSONException {
        double[] brought = new double[earned.length];
        for (int k = 1; k < earned.length; k++) {
            double gross = earned[k - 1] + brought[k - 1];
            brought[k] = gross < minPayout(data) ? gross : 0;
        }
        return brought;
    }

    private static int closingIndex(Data data, String payno) throws JSONException {
        JSONArray closings = closings(data);
        for (int k = 0; k < closings.length(); k++) {
            if (closings.getJSONObject(k).getString("PAYNO").equals(payno)) {
                return k;
            }
        }
        return -1;
    }

    private static JSONArray closings(Data data) throws JSONException {
        return data.file("business").getJSONArray("closings");
    }

    private static double minPayout(Data data) throws JSONException {
        return data.file("business").getDouble("minPayout");
    }

    private static double tds(Data data, double gross) throws JSONException {
        return Math.round(gross * data.file("business").getDouble("tdsPercent")) / 100.0;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private static LocalDate date(String text) {
        return text.isEmpty() ? null : LocalDate.parse(text, DATE);
    }

    private static boolean within(String text, LocalDate from, LocalDate to) {
        LocalDate d = date(text);
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }
}
