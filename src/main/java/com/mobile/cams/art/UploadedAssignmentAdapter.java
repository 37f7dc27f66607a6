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
import com.mobile.cams.models.students.AllUploadedAssignments;

import java.util.ArrayList;

/**
 * Binds a student's AllUploadedAssignments rows into upload_assignment_item, the layout also used
 * by TeacherUploadedAssignmentAdapter.
 */
public class UploadedAssignmentAdapter
        extends RecyclerView.Adapter<UploadedAssignmentAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. The caller changes this list and then notifies the adapter.
     */
    private final ArrayList<AllUploadedAssignments> mDataset;
    /**
     * Static, so every instance of this adapter shares one listener, and each set call overwrites
     * it.
     */
    private static ClickListener clickListener;
    private static OnSwipeTouchListener touchListener;
    private final Context mContext;

    public void setOnItemClickListener(ClickListener clickListener) {
        UploadedAssignmentAdapter.clickListener = clickListener;
    }

    public void setOnTouchListener(OnSwipeTouchListener touchListener) {
        UploadedAssignmentAdapter.touchListener = touchListener;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public UploadedAssignmentAdapter(Context context, ArrayList<AllUploadedAssignments> myDataset) {
        mDataset = myDataset;
        mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public UploadedAssignmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {
        // create a new view

        View sectionView = LayoutInflater.from(mContext).inflate(R.layout.upload_assignment_item, parent, false);

        return new UploadedAssignmentAdapter.ViewHolder(sectionView);

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull UploadedAssignmentAdapter.ViewHolder holder, int position) {

        // String.valueOf shows the id as text, since a plain number would go to setText's
        // resource-id overload.
        holder.assignment_id.setText(String.valueOf(mDataset.get(position).getId()));
        // For example, subject "Chemistry" and paper "II" give "Chemistry/II". getSubj() must not
        // be null.
        holder.subject.setText(mDataset.get(position).getSubj().concat("/"+mDataset.get(position).getPaper()));
        holder.semestar.setText(mDataset.get(position).getYr());
        holder.Uploaded_by.setText(mDataset.get(position).getUsr());
        // The raw date must follow this pattern, including milliseconds and the trailing literal
        // Z.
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
        TextView assignment_id, Uploaded_date, Uploaded_by, subject, semestar;
        Button delete_assignment_btn,download_assignment_btn;

        ViewHolder(View viewItem) {
            super(viewItem);


            wholeClickBox = viewItem.findViewById(R.id.wholeClickBox);
            assignment_id = viewItem.findViewById(R.id.ass_id);
            subject = viewItem.findViewById(R.id.subject);
            semestar = viewItem.findViewById(R.id.semestar);
            Uploaded_by = viewItem.findViewById(R.id.Uploaded_by);
            Uploaded_date = viewItem.findViewById(R.id.Uploaded_date);

            delete_assignment_btn = viewItem.findViewById(R.id.delete_assignment_btn);
            delete_assignment_btn.setOnClickListener(this);

            download_assignment_btn = viewItem.findViewById(R.id.download_assignment_btn);
            download_assignment_btn.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            // setOnItemClickListener must run before the first tap. The listener should ignore
            // RecyclerView.NO_POSITION (-1).
            clickListener.onItemClick(getAdapterPosition(), v);
        }


        @Override
        public boolean onLongClick(View v) {
            clickListener.onItemLongClick(getAdapterPosition(), v);
            return true;
        }
    }
}
