package com.mobile.cams.art;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.mobile.cams.models.students.AllLiveClassDetails;
import com.mobile.cams.models.teachers.LiveClassDetails;

import java.util.ArrayList;

/**
 * The student's live-class list: TeacherLiveClassAdapter's live_class_item rows for
 * AllLiveClassDetails, with only the join button (download_assignment_btn) left to tap.
 */
public class LiveClassAdapter extends TeacherLiveClassAdapter {

    /**
     * Held by reference, like the parent's list; it is only read, and every AllLiveClassDetails is
     * a LiveClassDetails.
     */
    @SuppressWarnings("unchecked")
    public LiveClassAdapter(Context context, ArrayList<AllLiveClassDetails> myDataset) {
        super(context, (ArrayList<LiveClassDetails>) (ArrayList<? extends LiveClassDetails>) myDataset);
    }

    @Override
    public void onBindViewHolder(@NonNull TeacherLiveClassAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Deleting a class and copying its link are the teacher's actions.
        holder.upload_assignment_btn.setVisibility(View.GONE);
        holder.copy_link.setVisibility(View.GONE);
    }

    /**
     * The parent's listener type under this adapter's name; it is kept in the same static field.
     */
    public interface ClickListener extends TeacherLiveClassAdapter.ClickListener {
    }
}
