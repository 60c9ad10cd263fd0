/*
 * Exercises the My Profile, DashBoard and Feedback screens. Each test logs in, opens a screen
 * through the drawer, types into EditTexts and presses the screen's button. It then checks the
 * toast, the dialog message, the started intent, or the member record read through standIn.
 * Several tests chain screens, so a change made on one screen is read back on DashBoard or a
 * second Edit Profile. The photo tests feed a camera bitmap or a gallery Uri into UploadPhoto as
 * an activity result, then press update and look under the FTP root.
 */
package com.norbelor.arl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norbelor.arl.utils.SessionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.time.Period;

public class ProfileTest extends AppHarness {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String result(Activity activity, String key) throws Exception {
        // Screens keep their reply as a JSON string in the RESULT extra of the intent that started
        // them. This reads one field from it, and getString throws if the key is absent.
        return new JSONObject(activity.getIntent().getStringExtra("RESULT")).getString(key);
    }

    @Test
    public void dashboardShowsMemberAndOpensLatestNews() throws Exception {
        MainActivity main = login("ARL1002", "secret2");
        drawer(main, "DashBoard", null);
        DashBoard dash = next(DashBoard.class);
        assertEquals(":  ARL1001", text(dash, R.id.dashboard_sponsorid));
        assertEquals(":  03/11/2025", text(dash, R.id.dashboard_activationdate));
        assertEquals(":  9840023456", text(dash, R.id.dashboard_mobileno));
        assertEquals(":  1650.00", text(dash, R.id.dashboard_ewalletamount));
        // The photo name comes from the reply. The camera upload test later checks that this name
        // changes to the uploaded file.
        assertEquals("uploadphoto.png", result(dash, "MPHOTO"));

        dash.findViewById(R.id.dashboard_latesthappenings).performClick();
        LatestNews news = next(LatestNews.class);
        ListView list = news.findViewById(R.id.latestnews_list);
        // The adapter is asked directly for its count and a row view, so no layout pass is needed.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) row.findViewById(R.id.lastestnews_item)).getText().toString().startsWith("December closing: "));
    }

    @Test
    public void viewProfileComputesAge() {
        MainActivity main = login();
        drawer(main, "My Profile", "View Profile");
        MyProfileView view = next(MyProfileView.class);
        // Age is worked out from today's date with Period, counting whole years only, so the
        // assertion holds on any day it runs.
        int age = Period.between(LocalDate.of(1978, 8, 22), LocalDate.now()).getYears();
        assertEquals(" : " + age, text(view, R.id.my_profileview_age));
        assertEquals(" : 08/22/1978", text(view, R.id.my_profileview_dateofbirth));
        assertEquals(" : State Bank of India", text(view, R.id.my_profileview_bankname));
    }

    @Test
    public void editProfileAsksForMissingBankDetailsAndKeepsThem() {
        MainActivity main = login("ARL1002", "secret2");
        drawer(main, "My Profile", "Edit Profile");
        EditProfile edit = next(EditProfile.class);
        assertEquals(" : Rajesh Kumar Sharma", text(edit, R.id.editprofile_sponsorname));
        // For a member without PAN and bank details, the form shows the editable ifnotexist fields
        // and hides the read-only layouts. After saving, the second visit shows the reverse.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ifnotexist_editprofile_panno).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.pannolayout).getVisibility());
        type(edit, R.id.ifnotexist_editprofile_panno, "AKVPV4321B");
        type(edit, R.id.ifnotexist_editprofile_accountno, "6012345678");
        type(edit, R.id.ifnotexist_editprofile_bankname, "Indian Bank");
        type(edit, R.id.ifnotexist_editprofile_ifsccode, "IDIB000A012");
        type(edit, R.id.innotexist_editprofile_branchname, "Anna Nagar");
        edit.findViewById(R.id.editprofile_edit_update).performClick();
        assertEquals("Profile updated successfully", toast());
        // The saved bank name is read from ARL1002's member record in standIn, not from the
        // screen.
        assertEquals("Indian Bank", standIn.data().memberById("ARL1002").optString("BANK"));

        drawer(main, "My Profile", "Edit Profile");
        EditProfile again = next(EditProfile.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.pannolayout).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ifnotexist_editprofile_panno).getVisibility());
        assertEquals(" : AKVPV4321B", text(again, R.id.editprofile_panno));
        assertEquals(" : IDIB000A012", text(again, R.id.editprofile_ifsccode));
    }

    @Test
    public void editProfileUpdatesWhenTheReplyLacksAField() throws Exception {
        MainActivity main = login("ARL1002", "secret2");
        drawer(main, "My Profile", "Edit Profile");
        // The intent meant for EditProfile is taken instead of the activity, so its reply can be
        // edited before the screen is built.
        Intent shown = nextIntent();
        JSONObject reply = new JSONObject(shown.getStringExtra("RESULT"));
        // Removing NOMAGE checks that an update still succeeds when the reply lacks that field.
        reply.remove("NOMAGE");
        // setup() runs create, start and resume, so the form is filled from the edited reply.
        EditProfile edit = Robolectric.buildActivity(EditProfile.class, shown.putExtra("RESULT", reply.toString())).setup().get();
        type(edit, R.id.ifnotexist_editprofile_panno, "AKVPV4321B");
        edit.findViewById(R.id.editprofile_edit_update).performClick();
        assertEquals("Profile updated successfully", toast());
        assertEquals("AKVPV4321B", standIn.data().memberById("ARL1002").optString("PANNO"));
    }

    @Test
    public void photoUploadSendsCameraPictureByFtp() throws Exception {
        MainActivity main = login("ARL1002", "secret2");
        drawer(main, "My Profile", "Photo Upload");
        UploadPhoto upload = next(UploadPhoto.class);
        // Pressing update before any image is chosen shows an alert instead of uploading.
        upload.findViewById(R.id.photoupload_update).performClick();
        assertEquals("Please select .jpg / .jpej / .png / .gif / .tif images only",
                shadowOf(dialog()).getMessage().toString());

        upload.findViewById(R.id.photoupload_browse).performClick();
        // Item 1 of the browse dialog starts the camera for a result; item 0 starts the gallery,
        // which a later test uses.
        shadowOf(dialog()).clickOnItem(1);
        ShadowActivity.IntentForResult camera = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(upload).getNextStartedActivity().getAction());
        // The camera result carries a small bitmap in the data extra, as ACTION_IMAGE_CAPTURE
        // returns when no output Uri is given.
        Intent picture = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(upload).receiveResult(camera.intent, Activity.RESULT_OK, picture);
        upload.findViewById(R.id.photoupload_update).performClick();
        assertEquals("Profile picture changed", toast());
        // The progress dialog must be dismissed once the success toast has appeared.
        assertFalse("the Uploading... dialog is still shown", ShadowDialog.getLatestDialog().isShowing());

        String photo = standIn.data().memberById("ARL1002").getString("MPHOTO");
        // The stored name starts with IMAGE_, and a file by that name must exist under the FTP
        // root.
        assertTrue(photo.startsWith("IMAGE_"));
        assertTrue(new File(standIn.ftpRoot(), photo).isFile());
        drawer(main, "DashBoard", null);
        assertEquals(photo, result(next(DashBoard.class), "MPHOTO"));
    }

    @Test
    public void photoTheServerCannotStoreIsReportedOnce() throws Exception {
        drawer(login("ARL1002", "secret2"), "My Profile", "Photo Upload");
        UploadPhoto upload = next(UploadPhoto.class);
        // The result is delivered directly with request code 3 and a bitmap extra. After that,
        // upload.filePath names the local file that will be sent.
        upload.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The server can't store the photo mid-transfer: a folder there has its name.
        assertTrue(new File(standIn.ftpRoot(), new File(upload.filePath).getName()).mkdir());
        upload.findViewById(R.id.photoupload_update).performClick();

        assertEquals("Photo upload failed", toast());
        Thread.sleep(1000); // the upload has ended by now
        waitFor(() -> true);
        // Exactly one toast over the whole test shows the failure is not reported a second time
        // when the transfer ends.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void photoPickThatCannotBeDecodedIsNotTaken() {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: no image, no bitmap
        drawer(login("ARL1002", "secret2"), "My Profile", "Photo Upload");
        UploadPhoto upload = next(UploadPhoto.class);
        ContentValues picked = new ContentValues();
        picked.put(MediaStore.MediaColumns.DISPLAY_NAME, "scan.jpg"); // no image file behind it
        // Inserting only a display name gives a content Uri with no image bytes, so decoding it
        // yields no bitmap.
        Uri image = upload.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picked);
        upload.findViewById(R.id.photoupload_browse).performClick();
        shadowOf(dialog()).clickOnItem(0);
        ShadowActivity.IntentForResult gallery = shadowOf(upload).getNextStartedActivityForResult();
        // The gallery returns that Uri. Because it cannot be decoded, no image is taken, and
        // update shows the same alert as when nothing was chosen.
        shadowOf(upload).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(image));

        upload.findViewById(R.id.photoupload_update).performClick();
        assertEquals("Please select .jpg / .jpej / .png / .gif / .tif images only",
                shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void changeMobileChecksLengthAndShowsNewNumberOnDashboard() {
        MainActivity main = login();
        drawer(main, "My Profile", "Change Mobile");
        ChangeMobile change = next(ChangeMobile.class);
        type(change, R.id.changemobile_newmobile, "98290");
        type(change, R.id.changemobile_cnfmobile, "98290");
        change.findViewById(R.id.changemobile_update).performClick();
        assertEquals("Please Enter 10 Digits ", toast());
        type(change, R.id.changemobile_newmobile, "9829098290");
        type(change, R.id.changemobile_cnfmobile, "9829098290");
        // Clearing the toasts shown so far means the next check sees only the message from the
        // second press.
        ShadowToast.reset();
        change.findViewById(R.id.changemobile_update).performClick();
        assertEquals("Mobile number changed successfully", toast());

        drawer(main, "DashBoard", null);
        assertEquals(":  9829098290", text(next(DashBoard.class), R.id.dashboard_mobileno));
    }

    @Test
    public void changeEmailChecksConfirmationAndStoresNewEmail() {
        MainActivity main = login();
        drawer(main, "My Profile", "Change Email");
        ChangeEmail change = next(ChangeEmail.class);
        type(change, R.id.changeemail_newemail, "rajesh.k@mail-2.Example.co.in");
        type(change, R.id.changeemail_cnfemail, "rajesh.s@mail-2.Example.co.in");
        change.findViewById(R.id.changeemail_update).performClick();
        // A confirm address that differs blocks the change. Once it matches, the new address is
        // stored both in SessionManager and in ARL1001's record.
        assertEquals("New Email  and Confirm Email didn't match", toast());
        type(change, R.id.changeemail_cnfemail, "rajesh.k@mail-2.Example.co.in");
        ShadowToast.reset();
        change.findViewById(R.id.changeemail_update).performClick();
        assertEquals("Email changed successfully", toast());
        assertEquals("rajesh.k@mail-2.Example.co.in", new SessionManager(main).getEMAIL());
        assertEquals("rajesh.k@mail-2.Example.co.in", standIn.data().memberById("ARL1001").optString("EMAIL"));
    }

    @Test
    public void feedbackChecksFieldsAndSendsMail() {
        MainActivity main = login();
        drawer(main, "Feedback", null);
        Feedback feedback = next(Feedback.class);
        // Each press checks one field in turn, subject first and then query. Only when both are
        // filled is a mail intent started.
        feedback.findViewById(R.id.feedback_sendbutton).performClick();
        assertEquals("Subject cant't be empty", toast());
        type(feedback, R.id.feedback_subid, "Delivery");
        feedback.findViewById(R.id.feedback_sendbutton).performClick();
        assertEquals("Query can't be empty", toast());
        type(feedback, R.id.feedback_queryid, "Order not received");
        feedback.findViewById(R.id.feedback_sendbutton).performClick();
        // The started intent wraps the ACTION_SEND intent in EXTRA_INTENT, as a chooser does, so
        // the inner intent is taken out first.
        Intent mail = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Delivery", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body ends with the member's ID, a blank line, and then the query text.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("ARL1001\n\nOrder not received"));
    }
}
