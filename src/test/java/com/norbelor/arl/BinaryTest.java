/*
 * Checks the Binary drawer screens for logged-in members: the graphical matching tree with its
 * root details dialog, the matching print view with its team lists, eligibility with its sponsor
 * lists, and direct sales. Data comes from the members the standIn service holds, except where a
 * test replaces one service answer with standIn.answer before logging in to feed rows with empty
 * BV or counts. List contents are read by asking each ListView's adapter for a row view, so rows
 * need not be laid out on screen.
 */
package com.norbelor.arl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BinaryTest extends AppHarness {

    /** The text of view id in row position of the list, as its adapter draws it. */
    private static String row(Activity activity, int list, int position, int id) {
        ListView listView = activity.findViewById(list);
        // A null convertView makes the adapter inflate a fresh row for any position.
        View view = listView.getAdapter().getView(position, null, listView);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int rows(Activity activity, int list) {
        return ((ListView) activity.findViewById(list)).getAdapter().getCount();
    }

    /** The id label under the only child icon of a tree row. */
    private static ViewGroup child(Activity activity, int row) {
        // Inside the returned group the tests treat index 0 as the clickable icon and index 1 as
        // the TextView with the member id.
        return (ViewGroup) ((ViewGroup) activity.findViewById(row)).getChildAt(0);
    }

    @Test
    public void matchingTreeShowsChildrenOpensAChildsTreeAndRootDetails() {
        MainActivity main = login();
        drawer(main, "Binary", "Matching Tree View");
        MatchingTreeViewGraphical tree = next(MatchingTreeViewGraphical.class);
        assertEquals("ARL1002", ((TextView) child(tree, R.id.secondow_layout).getChildAt(1)).getText().toString());
        assertEquals("ARL1003", ((TextView) child(tree, R.id.third_layout).getChildAt(1)).getText().toString());

        // A long click on the root icon opens the details dialog.
        tree.findViewById(R.id.firstib).performLongClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(" : ARL1001", ((TextView) dialog.findViewById(R.id.dialog_userid)).getText().toString());
        // Left leg: ARL1002, ARL1005, ARL1008 PAID, ARL1004, ARL1009, ARL1010 UNPAID; right: ARL1003 PAID, ARL1006 BLOCK, ARL1007 UNPAID.
        assertEquals(" : 3 (600 BV)", ((TextView) dialog.findViewById(R.id.dialog_leftgreencount)).getText().toString());
        // The left orange 3 covers ARL1004, ARL1009 and ARL1010, the three unpaid members.
        assertEquals(" : 3 (250 BV)", ((TextView) dialog.findViewById(R.id.dialog_leftorangecount)).getText().toString());
        // The right orange 2 covers ARL1006 BLOCK and ARL1007 UNPAID, so blocked members count as
        // orange too.
        assertEquals(" : 2 (350 BV)", ((TextView) dialog.findViewById(R.id.dialog_rightorangecount)).getText().toString());

        // Clicking a child's icon opens another tree activity rooted at that child.
        child(tree, R.id.secondow_layout).getChildAt(0).performClick();
        MatchingTreeViewGraphical sub = next(MatchingTreeViewGraphical.class);
        assertEquals("Tree View : ARL1002", text(sub, R.id.heading_tv));
        assertEquals("ARL1004", ((TextView) child(sub, R.id.secondow_layout).getChildAt(1)).getText().toString());
        assertEquals("ARL1005", ((TextView) child(sub, R.id.third_layout).getChildAt(1)).getText().toString());
    }

    @Test
    public void matchingPrintViewSumsTeamsAndListsThem() {
        MainActivity main = login();
        drawer(main, "Binary", "Matching Print View");
        MatchingPrintView print = next(MatchingPrintView.class);
        // The count covers all six left members, paid and unpaid, while the BV matches the 600 of
        // the three paid ones shown in the tree dialog.
        assertEquals(" : 6", text(print, R.id.matchingprint_leftcount));
        assertEquals(" : 600", text(print, R.id.matchingprint_leftbv));

        print.findViewById(R.id.matchingprint_teama).performClick();
        TeamAReport teamA = next(TeamAReport.class);
        assertEquals(" Total Left Paid BV : 600", text(teamA, R.id.total_teama_bv));
        assertEquals(6, rows(teamA, R.id.matchingreportteama_repotrlist));
        // The id cells of these adapters carry two spaces after the colon.
        assertEquals(" :  ARL1002", row(teamA, R.id.matchingreportteama_repotrlist, 0, R.id.adapter_teamAreport_userid));

        print.findViewById(R.id.matchingprint_teamb).performClick();
        TeamBReport teamB = next(TeamBReport.class);
        assertEquals(" Total Right Paid BV : 500", text(teamB, R.id.total_teamb_bv));
        assertEquals(3, rows(teamB, R.id.matchingreportteamb_repotrlist));
    }

    @Test
    public void teamRowWithoutBvAddsNothingToTheTotal() {
        // Replaces the MatchingPrint answer for this test; each row is copied from the template
        // through toString so it gets its own BV, one the number 100 and the others an empty
        // string.
        standIn.answer("MatchingPrint", (request, data) -> {
            JSONObject row = new JSONObject().put("IDNO", "ARL1003").put("NAME", "Priya Nair").put("DOJ", "05/02/2025")
                    .put("DOWNTO", "ARL1001").put("STATUS", "PAID");
            return new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "")
                    .put("LEFT", new JSONArray().put(new JSONObject(row.toString()).put("BV", 100)).put(new JSONObject(row.toString()).put("BV", "")))
                    .put("RIGHT", new JSONArray().put(new JSONObject(row.toString()).put("BV", "")));
        });
        MainActivity main = login();
        drawer(main, "Binary", "Matching Print View");
        MatchingPrintView print = next(MatchingPrintView.class);
        // 100 plus an empty BV gives 100: the empty value adds nothing instead of failing the sum.
        assertEquals(" : 100", text(print, R.id.matchingprint_leftbv));
        print.findViewById(R.id.matchingprint_teama).performClick();
        assertEquals(" Total Left Paid BV : 100", text(next(TeamAReport.class), R.id.total_teama_bv));
        print.findViewById(R.id.matchingprint_teamb).performClick();
        // A right team whose only BV is empty totals 0.
        assertEquals(" Total Right Paid BV : 0", text(next(TeamBReport.class), R.id.total_teamb_bv));
    }

    @Test
    public void eligibleMemberAndBothSponsorLists() {
        MainActivity main = login();
        drawer(main, "Binary", "Eligibility");
        Eligibility eligibility = next(Eligibility.class);
        assertEquals("You are Eligible for the Incentives.", text(eligibility, R.id.eligibility_message));
        // The eligibility date label has two spaces after the colon, like the id cells.
        assertEquals(" :  04/25/2025", text(eligibility, R.id.eligibility_eligibilitydate));

        eligibility.findViewById(R.id.eligibilty_sprpersonleft).performClick();
        EligibilitySponsorLeft left = next(EligibilitySponsorLeft.class);
        assertEquals(6, rows(left, R.id.eligibility_sprleft_repotrlist));
        assertEquals(" :  2500", row(left, R.id.eligibility_sprleft_repotrlist, 0, R.id.adapter_eligibilitysprleft_payment));

        eligibility.findViewById(R.id.eligibilty_sprpersonright).performClick();
        EligibilitySponsorRight right = next(EligibilitySponsorRight.class);
        assertEquals(3, rows(right, R.id.eligibility_sprright_repotrlist));
    }

    @Test
    public void memberWithoutAPaidRightLegIsNotEligible() {
        // ARL1004 has no paid right leg, so the eligibility check fails for it.
        MainActivity main = login("ARL1004", "secret4");
        drawer(main, "Binary", "Eligibility");
        Eligibility eligibility = next(Eligibility.class);
        assertEquals("You are Not Eligible for the Incentives.", text(eligibility, R.id.eligibility_message));
        // With no eligibility date the label keeps only its prefix.
        assertEquals(" :  ", text(eligibility, R.id.eligibility_eligibilitydate));
        eligibility.findViewById(R.id.eligibilty_sprpersonright).performClick();
        // With no rows a toast appears and EligibilitySponsorRight is not opened, so no next()
        // follows.
        assertEquals("No Records Found", toast());
    }

    @Test
    public void memberWithoutCountsIsNotEligible() {
        // The counts come back as empty strings with PAYMENT 0.
        standIn.answer("Eligibility", (request, data) -> new JSONObject().put("MSG", "SUCCESS").put("MESSAGE", "")
                .put("NAME", "Sneha Kulkarni").put("PAYMENT", 0).put("LCNTELG", "").put("RCNTELG", "")
                .put("JOINDATE", "07/08/2025").put("ACTDATE", "").put("ELGDATE", ""));
        MainActivity main = login("ARL1004", "secret4");
        drawer(main, "Binary", "Eligibility");
        Eligibility eligibility = next(Eligibility.class);
        assertEquals("You are Not Eligible for the Incentives.", text(eligibility, R.id.eligibility_message));
        // The registration date still shows from JOINDATE when the member is not eligible.
        assertEquals(" :  07/08/2025", text(eligibility, R.id.eligibility_registrationdate));
    }

    @Test
    public void directSalesListsTheMembersSignUps() {
        MainActivity main = login("ARL1002", "secret2");
        drawer(main, "Binary", "Direct Sales");
        DirectSales sales = next(DirectSales.class);
        // ARL1002's two direct sign-ups, with ARL1004 in the first row.
        assertEquals(2, rows(sales, R.id.direcrsalesrpt_repotrlist));
        assertEquals(" :  ARL1004", row(sales, R.id.direcrsalesrpt_repotrlist, 0, R.id.adapter_directsalereport_userid));
        assertEquals(" :  10/28/2025", row(sales, R.id.direcrsalesrpt_repotrlist, 1, R.id.adapter_directsalereport_date));
    }
}
