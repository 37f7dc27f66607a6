package com.mobile.cams.art;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.cams.R;
import com.mobile.cams.models.students.AllStudyMaterial;

import java.util.ArrayList;

/**
 * Lists study material rows with id, chapter and subject, the notice text and the upload date.
 */
public class StudyMaterialAdapter extends RecyclerView.Adapter<StudyMaterialAdapter.ViewHolder> {
    private final ArrayList<AllStudyMaterial> mDataset;
    private final Context mContext;
    /**
     * Static, so one listener is shared by every instance of this adapter, and the last setter
     * call wins.
     */
    private static ClickListener clickListener;

    public void setOnItemClickListener(StudyMaterialAdapter.ClickListener clickListener) {
        StudyMaterialAdapter.clickListener = clickListener;
    }

    private static OnSwipeTouchListener touchListener;

    public void setOnTouchListener(OnSwipeTouchListener touchListener) {
        StudyMaterialAdapter.touchListener = touchListener;
    }

    public interface ClickListener {
        void onItemClick(int position, View v);

        void onItemLongClick(int position, View v);
    }


    public interface TouchListener {
        void onTouch(int position, View v);
    }


    // Provide a suitable constructor (depends on the kind of dataset)
    public StudyMaterialAdapter(Context context, ArrayList<AllStudyMaterial> myDataset) {
        mDataset = myDataset;
        mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        View sectionView = LayoutInflater.from(mContext).inflate(R.layout.study_material_item, parent, false);
        return new ViewHolder(sectionView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.assignment_id.setText(String.valueOf(mDataset.get(position).getId()));

        // Chapter "Ch 3" with subject "Physics" shows as "Ch 3 [Physics]". A null chapter throws.
        holder.subject.setText(mDataset.get(position).getChapter().concat(" [" + mDataset.get(position).getSubj() + "]"));

        // The Uploaded_by view shows getNotice() as it stands.
        holder.Uploaded_by.setText(mDataset.get(position).getNotice());

        // The pattern quotes T and Z as literal characters, so the date text must follow exactly
        // this layout.
        holder.Uploaded_date.setText(AppConstant.getFormatttedDateAndTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", mDataset.get(position).getDate()));


    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        LinearLayout wholeClickBox;
        TextView assignment_id, subject, Uploaded_by, Uploaded_date;
        Button download_assignment_btn, upload_assignment_btn;

        ViewHolder(View v) {
            super(v);
            wholeClickBox = v.findViewById(R.id.wholeClickBox);
            assignment_id = v.findViewById(R.id.ass_id);
            subject = v.findViewById(R.id.subject);
            Uploaded_by = v.findViewById(R.id.Uploaded_by);
            Uploaded_date = v.findViewById(R.id.Uploaded_date);
            download_assignment_btn = v.findViewById(R.id.download_assignment_btn);
            // Only the download button reports clicks. The position passed is
            // getAdapterPosition(), which is -1 while the row is unbound.
            download_assignment_btn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            clickListener.onItemClick(getAdapterPosition(), v);
        }

        @Override
        public boolean onLongClick(View v) {
            clickListener.onItemLongClick(getAdapterPosition(), v);
            return true;
        }

    }
}
