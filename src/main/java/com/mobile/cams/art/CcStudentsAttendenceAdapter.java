/*
 * Lists attendance records, one row per record with its id, student id, name, roll number, class
 * date and the record's tclass value in the present view. Each row carries save and delete buttons
 * whose taps both reach onItemClick with the tapped button, so the listener tells the actions
 * apart by view id and the row by position. The listener is a static field shared by every
 * instance and must be set before a button is tapped.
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
import com.mobile.cams.models.teachers.AllCcattendenceDetails;

import java.util.ArrayList;

public class CcStudentsAttendenceAdapter extends RecyclerView.Adapter<CcStudentsAttendenceAdapter.ViewHolder> {
  private final ArrayList<AllCcattendenceDetails> mDataset;
  private final Context mContext;
  /**
   * Static: setting it on one adapter instance replaces it for all, and ViewHolder calls it
   * straight from the class.
   */
  private static ClickListener clickListener;
  private static OnSwipeTouchListener touchListener;

  public void setOnItemClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setOnTouchListener(OnSwipeTouchListener touchListener) {
    this.touchListener = touchListener;
  }

  public CcStudentsAttendenceAdapter(Context context, ArrayList<AllCcattendenceDetails> myDataset) {
    mDataset = myDataset;
    mContext = context;
  }

  @NonNull
  @Override
  public CcStudentsAttendenceAdapter.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    // The row is inflated with attachToRoot false, since RecyclerView attaches it itself.
    View sectionView = LayoutInflater.from(mContext).inflate(R.layout.ccstudent_item, parent, false);
    return new CcStudentsAttendenceAdapter.ViewHolder(sectionView);
  }

  @Override
  public void onBindViewHolder(@NonNull final CcStudentsAttendenceAdapter.ViewHolder holder, int position) {
    holder.auto_id.setText(String.valueOf(mDataset.get(position).getId()));
    holder.student_id.setText(String.valueOf(mDataset.get(position).getUserid()));
    holder.student_name.setText(mDataset.get(position).getName());
    holder.roll_no.setText(mDataset.get(position).getRollno());
    holder.class_date.setText(mDataset.get(position).getSdate());
    // The view named present shows getTclass() exactly as returned, with no mapping to yes or no.
    holder.present.setText(mDataset.get(position).getTclass());
  }

  @Override
  public int getItemCount() {
    return mDataset.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener, View.OnLongClickListener {
    TextView auto_id, student_id, student_name, roll_no,class_date,present;
    LinearLayout ccWholeClickBox;
    Button save_Present_btn,delete_Present_btn;

    ViewHolder(View viewItem) {
      super(viewItem);

      ccWholeClickBox = viewItem.findViewById(R.id.ccWholeClickBox);
      auto_id = viewItem.findViewById(R.id.auto_id);
      student_id = viewItem.findViewById(R.id.student_id);
      student_name = viewItem.findViewById(R.id.student_name);
      roll_no = viewItem.findViewById(R.id.roll_no);
      class_date = viewItem.findViewById(R.id.class_date);
      present = viewItem.findViewById(R.id.present);

      save_Present_btn = viewItem.findViewById(R.id.save_Present_btn);
      delete_Present_btn = viewItem.findViewById(R.id.delete_Present_btn);

      // Both buttons share one handler; onClick passes the button itself so the listener can
      // branch on save versus delete.
      save_Present_btn.setOnClickListener(this);
      delete_Present_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
      // Throws if no listener has been set; getAdapterPosition returns -1 (NO_POSITION) if the row
      // is mid-change.
      CcStudentsAttendenceAdapter.clickListener.onItemClick(getAdapterPosition(), v);
    }

    @Override
    public boolean onLongClick(View v) {
      clickListener.onItemLongClick(getAdapterPosition(), v);
      return true;
    }
  }

  public interface ClickListener {
    void onItemClick(int position, View v);

    void onItemLongClick(int position, View v);
  }

  public interface TouchListener {
    void onTouch(int position, View v);
  }

}
