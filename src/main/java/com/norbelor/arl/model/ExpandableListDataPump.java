/*
 * Builds the side menu model as a list of Group headers, each with a name, icon, counter flag,
 * count and a list of Child entries that carry a name and image. getData asks a SessionManager
 * built on the given Context for the group type and, for "A" or "B", builds eleven groups; for any
 * other value it returns an empty list. Every call creates new Group and Child objects, so callers
 * never share them. Positions in the result follow the order of the add calls, so moving a call
 * moves the entry.
 */
package com.norbelor.arl.model;

import android.content.Context;

import com.norbelor.arl.R;
import com.norbelor.arl.utils.SessionManager;

import java.util.ArrayList;

/**
 * Has only a static method and no fields; each call to getData yields an independent list, and
 * editing one result leaves later results untouched.
 */
public class ExpandableListDataPump {
    /**
     * Worked example: group type "B" gives size 11 with element 4 named "Binary" holding 9
     * children; "b" or "C" gives size 0, since the checks compare exact, case-sensitive strings.
     */
    public static ArrayList<Group> getData(Context mContext) {
        // Stays empty when the group type matches neither branch, and the method still returns it
        // rather than null.
        ArrayList<Group> headerInfo = new ArrayList<>();

        //Creating HeaderInfo objects
        //Hard coding the data
        SessionManager msession = new SessionManager(mContext);

        // The type is fetched again for the A check below instead of being kept in a local, so
        // both reads go through the session object made just above.
        if (msession.getGROUPTYPE().equals("B")) {

            // Leaf groups such as DashBoard get counter visibility false and an empty list, not
            // null, so getItems() returns a usable list for every group built here; count is left
            // at 0.
            Group dashboard = new Group();
            // The icon is stored as an int drawable resource ID from R; Group keeps it as given
            // without checking it.
            dashboard.setIcon(R.drawable.ic_menu_dashboard);
            dashboard.setName("DashBoard");
            dashboard.setCounterVisibility(false);
            // The raw ArrayList is accepted by setItems(ArrayList<Child>) through an unchecked
            // conversion and starts with no elements.
            dashboard.setItems(new ArrayList());


            // A second leaf group with no counter and no children.
            Group NewSignup = new Group();
            NewSignup.setIcon(R.drawable.ic_signup);
            // Display names are plain string literals rather than string resources, so they do not
            // change with the device locale.
            NewSignup.setName("New Sign Up");
            NewSignup.setCounterVisibility(false);
            NewSignup.setItems(new ArrayList());

            Group MyProfile = new Group();
            MyProfile.setIcon(R.drawable.ic_menu_profile);
            MyProfile.setName("My Profile");
            // Groups with children set the counter flag true and pass the plus drawable ID to
            // setCount, so here count holds a resource ID, not a number of items.
            MyProfile.setCounterVisibility(true);
            MyProfile.setCount(R.drawable.ic_menu_plus);
            // Seven children. Their positions follow the add order below: index 0 is "View Profile"
            // and index 6 is "Edit Profile".
            ArrayList<Child> MyProfileitems = new ArrayList<Child>();
            // Each child gets a name and the shared dot drawable; the name is the only field that
            // differs between children.
            Child MyProfileInfo = new Child();
            MyProfileInfo.setName("View Profile");
            // Every child in both branches uses ic_menu_dot, 43 children per branch in all: 7, 5,
            // 9, 11, 3, 5 and 3 across the seven groups with children.
            MyProfileInfo.setImage(R.drawable.ic_menu_dot);

            Child MyProfileInfo2 = new Child();
            MyProfileInfo2.setName("Photo Upload");
            MyProfileInfo2.setImage(R.drawable.ic_menu_dot);

            Child MyProfileInfo3 = new Child();
            MyProfileInfo3.setName("Reset Login Password");
            MyProfileInfo3.setImage(R.drawable.ic_menu_dot);

            Child MyProfileInfo4 = new Child();
            MyProfileInfo4.setName("Reset Trans Password");
            MyProfileInfo4.setImage(R.drawable.ic_menu_dot);

            Child MyProfileInfo5 = new Child();
            MyProfileInfo5.setName("Change Mobile");
            MyProfileInfo5.setImage(R.drawable.ic_menu_dot);

            Child MyProfileInfo6 = new Child();
            MyProfileInfo6.setName("Change Email");
            MyProfileInfo6.setImage(R.drawable.ic_menu_dot);

            Child MyProfileInfo7 = new Child();
            MyProfileInfo7.setName("Edit Profile");
            MyProfileInfo7.setImage(R.drawable.ic_menu_dot);

            // Inserting a child between these adds shifts every later index by one: a new item
            // added after "Reset Login Password" would move "Edit Profile" from 6 to 7.
            MyProfileitems.add(MyProfileInfo);
            MyProfileitems.add(MyProfileInfo2);
            MyProfileitems.add(MyProfileInfo3);
            MyProfileitems.add(MyProfileInfo4);
            MyProfileitems.add(MyProfileInfo5);
            MyProfileitems.add(MyProfileInfo6);
            MyProfileitems.add(MyProfileInfo7);

            // setItems stores this list reference itself, so anything added to MyProfileitems
            // afterwards also appears in the group.
            MyProfile.setItems(MyProfileitems);

            // Five children, indexed 0 to 4 by the adds below, with "My All Invoice" at 2 and
            // "Bonus Report" at 4.
            Group Repurhase = new Group();
            Repurhase.setIcon(R.drawable.ic_menu_repurchase);
            Repurhase.setName("Repurchase");
            Repurhase.setCounterVisibility(true);
            Repurhase.setCount(R.drawable.ic_menu_plus);

            ArrayList<Child> MyRepurhaseitems = new ArrayList<Child>();
            Child MyRepurhaseInfo = new Child();
            MyRepurhaseInfo.setName("My Network");
            MyRepurhaseInfo.setImage(R.drawable.ic_menu_dot);

            Child MyRepurhaseInfo2 = new Child();
            MyRepurhaseInfo2.setName("Genealogy Report");
            MyRepurhaseInfo2.setImage(R.drawable.ic_menu_dot);

            Child MyRepurhaseInfo3 = new Child();
            MyRepurhaseInfo3.setName("My All Invoice");
            MyRepurhaseInfo3.setImage(R.drawable.ic_menu_dot);

            Child MyRepurhaseInfo4 = new Child();
            MyRepurhaseInfo4.setName("Last Month Network");
            MyRepurhaseInfo4.setImage(R.drawable.ic_menu_dot);

            Child MyRepurhaseInfo5 = new Child();
            MyRepurhaseInfo5.setName("Bonus Report");
            MyRepurhaseInfo5.setImage(R.drawable.ic_menu_dot);

            MyRepurhaseitems.add(MyRepurhaseInfo);
            MyRepurhaseitems.add(MyRepurhaseInfo2);
            MyRepurhaseitems.add(MyRepurhaseInfo3);
            MyRepurhaseitems.add(MyRepurhaseInfo4);
            MyRepurhaseitems.add(MyRepurhaseInfo5);

            // The child list is attached after all five adds; attaching it earlier would give the
            // same result because the group holds the reference, not a copy.
            Repurhase.setItems(MyRepurhaseitems);

            // Nine children, the binary plan's reports: "Matching Tree View" at 0 through "Live
            // Payout Statistics" at 8.
            Group Binary = new Group();
            // Binary and My Business both use the smart_plan drawable, so the icon alone does not
            // tell these two groups apart.
            Binary.setIcon(R.drawable.smart_plan);
            Binary.setName("Binary");
            Binary.setCounterVisibility(true);
            Binary.setCount(R.drawable.ic_menu_plus);

            // Children are created first and added afterwards; a Child that is created but never
            // added would not appear in the menu.
            ArrayList<Child> Binaryitems = new ArrayList<Child>();
            Child BinaryInfo = new Child();
            BinaryInfo.setName("Matching Tree View");
            BinaryInfo.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo2 = new Child();
            BinaryInfo2.setName("Matching Print View");
            BinaryInfo2.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo3 = new Child();
            BinaryInfo3.setName("Eligibility");
            BinaryInfo3.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo4 = new Child();
            BinaryInfo4.setName("Direct Sales");
            BinaryInfo4.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo5 = new Child();
            BinaryInfo5.setName("Bonus New");
            BinaryInfo5.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo6 = new Child();
            BinaryInfo6.setName("Bonus");
            BinaryInfo6.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo7 = new Child();
            BinaryInfo7.setName("Top 10/50/100");
            BinaryInfo7.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo8 = new Child();
            BinaryInfo8.setName("Top 10 Level wise");
            BinaryInfo8.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo9 = new Child();
            BinaryInfo9.setName("Live Payout Statistics");
            BinaryInfo9.setImage(R.drawable.ic_menu_dot);

            // Nine adds give indices 0 to 8, with "Eligibility" at 2, "Direct Sales" at 3 and "Top
            // 10 Level wise" at 7.
            Binaryitems.add(BinaryInfo);
            Binaryitems.add(BinaryInfo2);
            Binaryitems.add(BinaryInfo3);
            Binaryitems.add(BinaryInfo4);
            Binaryitems.add(BinaryInfo5);
            Binaryitems.add(BinaryInfo6);
            Binaryitems.add(BinaryInfo7);
            Binaryitems.add(BinaryInfo8);
            Binaryitems.add(BinaryInfo9);

            Binary.setItems(Binaryitems);

            // The largest group, eleven children: "Business Report" at 0 through "Level Promotion
            // Report" at 10.
            Group MyBusiness = new Group();
            MyBusiness.setIcon(R.drawable.smart_plan);
            MyBusiness.setName("My Business");
            MyBusiness.setCounterVisibility(true);
            MyBusiness.setCount(R.drawable.ic_menu_plus);

            ArrayList<Child> MyBusinessitems = new ArrayList<Child>();

            Child MyBusinessInfo = new Child();
            MyBusinessInfo.setName("Business Report");
            MyBusinessInfo.setImage(R.drawable.ic_menu_dot);

            // Spelled "MY All Invoice" here but "My All Invoice" under Repurchase, so an exact
            // name comparison treats the two children as different entries.
            Child MyBusinessInfo2 = new Child();
            MyBusinessInfo2.setName("MY All Invoice");
            MyBusinessInfo2.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo3 = new Child();
            MyBusinessInfo3.setName("Retail Bonus");
            MyBusinessInfo3.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo4 = new Child();
            MyBusinessInfo4.setName("Team Bonus");
            MyBusinessInfo4.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo5 = new Child();
            MyBusinessInfo5.setName("Leadership Bonus");
            MyBusinessInfo5.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo6 = new Child();
            MyBusinessInfo6.setName("Diamond Bonus");
            MyBusinessInfo6.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo7 = new Child();
            MyBusinessInfo7.setName("Commission Report");
            MyBusinessInfo7.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo8 = new Child();
            MyBusinessInfo8.setName("Payable Report");
            MyBusinessInfo8.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo9 = new Child();
            MyBusinessInfo9.setName("Carry Forward Report");
            MyBusinessInfo9.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo10 = new Child();
            MyBusinessInfo10.setName("DSC Commission");
            MyBusinessInfo10.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo11 = new Child();
            MyBusinessInfo11.setName("Level Promotion Report");
            MyBusinessInfo11.setImage(R.drawable.ic_menu_dot);

            // Index 6 is "Commission Report", 7 "Payable Report" and 8 "Carry Forward Report"; the
            // four bonus children fill 2 through 5.
            MyBusinessitems.add(MyBusinessInfo);
            MyBusinessitems.add(MyBusinessInfo2);
            MyBusinessitems.add(MyBusinessInfo3);
            MyBusinessitems.add(MyBusinessInfo4);
            MyBusinessitems.add(MyBusinessInfo5);
            MyBusinessitems.add(MyBusinessInfo6);
            MyBusinessitems.add(MyBusinessInfo7);
            MyBusinessitems.add(MyBusinessInfo8);
            MyBusinessitems.add(MyBusinessInfo9);
            MyBusinessitems.add(MyBusinessInfo10);
            MyBusinessitems.add(MyBusinessInfo11);

            MyBusiness.setItems(MyBusinessitems);


            // Three children: "Wallet Summary" at 0, "Credit Request" at 1 and "Credit Request
            // Report" at 2.
            Group Ewallet = new Group();
            Ewallet.setIcon(R.drawable.ic_menu_ewallet);
            Ewallet.setName("E-Wallet");
            Ewallet.setCounterVisibility(true);
            Ewallet.setCount(R.drawable.ic_menu_plus);

            // Items list for E-Wallet; the three adds below fill it before setItems attaches it.
            ArrayList<Child> Ewalletitems = new ArrayList<Child>();
            Child EwalletInfo = new Child();
            EwalletInfo.setName("Wallet Summary");
            EwalletInfo.setImage(R.drawable.ic_menu_dot);

            Child EwalletInfo2 = new Child();
            EwalletInfo2.setName("Credit Request");
            EwalletInfo2.setImage(R.drawable.ic_menu_dot);

            Child EwalletInfo3 = new Child();
            EwalletInfo3.setName("Credit Request Report");
            EwalletInfo3.setImage(R.drawable.ic_menu_dot);

            Ewalletitems.add(EwalletInfo);
            Ewalletitems.add(EwalletInfo2);
            Ewalletitems.add(EwalletInfo3);


            Ewallet.setItems(Ewalletitems);

            // Five children from "Downloads" at 0 to "Business Manual" at 4, with "Form 16" at 1.
            Group Tools = new Group();
            Tools.setIcon(R.drawable.ic_menu_tools);
            Tools.setName("Tools");
            Tools.setCounterVisibility(true);
            Tools.setCount(R.drawable.ic_menu_plus);

            // A new list per group; reusing one list for two groups would make both show the same
            // children, since Group keeps the reference.
            ArrayList<Child> Toolsitems = new ArrayList<Child>();
            Child ToolsInfo = new Child();
            ToolsInfo.setName("Downloads");
            ToolsInfo.setImage(R.drawable.ic_menu_dot);

            Child ToolsInfo2 = new Child();
            ToolsInfo2.setName("Form 16");
            ToolsInfo2.setImage(R.drawable.ic_menu_dot);

            Child ToolsInfo3 = new Child();
            ToolsInfo3.setName("ISO Certificate");
            ToolsInfo3.setImage(R.drawable.ic_menu_dot);

            Child ToolsInfo4 = new Child();
            ToolsInfo4.setName("FDSA Certificate");
            ToolsInfo4.setImage(R.drawable.ic_menu_dot);

            Child ToolsInfo5 = new Child();
            ToolsInfo5.setName("Business Manual");
            ToolsInfo5.setImage(R.drawable.ic_menu_dot);

            Toolsitems.add(ToolsInfo);
            Toolsitems.add(ToolsInfo2);
            Toolsitems.add(ToolsInfo3);
            Toolsitems.add(ToolsInfo4);
            Toolsitems.add(ToolsInfo5);

            Tools.setItems(Toolsitems);

            // Three children: "Enable/Disable Notifications" at 0, "Saved Notifications" at 1 and
            // "Clear Settings" at 2.
            Group Settings = new Group();
            Settings.setIcon(R.drawable.ic_menu_settings);
            Settings.setName("Settings");
            Settings.setCounterVisibility(true);
            Settings.setCount(R.drawable.ic_menu_plus);

            // Settings keeps the counter flag and plus ID like the other groups with children;
            // only its three children differ.
            ArrayList<Child> Settingsitems = new ArrayList<Child>();
            Child SettingsInfo = new Child();
            SettingsInfo.setName("Enable/Disable Notifications");
            SettingsInfo.setImage(R.drawable.ic_menu_dot);

            Child SettingsInfo2 = new Child();
            SettingsInfo2.setName("Saved Notifications");
            SettingsInfo2.setImage(R.drawable.ic_menu_dot);

            Child SettingsInfo3 = new Child();
            SettingsInfo3.setName("Clear Settings");
            SettingsInfo3.setImage(R.drawable.ic_menu_dot);


            Settingsitems.add(SettingsInfo);
            Settingsitems.add(SettingsInfo2);
            Settingsitems.add(SettingsInfo3);


            Settings.setItems(Settingsitems);

            // Feedback and Logout close the list as leaf groups, each with counter false and an
            // empty item list.
            Group Feedback = new Group();
            Feedback.setIcon(R.drawable.ic_menu_feedback);
            Feedback.setName("Feedback");
            Feedback.setCounterVisibility(false);
            // An empty list rather than skipping setItems, since Items would otherwise stay null
            // in Group.
            Feedback.setItems(new ArrayList());


            Group Logout = new Group();
            Logout.setIcon(R.drawable.ic_menu_logout);
            Logout.setName("Logout");
            Logout.setCounterVisibility(false);
            // Same empty-list setup as Feedback; Logout has no children to expand.
            Logout.setItems(new ArrayList());


            // DashBoard

            headerInfo.add(dashboard);
            // The add order is the group order in the returned list. For type B there are eleven
            // groups: 0 DashBoard, 1 New Sign Up, 2 My Profile, 3 Repurchase, 4 Binary, 5 My
            // Business, 6 E-Wallet, 7 Tools, 8 Settings, 9 Feedback, 10 Logout.
            headerInfo.add(NewSignup);

            // My Profile is the first group with children; groups 2 through 8 all carry children
            // and the counter flag.
            headerInfo.add(MyProfile);
            headerInfo.add(Repurhase);
            headerInfo.add(Binary);
            headerInfo.add(MyBusiness);
            headerInfo.add(Ewallet);
            headerInfo.add(Tools);
            headerInfo.add(Settings);
            headerInfo.add(Feedback);
            // This is the last add for type B; nothing is added after the if chain, so the result
            // size is 11 here.
            headerInfo.add(Logout);

        } else if (msession.getGROUPTYPE().equals("A")) {


            // The A branch builds the same eleven groups with the same names, icons, children and
            // order as the B branch. A menu change made in one branch has to be repeated in the
            // other, or the two group types will show different menus.
            Group dashboard = new Group();
            // Only one branch runs per call, and this one creates its own Group and Child objects
            // rather than sharing any with the B branch.
            dashboard.setIcon(R.drawable.ic_menu_dashboard);
            dashboard.setName("DashBoard");
            // DashBoard opens the A list at index 0 with no counter and an empty child list.
            dashboard.setCounterVisibility(false);
            dashboard.setItems(new ArrayList());


            Group NewSignup = new Group();
            NewSignup.setIcon(R.drawable.ic_signup);
            NewSignup.setName("New Sign Up");
            NewSignup.setCounterVisibility(false);
            // New Sign Up is again a leaf at index 1, with count left at 0.
            NewSignup.setItems(new ArrayList());

            // Same seven profile children as the B branch, in the same order.
            Group MyProfile = new Group();
            MyProfile.setIcon(R.drawable.ic_menu_profile);
            MyProfile.setName("My Profile");
            MyProfile.setCounterVisibility(true);
            // Count and counter flag are independent fields on Group, so the order of these two
            // setter calls has no effect.
            MyProfile.setCount(R.drawable.ic_menu_plus);
            ArrayList<Child> MyProfileitems = new ArrayList<Child>();
            // Profile children are built one by one in the same sequence they are later added.
            Child MyProfileInfo = new Child();
            MyProfileInfo.setName("View Profile");
            MyProfileInfo.setImage(R.drawable.ic_menu_dot);

            Child MyProfileInfo2 = new Child();
            MyProfileInfo2.setName("Photo Upload");
            MyProfileInfo2.setImage(R.drawable.ic_menu_dot);

            Child MyProfileInfo3 = new Child();
            MyProfileInfo3.setName("Reset Login Password");
            MyProfileInfo3.setImage(R.drawable.ic_menu_dot);

            Child MyProfileInfo4 = new Child();
            MyProfileInfo4.setName("Reset Trans Password");
            MyProfileInfo4.setImage(R.drawable.ic_menu_dot);

            Child MyProfileInfo5 = new Child();
            MyProfileInfo5.setName("Change Mobile");
            MyProfileInfo5.setImage(R.drawable.ic_menu_dot);

            Child MyProfileInfo6 = new Child();
            MyProfileInfo6.setName("Change Email");
            MyProfileInfo6.setImage(R.drawable.ic_menu_dot);

            Child MyProfileInfo7 = new Child();
            MyProfileInfo7.setName("Edit Profile");
            MyProfileInfo7.setImage(R.drawable.ic_menu_dot);

            // Seven adds give "Photo Upload" index 1, "Reset Trans Password" 3, "Change Mobile" 4
            // and "Change Email" 5.
            MyProfileitems.add(MyProfileInfo);
            MyProfileitems.add(MyProfileInfo2);
            MyProfileitems.add(MyProfileInfo3);
            MyProfileitems.add(MyProfileInfo4);
            MyProfileitems.add(MyProfileInfo5);
            MyProfileitems.add(MyProfileInfo6);
            MyProfileitems.add(MyProfileInfo7);

            MyProfile.setItems(MyProfileitems);

            // Repurchase sits at group index 3, with "My Network" as child 0 and "Last Month
            // Network" as child 3.
            Group Repurhase = new Group();
            Repurhase.setIcon(R.drawable.ic_menu_repurchase);
            Repurhase.setName("Repurchase");
            Repurhase.setCounterVisibility(true);
            Repurhase.setCount(R.drawable.ic_menu_plus);

            // Fresh Child objects for Repurchase; none are shared with the MyProfile list or with
            // the other branch.
            ArrayList<Child> MyRepurhaseitems = new ArrayList<Child>();
            Child MyRepurhaseInfo = new Child();
            MyRepurhaseInfo.setName("My Network");
            MyRepurhaseInfo.setImage(R.drawable.ic_menu_dot);

            Child MyRepurhaseInfo2 = new Child();
            MyRepurhaseInfo2.setName("Genealogy Report");
            MyRepurhaseInfo2.setImage(R.drawable.ic_menu_dot);

            Child MyRepurhaseInfo3 = new Child();
            MyRepurhaseInfo3.setName("My All Invoice");
            MyRepurhaseInfo3.setImage(R.drawable.ic_menu_dot);

            Child MyRepurhaseInfo4 = new Child();
            MyRepurhaseInfo4.setName("Last Month Network");
            MyRepurhaseInfo4.setImage(R.drawable.ic_menu_dot);

            Child MyRepurhaseInfo5 = new Child();
            MyRepurhaseInfo5.setName("Bonus Report");
            MyRepurhaseInfo5.setImage(R.drawable.ic_menu_dot);

            MyRepurhaseitems.add(MyRepurhaseInfo);
            MyRepurhaseitems.add(MyRepurhaseInfo2);
            MyRepurhaseitems.add(MyRepurhaseInfo3);
            MyRepurhaseitems.add(MyRepurhaseInfo4);
            MyRepurhaseitems.add(MyRepurhaseInfo5);

            Repurhase.setItems(MyRepurhaseitems);

            // Same nine binary children as the B branch.
            Group Binary = new Group();
            Binary.setIcon(R.drawable.smart_plan);
            Binary.setName("Binary");
            Binary.setCounterVisibility(true);
            // The plus drawable ID again goes into count, matching every group with children.
            Binary.setCount(R.drawable.ic_menu_plus);

            // Binary is group 4; its child at index 4 is "Bonus New" and at 5 "Bonus", two
            // distinct names that sit side by side.
            ArrayList<Child> Binaryitems = new ArrayList<Child>();
            Child BinaryInfo = new Child();
            BinaryInfo.setName("Matching Tree View");
            BinaryInfo.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo2 = new Child();
            BinaryInfo2.setName("Matching Print View");
            BinaryInfo2.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo3 = new Child();
            BinaryInfo3.setName("Eligibility");
            BinaryInfo3.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo4 = new Child();
            BinaryInfo4.setName("Direct Sales");
            BinaryInfo4.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo5 = new Child();
            BinaryInfo5.setName("Bonus New");
            BinaryInfo5.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo6 = new Child();
            BinaryInfo6.setName("Bonus");
            BinaryInfo6.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo7 = new Child();
            BinaryInfo7.setName("Top 10/50/100");
            BinaryInfo7.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo8 = new Child();
            BinaryInfo8.setName("Top 10 Level wise");
            BinaryInfo8.setImage(R.drawable.ic_menu_dot);

            Child BinaryInfo9 = new Child();
            BinaryInfo9.setName("Live Payout Statistics");
            BinaryInfo9.setImage(R.drawable.ic_menu_dot);

            Binaryitems.add(BinaryInfo);
            Binaryitems.add(BinaryInfo2);
            Binaryitems.add(BinaryInfo3);
            Binaryitems.add(BinaryInfo4);
            Binaryitems.add(BinaryInfo5);
            Binaryitems.add(BinaryInfo6);
            Binaryitems.add(BinaryInfo7);
            Binaryitems.add(BinaryInfo8);
            Binaryitems.add(BinaryInfo9);

            Binary.setItems(Binaryitems);

            // My Business is group 5, right after Binary, and its children carry the same dot
            // image as every other child.
            Group MyBusiness = new Group();
            MyBusiness.setIcon(R.drawable.smart_plan);
            MyBusiness.setName("My Business");
            MyBusiness.setCounterVisibility(true);
            MyBusiness.setCount(R.drawable.ic_menu_plus);

            ArrayList<Child> MyBusinessitems = new ArrayList<Child>();

            Child MyBusinessInfo = new Child();
            MyBusinessInfo.setName("Business Report");
            MyBusinessInfo.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo2 = new Child();
            MyBusinessInfo2.setName("MY All Invoice");
            MyBusinessInfo2.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo3 = new Child();
            MyBusinessInfo3.setName("Retail Bonus");
            MyBusinessInfo3.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo4 = new Child();
            MyBusinessInfo4.setName("Team Bonus");
            MyBusinessInfo4.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo5 = new Child();
            MyBusinessInfo5.setName("Leadership Bonus");
            MyBusinessInfo5.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo6 = new Child();
            MyBusinessInfo6.setName("Diamond Bonus");
            MyBusinessInfo6.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo7 = new Child();
            MyBusinessInfo7.setName("Commission Report");
            MyBusinessInfo7.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo8 = new Child();
            MyBusinessInfo8.setName("Payable Report");
            MyBusinessInfo8.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo9 = new Child();
            MyBusinessInfo9.setName("Carry Forward Report");
            MyBusinessInfo9.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo10 = new Child();
            MyBusinessInfo10.setName("DSC Commission");
            MyBusinessInfo10.setImage(R.drawable.ic_menu_dot);

            Child MyBusinessInfo11 = new Child();
            MyBusinessInfo11.setName("Level Promotion Report");
            MyBusinessInfo11.setImage(R.drawable.ic_menu_dot);

            // Eleven adds; dropping one from the middle would move "Level Promotion Report" from
            // index 10 to 9.
            MyBusinessitems.add(MyBusinessInfo);
            MyBusinessitems.add(MyBusinessInfo2);
            MyBusinessitems.add(MyBusinessInfo3);
            MyBusinessitems.add(MyBusinessInfo4);
            MyBusinessitems.add(MyBusinessInfo5);
            MyBusinessitems.add(MyBusinessInfo6);
            MyBusinessitems.add(MyBusinessInfo7);
            MyBusinessitems.add(MyBusinessInfo8);
            MyBusinessitems.add(MyBusinessInfo9);
            MyBusinessitems.add(MyBusinessInfo10);
            MyBusinessitems.add(MyBusinessInfo11);

            MyBusiness.setItems(MyBusinessitems);


            // E-Wallet is group 6 with three children, indices 0 to 2.
            Group Ewallet = new Group();
            Ewallet.setIcon(R.drawable.ic_menu_ewallet);
            Ewallet.setName("E-Wallet");
            Ewallet.setCounterVisibility(true);
            Ewallet.setCount(R.drawable.ic_menu_plus);

            ArrayList<Child> Ewalletitems = new ArrayList<Child>();
            Child EwalletInfo = new Child();
            EwalletInfo.setName("Wallet Summary");
            EwalletInfo.setImage(R.drawable.ic_menu_dot);

            Child EwalletInfo2 = new Child();
            EwalletInfo2.setName("Credit Request");
            EwalletInfo2.setImage(R.drawable.ic_menu_dot);

            Child EwalletInfo3 = new Child();
            EwalletInfo3.setName("Credit Request Report");
            EwalletInfo3.setImage(R.drawable.ic_menu_dot);

            Ewalletitems.add(EwalletInfo);
            Ewalletitems.add(EwalletInfo2);
            Ewalletitems.add(EwalletInfo3);


            Ewallet.setItems(Ewalletitems);

            // Tools is group 7; "Form 16" is its child 1 and "Business Manual" child 4.
            Group Tools = new Group();
            Tools.setIcon(R.drawable.ic_menu_tools);
            Tools.setName("Tools");
            Tools.setCounterVisibility(true);
            Tools.setCount(R.drawable.ic_menu_plus);

            ArrayList<Child> Toolsitems = new ArrayList<Child>();
            Child ToolsInfo = new Child();
            ToolsInfo.setName("Downloads");
            ToolsInfo.setImage(R.drawable.ic_menu_dot);

            Child ToolsInfo2 = new Child();
            ToolsInfo2.setName("Form 16");
            ToolsInfo2.setImage(R.drawable.ic_menu_dot);

            Child ToolsInfo3 = new Child();
            ToolsInfo3.setName("ISO Certificate");
            ToolsInfo3.setImage(R.drawable.ic_menu_dot);

            Child ToolsInfo4 = new Child();
            ToolsInfo4.setName("FDSA Certificate");
            ToolsInfo4.setImage(R.drawable.ic_menu_dot);

            Child ToolsInfo5 = new Child();
            ToolsInfo5.setName("Business Manual");
            ToolsInfo5.setImage(R.drawable.ic_menu_dot);

            Toolsitems.add(ToolsInfo);
            Toolsitems.add(ToolsInfo2);
            Toolsitems.add(ToolsInfo3);
            Toolsitems.add(ToolsInfo4);
            Toolsitems.add(ToolsInfo5);

            Tools.setItems(Toolsitems);

            // Same three settings children as the B branch.
            Group Settings = new Group();
            // Settings is group 8, the last group that has children; after it come only the two
            // leaf groups.
            Settings.setIcon(R.drawable.ic_menu_settings);
            Settings.setName("Settings");
            Settings.setCounterVisibility(true);
            Settings.setCount(R.drawable.ic_menu_plus);

            ArrayList<Child> Settingsitems = new ArrayList<Child>();
            Child SettingsInfo = new Child();
            SettingsInfo.setName("Enable/Disable Notifications");
            SettingsInfo.setImage(R.drawable.ic_menu_dot);

            Child SettingsInfo2 = new Child();
            SettingsInfo2.setName("Saved Notifications");
            SettingsInfo2.setImage(R.drawable.ic_menu_dot);

            Child SettingsInfo3 = new Child();
            SettingsInfo3.setName("Clear Settings");
            SettingsInfo3.setImage(R.drawable.ic_menu_dot);


            Settingsitems.add(SettingsInfo);
            Settingsitems.add(SettingsInfo2);
            Settingsitems.add(SettingsInfo3);


            Settings.setItems(Settingsitems);

            // Group 9 in the result; a leaf like DashBoard, so its count stays at the default 0.
            Group Feedback = new Group();
            Feedback.setIcon(R.drawable.ic_menu_feedback);
            Feedback.setName("Feedback");
            Feedback.setCounterVisibility(false);
            Feedback.setItems(new ArrayList());


            // Logout is built like Feedback apart from its name and icon.
            Group Logout = new Group();
            Logout.setIcon(R.drawable.ic_menu_logout);
            Logout.setName("Logout");
            Logout.setCounterVisibility(false);
            // The empty list keeps getItems() non-null for the last group too.
            Logout.setItems(new ArrayList());


            // DashBoard

            headerInfo.add(dashboard);
            // Same group order as the B branch: DashBoard at 0 through Logout at 10, eleven groups
            // in all.
            headerInfo.add(NewSignup);
            headerInfo.add(MyProfile);
            headerInfo.add(Repurhase);
            headerInfo.add(Binary);
            headerInfo.add(MyBusiness);
            headerInfo.add(Ewallet);
            headerInfo.add(Tools);
            headerInfo.add(Settings);
            headerInfo.add(Feedback);
            // Final add of the A branch; together with the B branch's adds, these are the only
            // places groups enter headerInfo.
            headerInfo.add(Logout);

        }

        // The caller receives the list itself, not a copy, and can change it freely since nothing
        // here keeps a reference.
        return headerInfo;

    }
}
