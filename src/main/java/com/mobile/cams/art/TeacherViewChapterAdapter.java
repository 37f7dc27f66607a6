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
import com.mobile.cams.models.teachers.AllTeacherChapterDetail;

import java.util.ArrayList;

/**
 * Binds AllTeacherChapterDetail rows into view_chapter_item. Only the delete button forwards taps
 * to the ClickListener.
 */
public class TeacherViewChapterAdapter
        extends RecyclerView.Adapter<TeacherViewChapterAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. The list must be changed in place and then notified.
     */
    private final ArrayList<AllTeacherChapterDetail> mDataset;
    /**
     * Static, so one listener is shared by all instances of this adapter, and the latest one set
     * replaces earlier ones.
     */
    private static ClickListener clickListener;
    private static OnSwipeTouchListener touchListener;
    private final Context mContext;

    public void setOnItemClickListener(ClickListener clickListener) {
        TeacherViewChapterAdapter.clickListener = clickListener;
    }

    public void setOnTouchListener(OnSwipeTouchListener touchListener) {
        TeacherViewChapterAdapter.touchListener = touchListener;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public TeacherViewChapterAdapter(Context context, ArrayList<AllTeacherChapterDetail> myDataset) {
        mDataset = myDataset;
        mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public TeacherViewChapterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {
        // create a new view

        View sectionView = LayoutInflater.from(mContext).inflate(R.layout.view_chapter_item, parent, false);

        return new TeacherViewChapterAdapter.ViewHolder(sectionView);

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull TeacherViewChapterAdapter.ViewHolder holder, int position) {

        // String.valueOf keeps the course year as text, so setText does not look it up as a string
        // resource id.
        holder.crsYr.setText(String.valueOf(mDataset.get(position).getCourseyear()));
        holder.subject.setText(mDataset.get(position).getSubject());
        holder.chapter.setText(mDataset.get(position).getChapter());
        // The stored date is expected in this pattern, with milliseconds and a literal Z.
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
        TextView crsYr, subject,chapter, Uploaded_date;
        Button delete_chapter_btn;

        ViewHolder(View viewItem) {
            super(viewItem);


            wholeClickBox = viewItem.findViewById(R.id.wholeClickBox);
            crsYr = viewItem.findViewById(R.id.crsYr);
            subject = viewItem.findViewById(R.id.subject);
            chapter = viewItem.findViewById(R.id.chapter);
            Uploaded_date = viewItem.findViewById(R.id.Uploaded_date);

            delete_chapter_btn = viewItem.findViewById(R.id.delete_chapter_btn);
            delete_chapter_btn.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            // A listener must be set before a tap arrives. The position is
            // RecyclerView.NO_POSITION (-1) if the row is already being removed.
            clickListener.onItemClick(getAdapterPosition(), v);
        }


        @Override
        public boolean onLongClick(View v) {
            clickListener.onItemLongClick(getAdapterPosition(), v);
            return true;
        }
    }
}
