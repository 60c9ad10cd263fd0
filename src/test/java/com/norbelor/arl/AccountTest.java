/*
 * Exercises the account screens end to end under Robolectric: the e-wallet summary behind its
 * transaction password, the login and transaction password resets, and the two-step sign-up. Each
 * test logs in through AppHarness, opens a screen from the navigation drawer, writes into EditText
 * views directly, clicks buttons and then waits with next() or toast() for the activity or message
 * the app produces. Outcomes are checked on screen text and also in the member records held by
 * standIn.data(), so a password or sign-up change is seen where the service stores it. The helpers
 * type, walletPassword, changePassword and sponsor share the form steps between tests.
 */
package com.norbelor.arl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends AppHarness {

    /**
     * Sets the text straight on the view, with no key events; the id must name an EditText or the
     * cast throws.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Opens Wallet Summary and submits the given transaction password, but does not wait for the
     * outcome, so each caller decides whether a field error, a toast or the summary screen should
     * follow.
     */
    private static EwalletTransactionPassword walletPassword(MainActivity main, String tpwd) {
        drawer(main, "E-Wallet", "Wallet Summary");
        EwalletTransactionPassword screen = next(EwalletTransactionPassword.class);
        type(screen, R.id.ewallet_t_password, tpwd);
        screen.findViewById(R.id.ewallet_validate).performClick();
        return screen;
    }

    /**
     * Each array holds the old, new and confirm field ids and then the submit button id, in the
     * order changePassword reads them as form[0] to form[3].
     */
    private static final int[] LOGIN_FORM = {R.id.clp_oldpwd, R.id.clp_newpwd, R.id.clp_cnfpwd, R.id.clp_login_pwdbtn};
    private static final int[] TRANS_FORM = {R.id.ctp_oldpwd, R.id.ctp_newpwd, R.id.ctp_cnfpwd, R.id.ctp_login_pwdbtn};

    // Opens a My Profile password screen, types the old password and the new one twice, and submits.
    private static <T extends Activity> T changePassword(MainActivity main, String child, Class<T> screen, int[] form,
                                                         String oldPwd, String newPwd) {
        drawer(main, "My Profile", child);
        T change = next(screen);
        type(change, form[0], oldPwd);
        type(change, form[1], newPwd);
        // The new password goes into both the new and the confirm field so the match check passes;
        // only the old password varies between tests.
        type(change, form[2], newPwd);
        change.findViewById(form[3]).performClick();
        return change;
    }

    @Test
    public void walletSummaryChecksTransPasswordAndShowsEntries() {
        MainActivity main = login();
        // With an empty password the validate click sets an error on the field itself instead of
        // showing a toast.
        EwalletTransactionPassword screen = walletPassword(main, "");
        assertEquals("Please Enter Transaction Pasword", ((EditText) screen.findViewById(R.id.ewallet_t_password)).getError().toString());
        type(screen, R.id.ewallet_t_password, "trans2");
        screen.findViewById(R.id.ewallet_validate).performClick();
        assertEquals("Invalid Transaction Password", toast());
        type(screen, R.id.ewallet_t_password, "trans1");
        screen.findViewById(R.id.ewallet_validate).performClick();
        BusinessEwalletSummary summary = next(BusinessEwalletSummary.class);
        // Here the available total equals added minus deducted: 7500.00 - 3000.00 = 4500.00.
        assertEquals(" : 4500.00", text(summary, R.id.ewalletsummary_totalavailableamount));
        assertEquals(" : 7500.00", text(summary, R.id.ewalletsummary_addedamount));
        assertEquals(" : 3000.00", text(summary, R.id.ewalletsummary_deductedamount));
        ListView list = summary.findViewById(R.id.businessewalletsummary_listview);
        assertEquals(4, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so the row need not be laid out on
        // screen; position 1 is the second entry of the four.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(" : 3200.00", ((TextView) row.findViewById(R.id.adapetbusinesswallet_balance)).getText().toString());
    }

    @Test
    public void resetTransPasswordIsTheOneWalletSummaryTakes() throws Exception {
        MainActivity main = login("ARL1002", "secret2");
        // trans2 is ARL1002's own transaction password; the first test shows the same string
        // refused for ARL1001, so the check is per member.
        changePassword(main, "Reset Trans Password", ChangeTransPassword.class, TRANS_FORM, "trans2", "wallet22");
        assertEquals("Transaction Password changed successfully", toast());
        // Reading the service's member record shows the change reached the server and not only the
        // session.
        assertEquals("wallet22", standIn.data().memberById("ARL1002").getString("TPWD"));
        walletPassword(main, "wallet22");
        // The new password now opens the summary; 1650.00 is ARL1002's balance, not ARL1001's
        // 4500.00.
        assertEquals(" : 1650.00", text(next(BusinessEwalletSummary.class), R.id.ewalletsummary_totalavailableamount));
    }

    @Test
    public void resetLoginPasswordIsKeptForTheNextStart() throws Exception {
        MainActivity main = login();
        changePassword(main, "Reset Login Password", ChangeLoginPassword.class, LOGIN_FORM, "secret1", "newpass1");
        assertEquals("Login Password changed successfully", toast());
        assertEquals("newpass1", standIn.data().memberById("ARL1001").getString("PWD"));
        // Later calls and the next start send the new password from the session.
        drawer(main, "My Profile", "View Profile");
        // Reaching MyProfileView shows a later service call still succeeds after the change.
        next(MyProfileView.class);
        Robolectric.buildActivity(SplashScreen.class).setup();
        // next() fails on a timeout or on any other activity class, so a fall back to
        // LoginActivity would fail the test here.
        next(MainActivity.class);
    }

    @Test
    public void wrongOldPasswordsAreRefused() throws Exception {
        MainActivity main = login();
        ChangeLoginPassword login = changePassword(main, "Reset Login Password", ChangeLoginPassword.class, LOGIN_FORM, "secret9", "newpass1");
        assertEquals("Old Login Password is wrong", toast());
        // The login screen is already finishing by the time the toast has been read.
        assertTrue(login.isFinishing());
        assertEquals("secret1", standIn.data().memberById("ARL1001").getString("PWD"));

        ChangeTransPassword trans = changePassword(main, "Reset Trans Password", ChangeTransPassword.class, TRANS_FORM, "trans9", "wallet11");
        // Unlike the login form above, this screen is polled with waitFor until it finishes before
        // its toast is read.
        waitFor(trans::isFinishing);
        assertEquals("Old Transaction Password is wrong", toast());
        assertEquals("trans1", standIn.data().memberById("ARL1001").getString("TPWD"));
    }

    /**
     * Opens the New Sign Up group, which has no child to tap, and submits the sponsor id. Only
     * ARL1002 is expected to open the form; for any other id it returns null and leaves the
     * resulting toast for the caller to check.
     */
    private static SignUp sponsor(MainActivity main, String spid) {
        drawer(main, "New Sign Up", null);
        SignUpSponsorId screen = next(SignUpSponsorId.class);
        type(screen, R.id.sponsorid_signup, spid);
        screen.findViewById(R.id.sponsorid_signupbtn).performClick();
        return spid.equals("ARL1002") ? next(SignUp.class) : null;
    }

    @Test
    public void newSignUpAddsAMemberWhoCanLogIn() throws Exception {
        MainActivity main = login();
        SignUp form = sponsor(main, "ARL1002");
        // The reference label shows the name of the sponsor ARL1002.
        assertEquals(" : Priya Venkatesan", text(form, R.id.signup_reference_name));
        type(form, R.id.signup_personalinformation_etname, "Kavya Rao");
        type(form, R.id.signup_personalinformation_etfathername, "Mohan Rao");
        form.findViewById(R.id.signup_personalinformation_dob_image).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 0 is January; the field later reads 01/05/1990
        // with the month first.
        picker.updateDate(1990, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) form.findViewById(R.id.signup_personalinformation_gender)).setSelection(2);
        ((Spinner) form.findViewById(R.id.signup_personalinformation_state)).setSelection(5);
        ((Spinner) form.findViewById(R.id.signup_nominee_relation)).setSelection(1);
        // Idling runs the date callback and the spinner selection listeners before the date field
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01/05/1990", text(form, R.id.signup_personalinformation_dob));
        type(form, R.id.signup_addressinformation_houseno, "14");
        type(form, R.id.signup_addressinformation_street_village, "MG Road");
        type(form, R.id.signup_addressinformation_city, "Mysuru");
        type(form, R.id.signup_addressinformation_district, "Mysuru");
        type(form, R.id.signup_addressinformation_pincode, "570001");
        type(form, R.id.signup_nomineeinformation_name, "Mohan Rao");
        type(form, R.id.signup_logininformation_password, "kavya123");
        type(form, R.id.signup_logininformation_confirmpassword, "kavya123");
        form.findViewById(R.id.accepttermsandconditions).performClick();
        // The terms open in their own activity; the checkbox on the sign-up form is then ticked
        // directly.
        next(TermsAndConditions.class);
        ((CheckBox) form.findViewById(R.id.termsandconditions)).setChecked(true);
        form.findViewById(R.id.signup_continuebtn).performClick();

        SignUpPreview preview = next(SignUpPreview.class);
        // State spinner index 5 appears as Karnataka in the preview.
        assertEquals(" : Karnataka", text(preview, R.id.signuppreview_state));
        preview.findViewById(R.id.signuppreview_submit).performClick();
        SignUpSuccess success = next(SignUpSuccess.class);
        // ARL1011 is the id the service gives the new member.
        assertEquals("Registered successfully, your ID is ARL1011, Login Password :kavya123.",
                text(success, R.id.signup_success_message));
        JSONObject member = standIn.data().memberById("ARL1011");
        // The stored record names ARL1004 under SPONSOR rather than the ARL1002 typed, POSITION
        // Right, GENDER Female from spinner index 2, and MOBILE 0 since no mobile field was
        // filled.
        assertEquals("ARL1004 Right Female 0", member.getString("SPONSOR") + " " + member.getString("POSITION")
                + " " + member.getString("GENDER") + " " + member.getString("MOBILE"));
        // The new credentials must get through SplashScreen to MainActivity.
        login("ARL1011", "kavya123");
    }

    @Test
    public void signUpChecksSponsorAndAge() {
        MainActivity main = login();
        // An unknown sponsor id only shows a toast, and sponsor() returns null.
        sponsor(main, "ARL9999");
        assertEquals("Invalid Sponsor ID", toast());
        SignUp form = sponsor(main, "ARL1002");
        type(form, R.id.signup_personalinformation_etname, "Kavya Rao");
        type(form, R.id.signup_personalinformation_etfathername, "Mohan Rao");
        // The date is typed straight into the field rather than picked; the age message appears
        // even though the address and password fields are still empty.
        type(form, R.id.signup_personalinformation_dob, "01/05/2015");
        form.findViewById(R.id.signup_continuebtn).performClick();
        assertEquals("Date Of Birth must be greater than or equal to 18 years from current date.", toast());
    }
}
