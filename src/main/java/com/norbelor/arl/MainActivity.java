/*
 * Main screen after login: it reads slide image URLs from the "Result" extra, shows them in a
 * pager fragment, and builds an expandable navigation drawer with a profile header. Expanding a
 * drawer group or tapping a child maps its label either to a direct activity launch or to a
 * request sent through callWebservice and PostTask. postResult receives each response with the
 * service name, checks it, and opens the matching screen with the raw JSON as an extra. SmartType,
 * sessionManager and the static Constants.DEVICELOCK flag are the state shared between sending
 * requests and handling their results.
 */
package com.norbelor.arl;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norbelor.arl.adapters.ExpandListAdapter;
import com.norbelor.arl.adapters.MyViewPagerFragment;
import com.norbelor.arl.adapters.NavDrawerListAdapter;
import com.norbelor.arl.model.Child;
import com.norbelor.arl.model.ExpandableListDataPump;
import com.norbelor.arl.model.Group;
import com.norbelor.arl.model.NavDrawerItem;
import com.norbelor.arl.utils.ConnectionDetector;
import com.norbelor.arl.utils.Constants;
import com.norbelor.arl.utils.PostTask;
import com.norbelor.arl.utils.SessionManager;
import com.norbelor.arl.utils.WebserviceCallback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As the WebserviceCallback for every PostTask it starts, this activity gets all service responses
 * in the single postResult method and must branch on the service name to tell them apart.
 */
public class MainActivity extends FragmentActivity implements WebserviceCallback {
    /**
     * Drawer container; every menu action calls closeDrawer on it with mDrawerList as the drawer
     * view.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * Expandable list inside the drawer; its groups and children come from mDrawerListGroup
     * through ExpAdapter, so listener positions index straight into that list.
     */
    private ExpandableListView mDrawerList;
    /**
     * Links the action bar home button and the drawer, and swaps the bar title when the drawer
     * opens or closes.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * mDrawerTitle is shown while the drawer is open and mTitle while it is closed; both start as
     * the activity title in onCreate.
     */
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;

    private String[] navMenuTitles;
    private TypedArray navMenuIcons;
    /**
     * Source of the logged-in user's ID, password, name, status and image path, which fill the
     * header and every request payload.
     */
    SessionManager sessionManager;
    LinearLayout footer;

    private ArrayList<NavDrawerItem> navDrawerItems;
    private NavDrawerListAdapter adapter;

    /**
     * Holds the builder of the most recent showCustomDialog call; showConfirmDialog uses its own
     * local builder instead.
     */
    AlertDialog.Builder builder;
    ExpandListAdapter ExpAdapter;
    ArrayList<Group> mDrawerListGroup;

    /**
     * slideImagesList holds the "IMAGE" strings parsed from the launch intent and is handed to the
     * pager fragment.
     */
    ArrayList<String> slideImagesList, arraylistimages;
    String result, PROFILE;
    String MYORDERS = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sessionManager = new SessionManager(MainActivity.this);
        getActionBar().setIcon(R.drawable.menu_lat2);
        // The launching activity is expected to pass the JSON response as the "Result" extra.
        result = getIntent().getStringExtra("Result");
        // Expects an object with an "IMAGE" array whose entries each hold an "IMAGE" string. If
        // the key is missing, the list has already been created empty when getJSONArray throws, so
        // the pager gets zero images. If the text itself is not valid JSON, the constructor throws
        // first and slideImagesList stays null.
        try {
            JSONObject jsonObject = new JSONObject(result);
            slideImagesList = new ArrayList<String>();
            JSONArray jsonArray = jsonObject.getJSONArray("IMAGE");
            for (int i = 0; i < jsonArray.length(); i++)
                slideImagesList.add(jsonArray.getJSONObject(i).getString("IMAGE"));
            } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same starting title is stored in both fields, so opening and closing the drawer show
        // the same text until setTitle changes mTitle.
        mTitle = mDrawerTitle = getTitle();
        navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ExpandableListView) findViewById(R.id.list_slidermenu);

        // Header inflated without a parent, so it is attached only when addHeaderView adds it to
        // the list.
        View rootView = getLayoutInflater().inflate(R.layout.nav_header_main, null, false);
        TextView header_uniquedid = (TextView) rootView.findViewById(R.id.header_uniquedid);
        TextView header_name = (TextView) rootView.findViewById(R.id.header_name);
        CircleImageView imageView = (CircleImageView) rootView.findViewById(R.id.circleView_nav_main);

        // A non-empty stored image path is loaded from the network. Otherwise the bundled nodata
        // drawable is used, so the header never stays blank; loading is shown until Picasso
        // finishes.
        if (!sessionManager.getImagePath().equals(""))
            Picasso.with(MainActivity.this).load(sessionManager.getImagePath()).placeholder(R.drawable.loading).error(R.drawable.nodata).into(imageView);
        else
            Picasso.with(MainActivity.this).load(R.drawable.nodata).placeholder(R.drawable.loading).error(R.drawable.nodata).into(imageView);
        // append keeps whatever text the layout gives these views and adds the stored value after
        // a colon.
        header_uniquedid.append("  : " + sessionManager.getIDNO());
        header_name.append("  : " + sessionManager.getNAME());

        // The header must be added before setAdapter, because ListView-based views accept header
        // views reliably only before an adapter is set.
        mDrawerList.addHeaderView(rootView);

        navMenuIcons.recycle();
        // ExpAdapter and the listeners share this same list, so a group or child position reported
        // by the view maps directly to mDrawerListGroup.get(position).
        mDrawerListGroup = ExpandableListDataPump.getData(MainActivity.this);
        ExpAdapter = new ExpandListAdapter(this, mDrawerListGroup);
        mDrawerList.setAdapter(ExpAdapter);
        // Listeners are attached after the adapter, and they read mDrawerListGroup and ExpAdapter,
        // both already set here.
        applyListenersToDrawer();
        // The home icon acts as the drawer button rather than as an up arrow.
        getActionBar().setDisplayHomeAsUpEnabled(false);
        getActionBar().setHomeButtonEnabled(true);
        // Both title string resources are app_name; they serve as the accessibility descriptions
        // for the open and close states.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.drawable.ic_drawer, R.string.app_name, R.string.app_name) {
            public void onDrawerClosed(View view) {
                getActionBar().setTitle(mTitle);
                // Invalidating the options menu makes the system call onPrepareOptionsMenu again
                // for the new drawer state.
                invalidateOptionsMenu();
            }

            public void onDrawerOpened(View drawerView) {
                getActionBar().setTitle(mDrawerTitle);
                invalidateOptionsMenu();
            }

            // Forwarding the slide lets the toggle animate its indicator with the drawer's offset.
            public void onDrawerSlide(View drawerView, float slideOffset) {
                if (drawerView != null) {
                    // When the sliding view is the list itself, the offset is forced to 0, so the
                    // indicator stays in its closed position while that drawer moves.
                    if (drawerView == mDrawerList)
                        super.onDrawerSlide(drawerView, 0);
                    else
                        super.onDrawerSlide(drawerView, slideOffset);
                } else {
                    super.onDrawerSlide(drawerView, slideOffset);
                }
            }
        };
        // Without this listener the open and close callbacks above would never run, and the title
        // would not change.
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // The pager fragment fills frame_container with the slide images, and replace drops any
        // fragment already in that container.
        MyViewPagerFragment myViewPagerFragment = new MyViewPagerFragment(getSupportFragmentManager(), slideImagesList);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, myViewPagerFragment).commit();
        // Makes sure the drawer starts closed when the screen is first shown.
        mDrawerLayout.closeDrawer(mDrawerList);
    }


    /**
     * Shows a one-button message dialog; its button has an empty handler, so a tap only dismisses
     * the dialog.
     */
    public void showCustomDialog(String msg) {
        builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage(msg);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        AlertDialog alert = builder.create();
        alert.show();
        // AlertDialog creates its buttons only when it is shown, so getButton is called after
        // show(); called earlier, it would return null.
        Button nbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        nbutton.setBackgroundColor(Color.RED);

    }

    /**
     * The toggle handles the home button by opening or closing the drawer and returns true; other
     * items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mDrawerToggle.onOptionsItemSelected(item))
            return true;
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Long toast used for offline notices, service messages and empty-result notices across this
     * class.
     */
    public void showToastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Stores the title so onDrawerClosed can put it back after the drawer title was shown.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        getActionBar().setTitle(mTitle);
    }

    /**
     * Syncing after the restore step lets the indicator match the drawer's restored open or closed
     * state.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }

    /**
     * Constants.DEVICELOCK is a static flag that postResult sets on a successful clear-settings
     * reply; any instance of this activity whose fragments resume while it is set finishes at
     * once.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (Constants.DEVICELOCK) {
            Constants.DEVICELOCK = true;
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The toggle must see configuration changes so it can reload its drawable and size for the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Group expansion runs group-level actions by name, and child clicks run child-level actions.
     * Groups that match no case in StartActivityForGroup simply expand to show their children.
     */
    public void applyListenersToDrawer() {
        mDrawerList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The group's display name is the key for StartActivityForGroup, so renaming a
                // group in the data source changes which case it hits.
                String name = mDrawerListGroup.get(groupPosition).getName();
                try {
                    StartActivityForGroup(name, groupPosition);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Collapsing a group triggers no action; drawerMenuClosed and the child handler collapse
        // groups themselves.
        mDrawerList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        mDrawerList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // The drawer closes before the action runs, so a screen it starts opens over a
                // closed drawer.
                mDrawerLayout.closeDrawer(mDrawerList);
                // Collapsing every group, not only the clicked one, makes the drawer reopen fully
                // collapsed. For example, with three groups the loop collapses positions 0, 1 and
                // 2.
                int count = ExpAdapter.getGroupCount();
                for (int position = 0; position < count; position++)
                    mDrawerList.collapseGroup(position);
                // The child's name is the switch key in StartActivityForChildName, so labels must
                // match its case strings exactly, including letter case.
                ArrayList<Child> children = mDrawerListGroup.get(groupPosition).getItems();
                String name = children.get(childPosition).getName();
                try {
                    StartActivityForChildName(name);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * Sends the payload only when a connection is present and otherwise shows
     * Constants.NO_INTERNET without any request. str is the service name, and postResult compares
     * its own str argument against these same names.
     */
    private void callWebservice(final JSONObject object, final String str) {
        if (ConnectionDetector.isConnected(MainActivity.this))
            new PostTask(MainActivity.this, str, MainActivity.this).execute(object);
        else
            showToastMsg(Constants.NO_INTERNET);
    }

    /**
     * Closes the drawer and collapses only the given group, so a group used as a plain action does
     * not stay expanded.
     */
    public void drawerMenuClosed(int groupPosition) {
        mDrawerLayout.closeDrawer(mDrawerList);
        mDrawerList.collapseGroup(groupPosition);
    }

    /**
     * Runs the action for a drawer group that works as a menu item by itself. Group names that
     * match no case do nothing here.
     */
    private void StartActivityForGroup(String groupName, final int groupPosition) throws JSONException {
        final JSONObject object = new JSONObject();
        switch (groupName) {
            // Dashboard data is fetched first, and postResult opens the DashBoard screen only if
            // MSG is "SUCCESS".
            case "DashBoard":
                drawerMenuClosed(groupPosition);
                try {
                    object.put("IDNO", sessionManager.getIDNO());
                    object.put("PWD", sessionManager.getPassword());
                    callWebservice(object, "Dashboard");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "New Sign Up":
                // The new screen is started before the drawer is closed; both happen in the same
                // call, so the order is not visible to the user.
                startActivity(new Intent(getApplicationContext(), SignUpSponsorId.class));
                drawerMenuClosed(groupPosition);
                break;

            case "Feedback":
                startActivity(new Intent(MainActivity.this, Feedback.class));
                drawerMenuClosed(groupPosition);
                break;

            // Logout asks for confirmation first; "no" has a null listener and only dismisses the
            // dialog.
            case "Logout":
                drawerMenuClosed(groupPosition);
                showConfirmDialog("Are You Sure You Want to Logout?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored session data is removed before the login screen starts, and
                        // finish() takes this activity off the back stack so back does not return
                        // here.
                        new SessionManager(MainActivity.this).removeStoredData();
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                break;

        }
    }

    /**
     * Modal yes/no dialog; with setCancelable(false), back and outside taps do not dismiss it, so
     * the user must pick a button.
     */
    public void showConfirmDialog(String msg, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, listener)
                .setNegativeButton(android.R.string.no, null)
                .show();
    }


    /**
     * Maps a drawer child label to its action. Most cases send IDNO and PWD to a named service and
     * open the screen in postResult; the rest start an activity directly. Labels that match no
     * case do nothing.
     */
    private void StartActivityForChildName(String childName) throws JSONException {
        final JSONObject obj = new JSONObject();
        // A fresh SessionManager is created on each click, so the payload reads the stored values
        // current at that moment.
        sessionManager = new SessionManager(MainActivity.this);
        switch (childName) {
            // postResult opens MyProfileView only if the reply's MSG equals "SUCCESS".
            case "View Profile":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "MyProfile");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "Photo Upload":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "UploadPhotoChk");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "Edit Profile":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    // The service name is taken from Constants.EDITPROFILE rather than from a
                    // literal.
                    callWebservice(obj, Constants.EDITPROFILE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // The password, mobile and email change screens open directly, with no request sent
            // first.
            case "Reset Login Password":
                startActivity(new Intent(getApplicationContext(), ChangeLoginPassword.class));
                break;

            case "Reset Trans Password":
                startActivity(new Intent(getApplicationContext(), ChangeTransPassword.class));
                break;

            case "Change Mobile":
                startActivity(new Intent(getApplicationContext(), ChangeMobile.class));
                break;

            case "Change Email":
                startActivity(new Intent(getApplicationContext(), ChangeEmail.class));
                break;

            // Opens the wallet password screen instead of fetching wallet data here.
            case "Wallet Summary":
                startActivity(new Intent(getApplicationContext(), EwalletTransactionPassword.class));
                break;

            // The service name is spelled "CreditReqestChk", and postResult matches that exact
            // spelling.
            case "Credit Request":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "CreditReqestChk");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "Credit Request Report":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "CreditReqRpt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // The "Download" reply is parsed as a JSON array, and an empty array shows "No Records
            // Found" instead of opening ToolsDownload.
            case "Downloads":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "Download");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "ISO Certificate":
                startActivity(new Intent(getApplicationContext(), ISOCertificate.class));
                break;

            // The Form16 reply must have MSG "SUCCESS" and a non-empty "FORM16" array before the
            // Form16 screen opens.
            case "Form 16":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "Form16");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "FDSA Certificate":
                startActivity(new Intent(MainActivity.this, FDSACertificate.class));
                break;

            case "Business Manual":
                // Opens a fixed web document in an external app through ACTION_VIEW. If no
                // installed app can handle the intent, startActivity throws
                // ActivityNotFoundException.
                Intent busIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shopsite.example/Downloads/BUSINESS%20MANUAL.pdf"));
                startActivity(busIntent);
                break;

            // The user's own ID is sent both as IDNO and as TVIEWIDNO; My Network below does the
            // same.
            case "Matching Tree View":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    obj.put("TVIEWIDNO", sessionManager.getIDNO());
                    callWebservice(obj, "MatchingTree");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "Matching Print View":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "MatchingPrint");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;


            // Eligibility, Direct Sales and Bonus each send only the ID and password. Their
            // replies are checked as an object or as an array in postResult.
            case "Eligibility":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "Eligibility");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "Direct Sales":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "Sales");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // "Bonus New", "Top 10/50/100", "Business Report" and "MY All Invoice" open their
            // screens directly, with no request.
            case "Bonus New":
                startActivity(new Intent(MainActivity.this, BonusNew.class));
                break;

            case "Bonus":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "Bonus");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "Top 10/50/100":
                startActivity(new Intent(MainActivity.this, Top10_50_100.class));
                break;

            case "Top 10 Level wise":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "Top10Lvl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "Live Payout Statistics":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "LivePayStats");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "My Network":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    obj.put("TVIEWIDNO", sessionManager.getIDNO());
                    callWebservice(obj, "MyNetwork");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "Genealogy Report":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "Genealogy");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Switch on strings is case-sensitive, so "My All Invoice" here and "MY All Invoice"
            // below are separate cases: this one requests InvoiceRpt, and the other opens
            // DateSelectionInv.
            case "My All Invoice":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, "InvoiceRpt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // PATYPE is sent with the fixed value "-1", and the reply comes back under the name
            // GetPayNo.
            case "Last Month Network":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    obj.put("PATYPE", "-1");
                    callWebservice(obj, "GetPayNo");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // From here on each case builds its own local JSONObject instead of using obj; the
            // resulting payload is the same.
            case "Bonus Report":
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("IDNO", sessionManager.getIDNO());
                    jsonObject.put("PWD", sessionManager.getPassword());
                    callWebservice(jsonObject, "BonusRpt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "Business Report":
                startActivity(new Intent(MainActivity.this, DateSelection.class));
                break;

            case "MY All Invoice":
                startActivity(new Intent(MainActivity.this, DateSelectionInv.class));
                break;

            // SmartType must be set before the request, because all four bonus types share the
            // SmRetailRpt service. postResult reads SmartType, at the moment the reply arrives, to
            // tell them apart.
            case "Retail Bonus":
                SmartType = "Retail";

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("IDNO", sessionManager.getIDNO());
                    jsonObject.put("PWD", sessionManager.getPassword());
                    // COMMNO picks the bonus type on the service side. For example, "Team Bonus"
                    // sends COMMNO "2" with SmartType "Team", and the reply opens RetailBonus with
                    // SmartType "Team".
                    jsonObject.put("COMMNO", "1");
                    jsonObject.put("CALLINGFROM", "DIST");
                    callWebservice(jsonObject, "SmRetailRpt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "Team Bonus":
                SmartType = "Team";
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("IDNO", sessionManager.getIDNO());
                    jsonObject.put("PWD", sessionManager.getPassword());
                    jsonObject.put("COMMNO", "2");
                    jsonObject.put("CALLINGFROM", "DIST");
                    callWebservice(jsonObject, "SmRetailRpt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Leadership uses COMMNO "3" and the SmartType value "LShip", which postResult's
            // SmRetailRpt branch matches exactly.
            case "Leadership Bonus":
                SmartType = "LShip";
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("IDNO", sessionManager.getIDNO());
                    jsonObject.put("PWD", sessionManager.getPassword());
                    jsonObject.put("COMMNO", "3");
                    jsonObject.put("CALLINGFROM", "DIST");
                    callWebservice(jsonObject, "SmRetailRpt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // Diamond uses COMMNO "4", the last of the four values that share SmRetailRpt.
            case "Diamond Bonus":
                SmartType = "Diamond";
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("IDNO", sessionManager.getIDNO());
                    jsonObject.put("PWD", sessionManager.getPassword());
                    jsonObject.put("COMMNO", "4");
                    jsonObject.put("CALLINGFROM", "DIST");
                    callWebservice(jsonObject, "SmRetailRpt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // The commission, payable, carry-forward and level-promotion reports each have their
            // own service name, and postResult expects a JSON array for each of them.
            case "Commission Report":
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("IDNO", sessionManager.getIDNO());
                    jsonObject.put("PWD", sessionManager.getPassword());
                    callWebservice(jsonObject, "SmCommissionRpt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "Payable Report":
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("IDNO", sessionManager.getIDNO());
                    jsonObject.put("PWD", sessionManager.getPassword());
                    callWebservice(jsonObject, "SmPayableRpt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "Carry Forward Report":
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("IDNO", sessionManager.getIDNO());
                    jsonObject.put("PWD", sessionManager.getPassword());
                    callWebservice(jsonObject, "SmCarryFwdRpt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // The DSC reply is passed to SMDSCMenu without any parsing or empty check.
            case "DSC Commission":
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("IDNO", sessionManager.getIDNO());
                    jsonObject.put("PWD", sessionManager.getPassword());
                    callWebservice(jsonObject, "SmDSCCommissionRpt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "Level Promotion Report":
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("IDNO", sessionManager.getIDNO());
                    jsonObject.put("PWD", sessionManager.getPassword());
                    callWebservice(jsonObject, "SmLvlPromotionRpt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // The reply's REGISTRATION and COMPNYNOTIFY values are passed to NotificationSettings
            // instead of the raw result.
            case "Enable/Disable Notifications":
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("IDNO", sessionManager.getIDNO());
                    jsonObject.put("PWD", sessionManager.getPassword());
                    callWebservice(jsonObject, "GetNotification");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "Saved Notifications":
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("IDNO", sessionManager.getIDNO());
                    jsonObject.put("PWD", sessionManager.getPassword());
                    callWebservice(jsonObject, "CompanyNotifyRpt");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // The service name is taken from Constants.CLEARDEVICE_LOCK.
            case "Clear Settings":
                try {
                    obj.put("IDNO", sessionManager.getIDNO());
                    obj.put("PWD", sessionManager.getPassword());
                    callWebservice(obj, Constants.CLEARDEVICE_LOCK);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Bonus type of the latest Retail, Team, Leadership or Diamond request. It starts empty, and
     * postResult's SmRetailRpt branch does nothing unless it holds one of the four values.
     */
    String SmartType = "";

    /**
     * Handles every service reply. Object replies open their screen when MSG is "SUCCESS" and
     * otherwise toast MESSAGE. Array replies open their screen when non-empty and otherwise toast
     * "No Records Found". The raw text goes on as the "RESULT" extra.
     */
    @Override
    public void postResult(String result, String str) {
        // getString throws when a key is missing. A reply holding MSG "SUCCESS" but no MESSAGE
        // therefore reaches the catch before the check, and nothing opens.
        if (str.equals("Dashboard")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String msg = jsonObject.getString("MSG");
                String message = jsonObject.getString("MESSAGE");
                // The comparison is case-sensitive, so any MSG other than exactly "SUCCESS", such
                // as "Success", goes to the toast.
                if (msg.equals("SUCCESS")) {
                    Intent intent = new Intent(getApplicationContext(), DashBoard.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("MyProfile")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String msg = jsonObject.getString("MSG");
                String message = jsonObject.getString("MESSAGE");
                if (msg.equals("SUCCESS")) {
                    Intent intent = new Intent(getApplicationContext(), MyProfileView.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("EditProfileChk")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String msg = jsonObject.getString("MSG");
                String message = jsonObject.getString("MESSAGE");
                if (msg.equals("SUCCESS")) {

                    Intent intent = new Intent(getApplicationContext(), EditProfile.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("UploadPhotoChk")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String msg = jsonObject.getString("MSG");
                String message = jsonObject.getString("MESSAGE");
                if (msg.equals("SUCCESS")) {
                    Intent intent = new Intent(getApplicationContext(), UploadPhoto.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("CreditReqestChk")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String msg = jsonObject.getString("MSG");
                String message = jsonObject.getString("MESSAGE");
                if (msg.equals("SUCCESS")) {
                    Intent intent = new Intent(getApplicationContext(), CreditRequest.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("CreditReqRpt")) {
            // A reply that is not a JSON array makes the constructor throw, so no screen opens and
            // no toast appears.
            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    Intent intent = new Intent(MainActivity.this, CreditRequestReport.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg("No Records Found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("Form16")) {
            // Success alone is not enough here: a successful reply with an empty FORM16 array
            // shows "No Form 16 Available" instead.
            try {
                JSONObject jsonObject = new JSONObject(result);
                String msg = jsonObject.getString("MSG");
                String message = jsonObject.getString("MESSAGE");
                JSONArray arry = jsonObject.optJSONArray("FORM16");
                if (msg.equals("SUCCESS")) {
                    if (arry.length() > 0) {
                        Intent intent = new Intent(getApplicationContext(), Form16.class);
                        intent.putExtra("RESULT", result);
                        startActivity(intent);
                    } else {
                        showToastMsg("No Form 16 Available");
                    }
                } else {
                    showToastMsg(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("Download")) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    Intent intent = new Intent(MainActivity.this, ToolsDownload.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg("No Records Found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("MatchingTree")) {
            // Besides the raw tree data, the graphical view gets the user's ID, name and status
            // from the session.
            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    Intent intent = new Intent(MainActivity.this, MatchingTreeViewGraphical.class);
                    intent.putExtra("IDNO", sessionManager.getIDNO());
                    intent.putExtra("NAME", sessionManager.getNAME());
                    intent.putExtra("STATUS", sessionManager.getSTATUS());
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg("No Records Found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("MatchingPrint")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String msg = jsonObject.getString("MSG");
                String message = jsonObject.getString("MESSAGE");
                if (msg.equals("SUCCESS")) {
                    Intent intent = new Intent(getApplicationContext(), MatchingPrintView.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("Eligibility")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String msg = jsonObject.getString("MSG");
                String message = jsonObject.getString("MESSAGE");
                if (msg.equals("SUCCESS")) {
                    Intent intent = new Intent(getApplicationContext(), Eligibility.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("Sales")) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    Intent intent = new Intent(MainActivity.this, DirectSales.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg("No Records Found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("Bonus")) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    Intent intent = new Intent(MainActivity.this, Bonus.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg("No Records Found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("Top10Lvl")) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    Intent intent = new Intent(MainActivity.this, Top10LevelWise.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg("No Records Found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("LivePayStats")) {
            // This service is checked against "Success" in mixed case, and on failure the MSG
            // value itself is toasted, since no MESSAGE is read.
            try {
                JSONObject jsonObject = new JSONObject(result);
                String msg = jsonObject.getString("MSG");
                if (msg.equals("Success")) {
                    Intent intent = new Intent(getApplicationContext(), PayOutStatistics.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("MyNetwork")) {
            // Only MSG is read here, and it is also the text of the failure toast.
            try {
                JSONObject jsonObject = new JSONObject(result);
                String msg = jsonObject.getString("MSG");
                if (msg.equals("SUCCESS")) {
                    Intent intent = new Intent(getApplicationContext(), MyNetwork.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("Genealogy")) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    Intent intent = new Intent(MainActivity.this, GenealogyReport.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg("No Records Found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("InvoiceRpt")) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    Intent intent = new Intent(MainActivity.this, MyInvoicesReport.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg("No Records Found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("GetPayNo")) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    Intent intent = new Intent(MainActivity.this, GetPayNo.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg("No Records Found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("BonusRpt")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String msg = jsonObject.getString("MSG");
                String message = jsonObject.getString("MESSAGE");
                if (msg.equals("SUCCESS")) {
                    Intent intent = new Intent(getApplicationContext(), BonusReport.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("GetNotification")) {
            // optString returns an empty string for a missing key, so only a missing MSG or
            // MESSAGE stops the screen from opening.
            try {

                JSONObject jsonObject = new JSONObject(result);
                String msg = jsonObject.getString("MSG");
                String message = jsonObject.getString("MESSAGE");
                String REGISTRATION = jsonObject.optString("REGISTRATION");
                String COMPNYNOTIFY = jsonObject.optString("COMPNYNOTIFY");
                if (msg.equals("SUCCESS")) {
                    Intent intent = new Intent(MainActivity.this, NotificationSettings.class);
                    intent.putExtra("REGISTRATION", REGISTRATION);
                    intent.putExtra("COMPNYNOTIFY", COMPNYNOTIFY);

                    startActivity(intent);
                } else {
                    showToastMsg(message);
                }
            } catch (Exception e) {
                // This branch catches Exception, so any failure, not only a JSON parse error, is
                // printed and skipped.
                e.printStackTrace();
            }
        } else if (str.equals("ClearSettings")) {
            // On success the static lock flag is set, this activity finishes, and stored session
            // data is removed. finish() does not return early, so removeStoredData still runs
            // after it.
            try {
                JSONObject jsonObject = new JSONObject(result);
                String msg = jsonObject.getString("MSG");
                String message = jsonObject.getString("MESSAGE");
                if (msg.equals("SUCCESS")) {
                    Constants.DEVICELOCK = true;
                    finish();
                    sessionManager.removeStoredData();
                } else showToastMsg(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("CompanyNotifyRpt")) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    Intent intent = new Intent(MainActivity.this, NotificationsReport.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg("No Records Found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("SmRetailRpt")) {
            // All four bonus types open the same RetailBonus screen and pass SmartType so it can
            // tell them apart. A SmartType outside the four values leaves the reply unhandled.
            if (SmartType.equals("Retail")) {
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    if (jsonArray.length() > 0) {
                        Intent intent = new Intent(MainActivity.this, RetailBonus.class);
                        intent.putExtra("RESULT", result);
                        intent.putExtra("SmartType", SmartType);
                        startActivity(intent);
                    } else {
                        showToastMsg("No Records Found");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (SmartType.equals("Team")) {
                // Same check as the Retail branch; only the order of the two extras differs, which
                // does not change the intent.
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    if (jsonArray.length() > 0) {
                        Intent intent = new Intent(MainActivity.this, RetailBonus.class);
                        intent.putExtra("SmartType", SmartType);
                        intent.putExtra("RESULT", result);
                        startActivity(intent);
                    } else {
                        showToastMsg("No Records Found");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (SmartType.equals("LShip")) {
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    if (jsonArray.length() > 0) {
                        Intent intent = new Intent(MainActivity.this, RetailBonus.class);
                        intent.putExtra("SmartType", SmartType);
                        intent.putExtra("RESULT", result);
                        startActivity(intent);
                    } else {
                        showToastMsg("No Records Found");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (SmartType.equals("Diamond")) {
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    if (jsonArray.length() > 0) {
                        Intent intent = new Intent(MainActivity.this, RetailBonus.class);
                        intent.putExtra("SmartType", SmartType);
                        intent.putExtra("RESULT", result);
                        startActivity(intent);
                    } else {
                        showToastMsg("No Records Found");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (str.equals("SmCommissionRpt")) {
            // The commission, payable and carry-forward reports each open their own screen when
            // the array is non-empty.
            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    Intent intent = new Intent(MainActivity.this, SMCommRPt.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg("No Records Found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("SmPayableRpt")) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    Intent intent = new Intent(MainActivity.this, SMPayableRpt.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg("No Records Found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("SmCarryFwdRpt")) {
            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    Intent intent = new Intent(MainActivity.this, SMCarryForRpt.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg("No Records Found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (str.equals("SmDSCCommissionRpt")) {

                    // Unlike the other branches, no parsing or emptiness check is done, so
                    // SMDSCMenu gets whatever text came back.
                    Intent intent = new Intent(MainActivity.this, SMDSCMenu.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);

        } else if (str.equals("SmLvlPromotionRpt")) {
            // The level-promotion reply follows the same array rule, and an empty array toasts "No
            // Records Found".
            try {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() > 0) {
                    Intent intent = new Intent(MainActivity.this, SMLVLPromoRpt.class);
                    intent.putExtra("RESULT", result);
                    startActivity(intent);
                } else {
                    showToastMsg("No Records Found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
