/*
 * Shows the exit screen: a grid of other apps loaded from a remote JSON list, plus a confirm
 * dialog when the user presses Back. fetchExitAdsIfDue decides whether to download the list again,
 * at most every 6 hours and only when online, or to show the copy cached in PrefHelper. After a
 * successful download requestExitApps saves the JSON and the time and calls the decision again,
 * which then falls through to showAppList. The app data lives in static lists that both the
 * adapter and the grid's click handler read by position.
 */
package com.zenlavex.videocall.newvideoplayer.Splashexit.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenlavex.videocall.newvideoplayer.R;

import adapters.MoreAppsAdapter;

import utils.PrefHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackActivity extends Activity {

    /**
     * Whole hours since the last successful fetch, rounded down.
     */
    public int hoursSinceExit;
    public GridView appGrid;
    public PrefHelper prefs;

    public RequestQueue requestQueue;
    public StringRequest request;
    /**
     * These three static lists stay parallel: entry i of each describes the same app, and they are
     * shared by every instance of this activity.
     */
    public static ArrayList<String> appIconUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();
    public static String baseUrl = "http://apps.example/service/";
    public static String imagesUrl = "http://apps.example/images/";

    /**
     * The saved time is compared with the current time. If it is missing or cannot be parsed, the
     * hour count becomes 0, so no download starts here; showAppList then asks for one itself when
     * no cached JSON exists.
     */
    public void fetchExitAdsIfDue() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        //formattedDate have current date/time
        String formattedDate = df.format(c.getTime());


        String lastTime = prefs.getString("time_of_get_app_EXIT");
        boolean is_fetch_ads = false;
        try {

            Date date1;
            date1 = df.parse(formattedDate);
            Date date2 = df.parse(lastTime);

            long difference = date1.getTime() - date2.getTime();
            // Integer division truncates. A fetch at 10:00 with now at 17:30 gives 7.5 hours,
            // stored as 7, which is due.
            hoursSinceExit = (int) (difference / (1000 * 60 * 60));


        } catch (Exception e) {
            e.printStackTrace();
            hoursSinceExit = 0;
        }


        // A negative count means the clock is now earlier than the saved time, and that also
        // forces a refresh.
        if (hoursSinceExit < 0 || hoursSinceExit >= 6) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
            if (isConnected) {
                is_fetch_ads = true;
            } else {
                is_fetch_ads = false;

            }
        } else {
            is_fetch_ads = false;
        }
        if (is_fetch_ads) {
            requestExitApps();
        } else {
            showAppList();
        }
    }

    /**
     * The stored request field is non-null from here on, which stops showAppList from starting a
     * second request while this one is pending.
     */
    public void requestExitApps() {
        requestQueue = Volley.newRequestQueue(BackActivity.this);
        String url = baseUrl + "app_link/exit_2/247";
        request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        System.out.println("Response-" + response);
                        prefs.putString("exit_json", response);
                        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        prefs.putString("time_of_get_app_EXIT", df.format(Calendar.getInstance().getTime()));

                        // The saved time is now current, so this second call sees 0 hours and goes
                        // on to show the fresh list.
                        fetchExitAdsIfDue();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request is only logged, so the grid stays as it was.
                        Log.i(null, "Error :" + error.toString());

                    }
                });
        requestQueue.add(request);

    }

    /**
     * Reads only the cached JSON, never the network directly, apart from the fallback requests
     * below.
     */
    public void showAppList() {
        String appJson = prefs.getString("exit_json");
        if (!TextUtils.isEmpty(appJson)) {
            try {
                JSONObject jsonObject = new JSONObject(appJson);
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                if (jsonArray.length() > 0) {
                    JSONObject photoObject = null;
                    // The lists are cleared only once a non-empty array has been parsed, so an
                    // empty response keeps the apps shown before.
                    appIconUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        photoObject = jsonArray.getJSONObject(i);
                        String photo_name = photoObject.getString("application_name");
                        String photo_link = photoObject.getString("application_link");
                        String photo_icon = photoObject.getString("icon");
                        System.out.println("photo_name -" + photo_name);
                        System.out.println("photo_link -" + photo_link);
                        System.out.println("photo_icon -" + photo_icon);
                        // The JSON carries only the icon's file name; the full address is built
                        // from imagesUrl.
                        appIconUrls.add(imagesUrl + photo_icon);
                        appNames.add(photo_name);
                        appLinks.add(photo_link);
                    }

                    final MoreAppsAdapter adapter = new MoreAppsAdapter(BackActivity.this, appLinks, appIconUrls, appNames);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            appGrid.setAdapter(adapter);


                        }
                    });
                } else if (request == null) {
                    requestExitApps();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (request == null) {
            requestExitApps();
        }
        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // The position indexes appLinks directly, which matches the grid only because the
                // adapter was built from the same lists in the same order.
                Uri uri = Uri.parse(appLinks.get(position));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and the selector leaves the link to be resolved by any
                // app that can view it.
                goToMarket.setComponent(null);
                goToMarket.setSelector(null);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.backdlg);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ImageView noButton = dialog.findViewById(R.id.btn_no);
        ImageView yesButton = dialog.findViewById(R.id.btn_yes);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "No" returns to StartActivity and closes this screen.
                dialog.cancel();

                Intent i = new Intent(BackActivity.this, StartActivity.class);
                startActivity(i);

                finish();


            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // "Yes" finishes every activity in this task's affinity, which closes the app's
                // stack.
                finishAffinity();

            }
        });
        dialog.show();

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);

        // The window is switched to fullscreen after the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // prefs and appGrid must be assigned before fetchExitAdsIfDue, since the fetch logic and
        // showAppList use both.
        prefs = PrefHelper.getInstance(this);

        boolean isStartMainActivity = getIntent().hasExtra("fromNotification");

        appGrid = findViewById(R.id.gvAppList);

        fetchExitAdsIfDue();


        boolean isShowAd = getIntent().getBooleanExtra("AdShow", true);


    }
}
