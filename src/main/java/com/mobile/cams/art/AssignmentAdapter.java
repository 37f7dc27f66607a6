/*
 * Lists assignments, showing each one's id, first subject, notice text with remarks beneath it,
 * and a reformatted date, with upload and download buttons on every row. Both buttons report to
 * the same onItemClick callback with the tapped view, so the listener tells them apart by that
 * view. The listener sits in a static field shared by all instances, and it must be set before any
 * button is tapped because onClick calls it without a null check.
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
import com.mobile.cams.models.students.AssignmentResponseNew;

import java.util.ArrayList;

public class AssignmentAdapter extends RecyclerView.Adapter<AssignmentAdapter.ViewHolder> {
  private final ArrayList<AssignmentResponseNew> mDataset;
  private final Context mContext;
  private static ClickListener clickListener;
  private static OnSwipeTouchListener touchListener;

  public void setOnItemClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setOnTouchListener(OnSwipeTouchListener touchListener) {
    this.touchListener = touchListener;
  }

  public AssignmentAdapter(Context context, ArrayList<AssignmentResponseNew> myDataset) {
    mDataset = myDataset;
    mContext = context;
  }

  @NonNull
  @Override
  public AssignmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View sectionView =
        LayoutInflater.from(mContext).inflate(R.layout.assignment_item, parent, false);
    return new AssignmentAdapter.ViewHolder(sectionView);
  }

  @Override
  public void onBindViewHolder(@NonNull final AssignmentAdapter.ViewHolder holder, int position) {
    holder.assignment_id.setText(String.valueOf(mDataset.get(position).getId()));
    // Only the first subject is shown; the subject list must hold at least one entry or get(0)
    // throws.
    holder.subject.setText(mDataset.get(position).getSubj().get(0));
    // Notice and remarks are joined with a line break, so "Lab report" and "Due Friday" appear on
    // two lines.
    holder.Uploaded_by.setText(mDataset.get(position).getNotice().concat("\n" + mDataset.get(position).getRemarks()));

    // The stored date is read with an ISO-8601 pattern whose trailing Z is matched as a literal
    // letter, not as a zone offset, and the result is handed to AppConstant for display.
    holder.Uploaded_date.setText(AppConstant.getFormatttedDateAndTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",mDataset.get(position).getDate()));
  }

  @Override
  public int getItemCount() {
    return mDataset.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder
      implements View.OnClickListener, View.OnLongClickListener {
    TextView assignment_id, subject, Uploaded_by, Uploaded_date;
    Button upload_assignment_btn,download_assignment_btn;

    LinearLayout wholeClickBox;

    ViewHolder(View viewItem) {
      super(viewItem);

      wholeClickBox = viewItem.findViewById(R.id.wholeClickBox);
      assignment_id = viewItem.findViewById(R.id.ass_id);
      subject = viewItem.findViewById(R.id.subject);
      Uploaded_by = viewItem.findViewById(R.id.Uploaded_by);
      Uploaded_date = viewItem.findViewById(R.id.Uploaded_date);
      upload_assignment_btn = viewItem.findViewById(R.id.upload_assignment_btn);
      download_assignment_btn = viewItem.findViewById(R.id.download_assignment_btn);

      // Only these two buttons forward taps to the listener.
      upload_assignment_btn.setOnClickListener(this);
      download_assignment_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
      // The position comes from getAdapterPosition and can be -1 (NO_POSITION) while the row is
      // being changed.
      AssignmentAdapter.clickListener.onItemClick(getAdapterPosition(), v);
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
