/*
 * Lists locally stored notifications and lets the user delete them one at a time. Opening the
 * screen marks all stored notifications read, removes every notification of this app from the
 * status bar, and sends a local "new_push_message" broadcast to any in-app receivers. Guests
 * without a logged-in session see only "Global" notifications. The list is reloaded from the
 * database helper on every resume, and a tap asks for confirmation before deleting the row from
 * both the database and the adapter.
 */
package com.mobile.cams.activities.students;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.cams.R;
import com.mobile.cams.art.DataBaseHelper;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.NotificationAdapter;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.models.students.AppNotification;

import java.util.ArrayList;

public class NotificationActivity extends MasterActivity {


    ViewStub innerView;

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;

    private ViewDialog viewDialog;

    ArrayList<AppNotification> adapterData = new ArrayList<>();
    /**
     * Passed to getAllNotification as the type filter; it changes to "Global" in onCreate when the
     * session is not logged in.
     */
    String notificationType = "all";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.activity_notification);
        innerView.inflate();
        prepareToolMenuBar(this);

        myDbHelper = new DataBaseHelper(this);
        // These three steps run only when the activity is created, not on each resume.
        // Notifications arriving while the screen stays open are not marked read here.
        myDbHelper.updateAllNotificationToRead();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("new_push_message"));

        mRecyclerView = findViewById(R.id.not_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDialog = new ViewDialog(this);
        viewDialog.showDialog();

        if (!app.session.getBoolean("logged")) {
            notificationType = "Global";
            // The notification shortcut is hidden for guests, since they have no per-user
            // messages.
            notificationIconHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adapterData.clear();
        viewDialog.hideDialog();

        // The cleared list is replaced by a fresh database result, and a new adapter is built
        // around it, so every resume shows the current stored state.
        adapterData = myDbHelper.getAllNotification(notificationType);
        mAdapter = new NotificationAdapter(NotificationActivity.this, adapterData);
        ((NotificationAdapter) mAdapter).setOnItemClickListener(new NotificationAdapter.ClickListener() {
            @Override
            public void onItemClick(final int position, View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(NotificationActivity.this);
                alertDialog.setMessage("Are you sure want to delete this message?");
                alertDialog.setPositiveButton("Delete", (dialog, which) -> {
                    // The database row is removed first, because its id is read from the list
                    // entry at this position before that entry is removed.
                    myDbHelper.removeNotification(adapterData.get(position).getNot_id());
                    adapterData.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    mAdapter.notifyItemRangeChanged(position, adapterData.size());
                    mAdapter.notifyDataSetChanged();
                    dialog.cancel();
                });
                alertDialog.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
                alertDialog.show();
            }

            @Override
            public void onItemLongClick(int position, View v) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);


    }
}
