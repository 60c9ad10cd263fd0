/*
 * Robolectric tests of the E-Wallet and Tools screens, opened through the navigation drawer. The
 * credit request tests fill the form through small helpers and check two things on each path: what
 * reaches standIn (the stored request and the uploaded slip) and what the screens show (the
 * preview, the report rows and the toasts). The failure paths cover a missing voucher, a slip
 * upload that fails, and a slip that cannot be decoded. The Tools tests check the URL each entry
 * opens, whether through an ACTION_VIEW intent or a WebView. The row helpers build rows straight
 * from a list's adapter, so they do not depend on the list being laid out.
 */
package com.norbelor.arl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norbelor.arl.utils.Constants;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class WalletToolsTest extends AppHarness {

    /**
     * setText fills the field directly, without key events; the id must be an EditText.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * The click must open a DatePickerDialog as the latest dialog; confirming it with the positive
     * button hands the date to the form's listener.
     */
    private static void pickDate(Activity activity, int button, int year, int month, int day) {
        activity.findViewById(button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months here count from 0, so (2025, 5, 21) is 21 June 2025, which the stored request
        // shows as "06/21/2025".
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    }

    private static void select(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // The wait, with a condition that is already true, gives a pass for pending work, so the
        // spinner's selection callback, which Android delivers after setSelection returns, has run
        // before the next field is set.
        waitFor(() -> true);
    }

    /** Fills a valid cash request, with no slip. */
    private static void fillCashRequest(CreditRequest form) {
        type(form, R.id.creditrequest_depositamount, "1000");
        // Position 2 of the mode spinner is the one that shows the voucher field, as the voucher
        // test checks.
        select(form, R.id.creditrequest_modeofpayment, 2);
        type(form, R.id.creditrequest_voucherno, "V-3310");
        pickDate(form, R.id.creditrequest_datepicker, 2025, 5, 21);
        select(form, R.id.creditrequest_banksofspinner, 1);
        type(form, R.id.creditrequest_branchname, "Durgapura");
        type(form, R.id.creditrequest_city, "Jaipur");
        type(form, R.id.creditrequest_remarks, "Top-up");
    }

    /** The row view the list's adapter makes for a position. */
    private static View row(Activity activity, int list, int position) {
        ListView view = activity.findViewById(list);
        // With a null convertView the adapter builds a new row from its data, whatever the list
        // has on screen.
        return view.getAdapter().getView(position, null, view);
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String tapRow(Activity activity, int list, int position) {
        ListView view = activity.findViewById(list);
        // Position is passed both as the position and as the row id; the click is expected to
        // start exactly one ACTION_VIEW intent, whose data string is returned.
        view.performItemClick(row(activity, list, position), position, position);
        Intent intent = nextIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void creditRequestByDdWithCameraSlipIsKeptAndListed() throws Exception {
        MainActivity main = login();
        drawer(main, "E-Wallet", "Credit Request");
        CreditRequest form = next(CreditRequest.class);
        // This is the balance standIn gives for the logged-in member, formatted with two decimals
        // after " : ".
        assertEquals(" : 4500.00", text(form, R.id.creditrequest_currentbalance));
        // The payment mode spinner is left as it starts, and the DD fields are filled, as the DD
        // bank shown in the preview confirms.
        type(form, R.id.creditrequest_depositamount, "4000");
        type(form, R.id.creditrequest_dd_ddno, "771204");
        type(form, R.id.creditrequest_dd_bank, "Canara Bank");
        type(form, R.id.creditrequest_dd_branchname, "Malviya Nagar");
        pickDate(form, R.id.creditrequest_dd_datepicker, 2025, 5, 20);
        select(form, R.id.creditrequest_banksofspinner, 1);
        type(form, R.id.creditrequest_branchname, "Durgapura");
        type(form, R.id.creditrequest_city, "Jaipur");
        pickDate(form, R.id.creditrequest_datepicker, 2025, 5, 21);
        type(form, R.id.creditrequest_remarks, "Top-up");

        form.findViewById(R.id.creditrequest_depositslip).performClick();
        // Item 1 of the slip chooser asks for the camera; the camera's reply is then given by hand
        // with request code 3 and a bitmap of 8 by 8 pixels in the "data" extra.
        shadowOf(dialog()).clickOnItem(1);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, nextIntent().getAction());
        form.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        form.findViewById(R.id.creditrequest_preview).performClick();

        CreditRequestPreview preview = next(CreditRequestPreview.class);
        assertEquals(" : Canara Bank", text(preview, R.id.cr_preview_ddbank));
        // Position 1 of the bank spinner is "State Bank of India".
        assertEquals(" : State Bank of India", text(preview, R.id.cr_preview_bank));
        preview.findViewById(R.id.cr_preview_submit).performClick();
        // CR1005 is the next code after the requests standIn already holds, CR1004 among them.
        assertEquals("Credit request CR1005 submitted", toast());

        // Index 2 means this member already had two requests, and the new one is appended after
        // them.
        JSONObject kept = standIn.data().file("wallettools").getJSONObject("requests").getJSONArray("ARL1001").getJSONObject(2);
        assertEquals("Canara Bank", kept.getString("MBANK"));
        assertEquals("Malviya Nagar", kept.getString("MBRANCH"));
        // MDATE comes from the DD date picker, where (2025, 5, 20) gives "06/20/2025"; DEPDATE
        // comes from the deposit date picker.
        assertEquals("06/20/2025", kept.getString("MDATE"));
        assertEquals("06/21/2025", kept.getString("DEPDATE"));
        // The slip counts as uploaded only if a file named by DEPSLIP exists under standIn's FTP
        // root and is not empty.
        assertTrue(new File(standIn.ftpRoot(), kept.getString("DEPSLIP")).length() > 0);

        drawer(main, "E-Wallet", "Credit Request Report");
        CreditRequestReport report = next(CreditRequestReport.class);
        View last = row(report, R.id.creditrequest_repotrlist, 2);
        // The report's values carry a " :  " prefix with two spaces.
        assertEquals(" :  CR1005", rowText(last, R.id.adapter_creditrequestreport_reqcode));
        assertEquals(" :  4000", rowText(last, R.id.adapter_creditrequestreport_reqamount));
        assertEquals(" :  PENDING", rowText(last, R.id.adapter_creditrequestreport_status));
    }

    @Test
    public void creditRequestByCashWithoutVoucherIsStopped() {
        drawer(login(), "E-Wallet", "Credit Request");
        CreditRequest form = next(CreditRequest.class);
        type(form, R.id.creditrequest_depositamount, "1000");
        select(form, R.id.creditrequest_modeofpayment, 2);
        assertEquals(View.VISIBLE, form.findViewById(R.id.creditrequest_voucherno).getVisibility());
        form.findViewById(R.id.creditrequest_preview).performClick();
        assertEquals("Please Enter Voucher No", toast());
        // No activity was started, so the preview was never opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void creditRequestSlipTheServerCannotStoreIsReportedOnce() throws Exception {
        drawer(login(), "E-Wallet", "Credit Request");
        CreditRequest form = next(CreditRequest.class);
        fillCashRequest(form);
        // The camera result sets form.filepath, whose file name the next step uses.
        form.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The server can't store the slip mid-transfer: a folder there has its name.
        assertTrue(new File(standIn.ftpRoot(), new File(form.filepath).getName()).mkdir());
        form.findViewById(R.id.creditrequest_preview).performClick();

        next(CreditRequestPreview.class);
        // The failure toast appears once the preview has opened.
        assertEquals(Constants.PHOTO_UPLOAD_FAILED, toast());
        Thread.sleep(1000); // the upload has ended by now
        // After the sleep, this wait runs anything the finished upload queued; still no activity
        // is started, so the failure leads nowhere further.
        waitFor(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void creditRequestSlipThatCannotBeDecodedIsLeftOut() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: no image, no bitmap
        drawer(login(), "E-Wallet", "Credit Request");
        CreditRequest form = next(CreditRequest.class);
        fillCashRequest(form);
        ContentValues picked = new ContentValues();
        picked.put(MediaStore.MediaColumns.DISPLAY_NAME, "slip.jpg"); // no image file behind it
        // The insert gives a content Uri for a row with no bytes behind it, so decoding it gives
        // no bitmap.
        Uri image = form.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picked);
        form.findViewById(R.id.creditrequest_depositslip).performClick();
        shadowOf(dialog()).clickOnItem(0);
        assertEquals(Intent.ACTION_PICK, nextIntent().getAction());
        // Item 0 asked for ACTION_PICK, and its reply uses request code 1 with the picked Uri as
        // data.
        form.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(image));
        form.findViewById(R.id.creditrequest_preview).performClick();

        next(CreditRequestPreview.class).findViewById(R.id.cr_preview_submit).performClick();
        // Submitting finishes after background work, so the test waits for the success toast
        // instead of reading it at once.
        waitFor(() -> "Credit request CR1005 submitted".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject kept = standIn.data().file("wallettools").getJSONObject("requests").getJSONArray("ARL1001").getJSONObject(2);
        // With no slip to upload, the request is stored with "NoImage.jpg" as DEPSLIP.
        assertEquals("NoImage.jpg", kept.getString("DEPSLIP"));
    }

    @Test
    public void creditRequestReportListsTheMembersRequests() {
        drawer(login("ARL1002", "secret2"), "E-Wallet", "Credit Request Report");
        CreditRequestReport report = next(CreditRequestReport.class);
        // ARL1002 has two requests in standIn's data; the second is CR1004, which is REJECTED.
        assertEquals(2, ((ListView) report.findViewById(R.id.creditrequest_repotrlist)).getAdapter().getCount());
        View second = row(report, R.id.creditrequest_repotrlist, 1);
        assertEquals(" :  CR1004", rowText(second, R.id.adapter_creditrequestreport_reqcode));
        assertEquals(" :  REJECTED", rowText(second, R.id.adapter_creditrequestreport_status));
    }

    @Test
    public void downloadsTapOpensThePdf() {
        drawer(login(), "Tools", "Downloads");
        ToolsDownload downloads = next(ToolsDownload.class);
        assertEquals("Click here to get PDF", toast());
        assertEquals("Compensation Plan", rowText(row(downloads, R.id.toolsdownload_repotrlist, 1), R.id.adapter_toolsdownload_subject));
        // The space in the file name is percent-encoded as %20 in the intent's data string.
        assertTrue(tapRow(downloads, R.id.toolsdownload_repotrlist, 1).endsWith("/downloads/Compensation%20Plan.pdf"));
    }

    @Test
    public void form16TapOpensItsAddress() {
        drawer(login(), "Tools", "Form 16");
        Form16 form16 = next(Form16.class);
        assertEquals(2, ((ListView) form16.findViewById(R.id.form16_repotrlist)).getAdapter().getCount());
        // The Form 16 address joins the member's IDNO and the financial year in its file name.
        assertEquals("https://www.company.example/Form16/ARL1001_2024-25.pdf", tapRow(form16, R.id.form16_repotrlist, 1));
    }

    @Test
    public void certificatesLoadTheirPages() {
        MainActivity main = login();
        drawer(main, "Tools", "ISO Certificate");
        WebView iso = next(ISOCertificate.class).findViewById(R.id.isocertificate);
        // getLastLoadedUrl gives the last URL passed to the WebView's loadUrl.
        assertEquals("https://company.example/Certificates/ISO-Mobile.jpg", shadowOf(iso).getLastLoadedUrl());
        drawer(main, "Tools", "FDSA Certificate");
        WebView fdsa = next(FDSACertificate.class).findViewById(R.id.fdsacertificate);
        assertEquals(Constants.TOOLS_FDSACERTIFICATE, shadowOf(fdsa).getLastLoadedUrl());
    }

    @Test
    public void businessManualOpensThePdf() {
        drawer(login(), "Tools", "Business Manual");
        // No screen of the app is awaited here; the drawer entry is checked only through the
        // intent it starts.
        Intent intent = nextIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().endsWith("/BUSINESS%20MANUAL.pdf"));
    }
}
