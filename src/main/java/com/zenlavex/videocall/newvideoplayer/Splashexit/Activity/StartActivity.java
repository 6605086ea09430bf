/*
 * Runs the second launch screen. It asks for storage and audio permissions, starts a one-time
 * AppLaunchTask on the first online launch, and keeps a cached JSON list of promoted apps fresh.
 * refreshIfStale compares the saved fetch time with now: data six or more hours old, or dated in
 * the future, is fetched again with Volley when online, and otherwise the cached JSON is parsed by
 * loadSplashJson. A successful fetch stores the body and its time and then calls refreshIfStale
 * again, which falls through to parsing. Parsing fills four static parallel lists that feed the
 * grid here and MainStartActivity's house-ad card.
 */
package com.zenlavex.videocall.newvideoplayer.Splashexit.Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenlavex.videocall.newvideoplayer.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.MoreAppsClickListener;

import adapters.MoreAppsAdapter;

import utils.AppLaunchTask;
import utils.PrefHelper;

import config.AppLinks;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.NativeAdLoader2;

public class StartActivity extends AppCompatActivity {


    /**
     * Package-named preferences that hold the gm flag. The field is static but assigned in
     * onCreate, so it stays null until an instance has been created.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public boolean backPressed = false;
    public PrefHelper prefHelper;


    /**
     * Parallel lists with one promoted app per index. loadSplashJson rebuilds them together, and
     * MainStartActivity reads them directly, so their contents outlive this activity for the life
     * of the process.
     */
    public static ArrayList<String> bannerUrls = new ArrayList<>();
    public static ArrayList<String> iconUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();

    /**
     * Prefix for the splash JSON request. imagesUrl prefixes each icon and banner file name that
     * the JSON supplies.
     */
    public static String baseUrl = "http://moreapps.example/app/service/";
    public static String imagesUrl = "http://moreapps.example/app/images/";
    /**
     * Non-null once fetchSplashJson has run in this instance. loadSplashJson checks it, so an
     * empty or missing cache starts another fetch only if none has been made yet.
     */
    public StringRequest splashRequest;
    public RequestQueue requestQueue;
    public GridView moreAppsGrid;
    public Uri selectedUri;
    /**
     * Age of the cached JSON, written by refreshIfStale. elapsedHours is truncated, so 5 h 59 min
     * counts as 5 and does not trigger a refetch.
     */
    public long elapsedMillis = 0L;
    public ImageView startButton;
    public int elapsedHours = 0;
    /**
     * First-launch flag as read from prefs: "0" until AppLaunchTask has been started, "1" after
     * that.
     */
    public String gmValue;



    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(prefHelper.getString("exit_json")) && !isNetworkConnected()) {
            if (backPressed) {
                AppExitHelper.exit();
            } else {
                backPressed = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressed = false;
                    }
                }, 2000);
            }
        } else {
            // Goes straight to BackActivity with AdShow set to false and has no ad step, unlike
            // the back path on the menu screen.
            Intent intent = new Intent(StartActivity.this, BackActivity.class);
            intent.putExtra("AdShow", false);
            startActivity(intent);
            finish();
        }

    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return ni.isConnectedOrConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firststart);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runtime permission requests exist only from API 23. Older versions grant permissions at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                final List<String> permissionsList = new ArrayList<String>();
                final List<String> permissionsStrings = new ArrayList<String>();
                // addPermissionIfMissing adds each ungranted permission to permissionsList. When
                // it returns false, a readable label is added to permissionsStrings.
                if(!addPermissionIfMissing(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                    permissionsStrings.add("Read Storage");
                if(!addPermissionIfMissing(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    permissionsStrings.add("Write Storage");
                if(!addPermissionIfMissing(permissionsList, Manifest.permission.RECORD_AUDIO))
                    permissionsStrings.add("record Storage");
                if(!addPermissionIfMissing(permissionsList, Manifest.permission.MODIFY_AUDIO_SETTINGS))
                    permissionsStrings.add("record Storage");



                if(permissionsList.size() > 0 ) {
                    // All missing permissions are requested in one dialog with request code 111.
                    requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 111);
                }

            }



        }
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        gmValue = prefs.getString("gm", "");

        // Seeds "0" synchronously with commit and reads it back, so the check below sees "0" on
        // the first run.
        if (gmValue.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            editor.commit();
            gmValue = prefs.getString("gm", "");
        }
        if (isNetworkConnected()) {
            try {
                // The flag is written only after execute returns. If execute throws, the catch
                // skips the write and gm stays "0", so the task is tried again on the next online
                // launch. Offline launches also leave it at "0".
                if (gmValue.equals("0")){
                    AppLaunchTask appLaunchTask = new AppLaunchTask(getApplicationContext());
                    appLaunchTask.execute(getString(R.string.app_name));
                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }

            } catch (Exception e) {

            }
        }
        // prefHelper must be set before refreshIfStale runs, because refreshIfStale reads the
        // saved fetch time through it.
        prefHelper = PrefHelper.getInstance(this);
        moreAppsGrid = (GridView) findViewById(R.id.grid_More_Apps);
        startButton= (ImageView)findViewById(R.id.t_start);
        startButton.setOnClickListener(new MoreAppsClickListener(StartActivity.this));

        refreshIfStale();

        // Loads a native ad into the nativeAdView layout. Both callbacks are empty, so load errors
        // pass silently.
        NativeAdLoader2 nativeAdLoader2 = new NativeAdLoader2();
        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.nativeAdView);
        nativeAdLoader2.load(this, adLayout, new NativeAdLoader2.LoadListener() {
            @Override
            public void onError(String s) {

            }

            @Override
            public void onLoaded() {

            }
        });

    }

    /**
     * Returns true when p is already granted, or below API 23. For an ungranted p it adds p to the
     * list and returns false only when no rationale should be shown, which is also the case for a
     * permission that has never been requested.
     */
    public final boolean addPermissionIfMissing(List<String> permissionsList, String p) {

        if (Build.VERSION.SDK_INT >= 23) {
            // Marshmallow+
            if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(p);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(p)) return false;
            }
        }
        return true;
    }

    /**
     * Formats now with the same second-precision pattern as the saved time so the two parse and
     * subtract alike. A missing or unparsable saved time throws, and the catch sets elapsedHours
     * to 0 so the cached path runs.
     */
    public void refreshIfStale() {

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = df.format(c.getTime());
        String timeOfGetSplash = prefHelper.getString("time_of_get_app_splash");

        try {
            Date currentTime = df.parse(formattedDate);
            Date splashTime = df.parse(timeOfGetSplash);
            elapsedMillis = currentTime.getTime() - splashTime.getTime();
            // Example: saved at 08:00:00 and now 14:30:00 on the same day gives 23,400,000 ms, and
            // 23,400,000 / 3,600,000 = 6 hours, which triggers a fetch.
            elapsedHours = (int) (elapsedMillis / (3600 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            elapsedHours = 0;
        }

        // Fetches when the cache is six or more hours old, or when the saved time is later than
        // now (a negative age). Offline, the cached JSON is parsed however old it is.
        if ((elapsedHours < 0 || elapsedHours >= 6) && isNetworkConnected()) {
            fetchSplashJson();
        } else {
            loadSplashJson();
        }


    }

    /**
     * Parses the cached JSON. A non-empty ac_link or privacy_link replaces AppLinks.acLink or
     * AppLinks.privacyLink, and the data array rebuilds the four lists.
     */
    public final void loadSplashJson() {
        String splash1Json = prefHelper.getString("splash1_json");
        if (!TextUtils.isEmpty(splash1Json)) {
            try {

                JSONObject jObj = new JSONObject(splash1Json);

                if (jObj.optString("ac_link") != null && !TextUtils.isEmpty(jObj.optString("ac_link"))) {
                    AppLinks.acLink = jObj.optString("ac_link");
                }
                if (jObj.optString("privacy_link") != null && !TextUtils.isEmpty(jObj.optString("privacy_link"))) {
                    AppLinks.privacyLink = jObj.optString("privacy_link");
                }

                if (jObj.optString("fb_intestial_id") != null && !TextUtils.isEmpty(jObj.optString("fb_intestial_id"))) {
                    jObj.optString("fb_intestial_id");
                }
                if (jObj.optString("fb_native_id") != null && !TextUtils.isEmpty(jObj.optString("fb_native_id"))) {
                    jObj.optString("fb_native_id");
                }
                if (jObj.optString("fb_native_banner_id") != null && !TextUtils.isEmpty(jObj.optString("fb_native_banner_id"))) {
                    jObj.optString("fb_native_banner_id");
                }


                JSONArray jArray = jObj.getJSONArray("data");
                // The lists are cleared only for a non-empty array. An empty array leaves the
                // previous entries in place and starts a fetch only if this instance has not made
                // one yet.
                if (jArray.length() != 0) {
                    iconUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    bannerUrls.clear();

                    for (int i = 0; i < jArray.length(); i++) {
                        // Every element needs all four keys. getString throws JSONException on a
                        // missing one, which ends the loop in the catch below with only the
                        // earlier entries added.
                        JSONObject jsonObject = jArray.getJSONObject(i);
                        String photo_name = jsonObject.getString("application_name");
                        String photo_link = jsonObject.getString("application_link");
                        String photo_icon = jsonObject.getString("icon");
                        String photo_banner = jsonObject.getString("banner");

                        System.out.println("photo_name -" + photo_name);
                        System.out.println("photo_link -" + photo_link);
                        System.out.println("photo_icon -" + photo_icon);

                        // Icons and banners become full URLs by prefixing imagesUrl, while names
                        // and links are stored exactly as given.
                        iconUrls.add(imagesUrl + photo_icon);
                        appNames.add(photo_name);
                        appLinks.add(photo_link);
                        bannerUrls.add(imagesUrl + photo_banner);
                    }

                    final MoreAppsAdapter adapter = new MoreAppsAdapter(this, appLinks, iconUrls, appNames);
                    // runOnUiThread runs the runnable at once when already on the main thread, as
                    // it is when called from onCreate or from a Volley response.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            moreAppsGrid.setAdapter(adapter);
                        }
                    });
                } else if (splashRequest == null) {
                    fetchSplashJson();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (splashRequest == null) {
            // With no cached JSON at all, for example on a first launch where refreshIfStale found
            // no saved time, a fetch is started.
            fetchSplashJson();
        }
        // The listener is attached on every call, whatever the parse outcome, and it reads
        // appLinks at click time.
        moreAppsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Positions past the end of appLinks wrap round. With 5 links, position 12 gives
                // 12 / 5 = 2, so the position becomes 12 - 2 * 5 = 2 and the third link opens.
                if (position / appLinks.size() >= 1) {
                    position = position - ((position / appLinks.size()) * appLinks.size());
                    selectedUri = Uri.parse(appLinks.get(position));
                }
                selectedUri = Uri.parse(appLinks.get(position));
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, selectedUri));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(StartActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so the options menu stays empty.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    public final void fetchSplashJson() {
        // Each call builds a new Volley request queue.
        requestQueue = Volley.newRequestQueue(this);
        splashRequest = new StringRequest(Request.Method.GET, baseUrl + "app_link/main_2/247",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String str) {
                        System.out.println("Response-" + str);

                        // The raw body is cached under splash1_json, and the current time is saved
                        // in the same pattern that refreshIfStale parses.
                        prefHelper.putString("splash1_json", str);

                        String timeOfGetSplash = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
                        prefHelper.putString("time_of_get_app_splash", timeOfGetSplash);

                        // The saved time now equals the current time, so refreshIfStale measures
                        // an age of zero hours and parses the new body instead of fetching again.
                        refreshIfStale();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError jVolleyError) {
                // Errors are only logged. The lists keep what they held, and the saved time is
                // left unchanged for the next staleness check.
                Log.i("StartActivity", "Error :" + jVolleyError.toString());
            }
        });
        requestQueue.add(splashRequest);
    }


}
