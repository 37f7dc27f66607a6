/*
 * Shows a teacher's uploaded assignments as RecyclerView rows, one per item of the list passed to
 * the constructor. onCreateViewHolder inflates the row layout and builds a ViewHolder, which looks
 * up its views once and registers itself as the click handler for the two buttons;
 * onBindViewHolder then fills those views from the item at the given position. Button clicks go
 * through the ViewHolder to the static clickListener together with the row position, so the caller
 * decides what each button does by checking the clicked view.
 */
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
import com.mobile.cams.models.teachers.AllTeacherAssignmentDetail;

import java.util.ArrayList;

public class TeacherUploadedAssignmentAdapter
        extends RecyclerView.Adapter<TeacherUploadedAssignmentAdapter.ViewHolder> {
    private final ArrayList<AllTeacherAssignmentDetail> mDataset;
    /**
     * Static, so one listener is shared by every instance of this adapter: setting it on one
     * adapter replaces it for all of them, and it must be set before any row button is clicked.
     */
    private static ClickListener clickListener;
    private static OnSwipeTouchListener touchListener;
    private final Context mContext;

    public void setOnItemClickListener(ClickListener clickListener) {
        TeacherUploadedAssignmentAdapter.clickListener = clickListener;
    }

    public void setOnTouchListener(OnSwipeTouchListener touchListener) {
        TeacherUploadedAssignmentAdapter.touchListener = touchListener;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public TeacherUploadedAssignmentAdapter(Context context, ArrayList<AllTeacherAssignmentDetail> myDataset) {
        // Kept by reference, so changes the caller makes to this list show in the rows only after
        // the caller notifies the adapter.
        mDataset = myDataset;
        mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public TeacherUploadedAssignmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                          int viewType) {
        // create a new view

        View sectionView = LayoutInflater.from(mContext).inflate(R.layout.upload_assignment_item, parent, false);

        return new TeacherUploadedAssignmentAdapter.ViewHolder(sectionView);

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull TeacherUploadedAssignmentAdapter.ViewHolder holder, int position) {

        holder.assignment_id.setText(String.valueOf(mDataset.get(position).getId()));
        // Overrides the layout's label text so that this screen reads as subject and remarks
        // rather than subject and paper.
        holder.subject_paper.setText("Subject/Remarks");
        // Joins subject and remarks with a slash, e.g. "Math" and "Ch 2" give "Math/Ch 2".
        holder.subject.setText(mDataset.get(position).getSubj().concat("/"+mDataset.get(position).getRemarks()));
        holder.semestar.setText(mDataset.get(position).getYr());
        holder.Uploaded_by.setText(mDataset.get(position).getUsr());
        // The pattern describes the raw timestamp layout, with milliseconds and with 'T' and 'Z'
        // quoted as literal characters; the conversion into display text happens inside
        // AppConstant.
        holder.Uploaded_date.setText(AppConstant.getFormatttedDateAndTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", mDataset.get(position).getDate()));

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
        TextView assignment_id, Uploaded_date, Uploaded_by, subject, semestar, subject_paper;
        Button delete_assignment_btn,download_assignment_btn;

        ViewHolder(View viewItem) {
            super(viewItem);


            wholeClickBox = viewItem.findViewById(R.id.wholeClickBox);
            assignment_id = viewItem.findViewById(R.id.ass_id);
            subject = viewItem.findViewById(R.id.subject);
            semestar = viewItem.findViewById(R.id.semestar);
            subject_paper = viewItem.findViewById(R.id.subject_paper);
            Uploaded_by = viewItem.findViewById(R.id.Uploaded_by);
            Uploaded_date = viewItem.findViewById(R.id.Uploaded_date);

            delete_assignment_btn = viewItem.findViewById(R.id.delete_assignment_btn);
            delete_assignment_btn.setOnClickListener(this);

            download_assignment_btn = viewItem.findViewById(R.id.download_assignment_btn);
            download_assignment_btn.setOnClickListener(this);


        }

        /**
         * Handles both buttons; the listener tells them apart by the View it receives, e.g. by its
         * id.
         */
        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) once the holder's item has
            // been removed and the layout is still pending, so the listener may see -1.
            clickListener.onItemClick(getAdapterPosition(), v);
        }


        @Override
        public boolean onLongClick(View v) {
            clickListener.onItemLongClick(getAdapterPosition(), v);
            // Returning true marks the long press as consumed, so no ordinary click is also
            // delivered for it.
            return true;
        }
    }
}
