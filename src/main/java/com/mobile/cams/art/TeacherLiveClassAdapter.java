package com.mobile.cams.art;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.cams.R;
import com.mobile.cams.models.teachers.LiveClassDetails;

import java.util.ArrayList;

/**
 * Binds LiveClassDetails rows into live_class_item. Each row's delete, join and copy-link buttons
 * report taps through the shared ClickListener.
 */
public class TeacherLiveClassAdapter
        extends RecyclerView.Adapter<TeacherLiveClassAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. Callers must change this same list and then notify the
     * adapter.
     */
    private final ArrayList<LiveClassDetails> mDataset;
    /**
     * Static, so setting a listener on any instance replaces it for every instance of this
     * adapter.
     */
    private static TeacherLiveClassAdapter.ClickListener clickListener;
    private static OnSwipeTouchListener touchListener;
    private final Context mContext;

    public void setOnItemClickListener(TeacherLiveClassAdapter.ClickListener clickListener) {
        TeacherLiveClassAdapter.clickListener = clickListener;
    }

    public void setOnTouchListener(OnSwipeTouchListener touchListener) {
        TeacherLiveClassAdapter.touchListener = touchListener;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public TeacherLiveClassAdapter(Context context, ArrayList<LiveClassDetails> myDataset) {
        mDataset = myDataset;
        mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public TeacherLiveClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        // create a new view

        View sectionView = LayoutInflater.from(mContext).inflate(R.layout.live_class_item, parent, false);

        return new TeacherLiveClassAdapter.ViewHolder(sectionView);

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull TeacherLiveClassAdapter.ViewHolder holder, int position) {

        // Labels are rewritten on every bind, but the buttons keep the ids upload_assignment_btn
        // and download_assignment_btn. The listener must tell them apart by id, not by text.
        holder.upload_assignment_btn.setText("Delete Live Class");
        holder.download_assignment_btn.setText("Join Class Now");

        // For example, year "Final" and subject "Physics" give "Final [Physics]". getYr() must not
        // be null because concat is called on it.
        holder.assignment_id.setText(mDataset.get(position).getYr().concat(" ["+  mDataset.get(position).getSubj() + "]"));
        holder.subject.setText(mDataset.get(position).getRemarks());
        holder.Uploaded_by.setText(mDataset.get(position).getUsr());
        // The date is shown exactly as received, without AppConstant.getFormatttedDateAndTime.
        holder.Uploaded_date.setText(mDataset.get(position).getDate());

    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public interface ClickListener {
        void onItemClick(int position, View v);

        void onItemLongClick(int position, View v);
    }

    public interface TouchListener {
        void onTouch(int position, View view);
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        LinearLayout wholeClickBox;
        TextView assignment_id, Uploaded_date, Uploaded_by, subject;
        Button upload_assignment_btn, download_assignment_btn, copy_link;

        ViewHolder(View viewItem) {
            super(viewItem);


            wholeClickBox = viewItem.findViewById(R.id.wholeClickBox);
            assignment_id = viewItem.findViewById(R.id.ass_id);
            subject = viewItem.findViewById(R.id.subject);
            Uploaded_by = viewItem.findViewById(R.id.Uploaded_by);
            Uploaded_date = viewItem.findViewById(R.id.Uploaded_date);

            upload_assignment_btn = viewItem.findViewById(R.id.upload_assignment_btn);
            upload_assignment_btn.setOnClickListener(this);

            download_assignment_btn = viewItem.findViewById(R.id.download_assignment_btn);
            download_assignment_btn.setOnClickListener(this);

            copy_link = viewItem.findViewById(R.id.copy_link_btn);
            copy_link.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // setOnItemClickListener must run before the first tap. The position can be
            // RecyclerView.NO_POSITION (-1) while a removal is pending, so the listener should
            // check for it.
            clickListener.onItemClick(getAdapterPosition(), v);
        }


        @Override
        public boolean onLongClick(View v) {
            clickListener.onItemLongClick(getAdapterPosition(), v);
            return true;
        }
    }
}
