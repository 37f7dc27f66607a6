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
import com.mobile.cams.models.teachers.AllTeacherStudyMatDetail;

import java.util.ArrayList;

/**
 * Binds AllTeacherStudyMatDetail rows into teacher_study_mat_item. Delete and download taps are
 * routed through the shared ClickListener.
 */
public class TeacherUploadedStudyMatAdapter
        extends RecyclerView.Adapter<TeacherUploadedStudyMatAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. The caller must notify the adapter after changing the list.
     */
    private final ArrayList<AllTeacherStudyMatDetail> mDataset;
    /**
     * Static, so one listener is shared by every instance of this adapter, and the last one set
     * wins.
     */
    private static ClickListener clickListener;
    private static OnSwipeTouchListener touchListener;
    private final Context mContext;

    public void setOnItemClickListener(ClickListener clickListener) {
        TeacherUploadedStudyMatAdapter.clickListener = clickListener;
    }

    public void setOnTouchListener(OnSwipeTouchListener touchListener) {
        TeacherUploadedStudyMatAdapter.touchListener = touchListener;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public TeacherUploadedStudyMatAdapter(Context context, ArrayList<AllTeacherStudyMatDetail> myDataset) {
        mDataset = myDataset;
        mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public TeacherUploadedStudyMatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                        int viewType) {
        // create a new view

        View sectionView = LayoutInflater.from(mContext).inflate(R.layout.teacher_study_mat_item, parent, false);

        return new TeacherUploadedStudyMatAdapter.ViewHolder(sectionView);

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull TeacherUploadedStudyMatAdapter.ViewHolder holder, int position) {
        // String.valueOf keeps the subject as text, so setText never treats it as a resource id.
        holder.subj_id.setText(String.valueOf(mDataset.get(position).getSubj()));
        holder.year.setText(mDataset.get(position).getYr());
        holder.chapter.setText(mDataset.get(position).getChapter());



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
        TextView subj_id, year, chapter;
        Button delete_study_mat_btn,download_study_mat_btn;

        ViewHolder(View viewItem) {
            super(viewItem);


            wholeClickBox = viewItem.findViewById(R.id.wholeClickBox);
            subj_id = viewItem.findViewById(R.id.subj_id);
            chapter = viewItem.findViewById(R.id.chapter);
            year = viewItem.findViewById(R.id.year);

            delete_study_mat_btn = viewItem.findViewById(R.id.delete_study_mat_btn);
            // Both buttons use this holder as the click target. The listener tells them apart by
            // view id.
            delete_study_mat_btn.setOnClickListener(this);

            download_study_mat_btn = viewItem.findViewById(R.id.download_study_mat_btn);
            download_study_mat_btn.setOnClickListener(this);


        }

        @Override

        public void onClick(View v) {
            // setOnItemClickListener must have been called first. The position can be
            // RecyclerView.NO_POSITION (-1) during a pending removal.
            clickListener.onItemClick(getAdapterPosition(), v);
        }


        @Override
        public boolean onLongClick(View v) {
            clickListener.onItemLongClick(getAdapterPosition(), v);
            return true;
        }
    }
}
