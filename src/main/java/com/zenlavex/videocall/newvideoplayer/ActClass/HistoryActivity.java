/*
 * Lists the watch history read from HistoryDatabaseHelper in a vertical list, with a button that
 * clears the History table, and loads a native ad and a banner into two ad views. onCreate wires
 * the back and delete buttons before the helper is created. That order works because the delete
 * listener reads historyDb only when it is tapped. The history is read twice: once to decide
 * whether the empty guide is hidden, and once for the list the adapter shows. Taps on items go to
 * a HistoryItemClickListener bound to this activity.
 */
package com.zenlavex.videocall.newvideoplayer.ActClass;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ui.HistoryAdapter;

import app.ads.BannerController;
import app.ads.NativeAdLoader2;

import com.zenlavex.videocall.newvideoplayer.R;
import com.zenlavex.videocall.newvideoplayer.Services.videoBgService;

import database.HistoryDatabaseHelper;

import video.player.ui.HistoryItemClickListener;

import entities.VideoItem;

import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity {

    public ArrayList<VideoItem> historyList = new ArrayList<>();

    public RecyclerView recyclerView;
    public HistoryAdapter adapter;
    public HistoryDatabaseHelper historyDb;
    public ImageView deleteHistoryButton;

    public videoBgService bgService;
    public LinearLayout historyGuide;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        recyclerView = findViewById(R.id.rcvHistory);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        deleteHistoryButton = findViewById(R.id.ivDeleteHistory);

        deleteHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // historyDb is assigned later in onCreate; a tap can only arrive after onCreate
                // returns, so the field is set by then.
                SQLiteDatabase db1 = historyDb.getReadableDatabase();
                try {
                    // Removes every row of the History table; any exception is caught, so the tap
                    // cannot crash the screen.
                    db1.execSQL("delete from " + "History");
                } catch (Exception e) {
                    new RuntimeException("Delete record Exception", e);
                }
                // The adapter is not reloaded. The list is only hidden, and historyGuide keeps its
                // current visibility.
                recyclerView.setVisibility(View.GONE);
            }
        });


        historyGuide = findViewById(R.id.history_guide);
        historyDb = new HistoryDatabaseHelper(this);
        historyList = historyDb.getHistory();
        // getHistory's result is used without a null check; a non-empty list hides the guide with
        // INVISIBLE, which keeps its space.
        if (historyList.size() > 0){
            historyGuide.setVisibility(View.INVISIBLE);
        }

        // A second, separate read gives the adapter its own list; historyList is used only for the
        // empty check above.
        ArrayList<VideoItem> videoData = historyDb.getHistory();
        adapter = new HistoryAdapter(this, videoData, new HistoryItemClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);


        // Both ad callbacks are empty, so the screen looks the same whether the ads load or fail.
        new NativeAdLoader2().load(this, findViewById(R.id.nativeAdView), new NativeAdLoader2.LoadListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onError(String reason) {

            }
        });

        new BannerController().load(this, findViewById(R.id.nativeAdView1), new BannerController.BannerListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onError(String reason) {

            }
        });
    }
}
