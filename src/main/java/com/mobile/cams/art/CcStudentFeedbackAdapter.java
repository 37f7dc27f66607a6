/*
 * Lists feedback entries for a student, each with its id, date, question and answer. The save
 * button on each row is wired to forward taps to onItemClick, but every bind hides it, so rows
 * appear read-only. As in the other adapters, the listener sits in a static field shared by all
 * instances and is called without a null check.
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

import com.google.android.material.textfield.TextInputEditText;
import com.mobile.cams.R;
import com.mobile.cams.models.students.CcStudentFeedbackModel;

import java.util.ArrayList;

public class CcStudentFeedbackAdapter extends RecyclerView.Adapter<CcStudentFeedbackAdapter.ViewHolder> {
  private final ArrayList<CcStudentFeedbackModel> mDataset;
  private final Context mContext;
  private static ClickListener clickListener;
  private static OnSwipeTouchListener touchListener;

  public void setOnItemClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void setOnTouchListener(OnSwipeTouchListener touchListener) {
    this.touchListener = touchListener;
  }

  public CcStudentFeedbackAdapter(Context context, ArrayList<CcStudentFeedbackModel> myDataset) {
    mDataset = myDataset;
    mContext = context;
  }

  @NonNull
  @Override
  public CcStudentFeedbackAdapter.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    View sectionView = LayoutInflater.from(mContext).inflate(R.layout.cc_student_feedback_item, parent, false);
    return new CcStudentFeedbackAdapter.ViewHolder(sectionView);
  }

  @Override
  public void onBindViewHolder(@NonNull final CcStudentFeedbackAdapter.ViewHolder holder, int position) {
    // Hidden on every bind, including recycled rows, so no row shows the save button even though
    // its click handler is attached in ViewHolder.
    holder.Save_ans_btn.setVisibility(View.GONE);

    // intValue() drops any fractional part, so a numeric id such as 12.0 shows as 12.
    holder.feedback_Id.setText(String.valueOf(mDataset.get(position).getId().intValue()));
    holder.Sdate.setText(mDataset.get(position).getSdate());
    holder.Qstn.setText(mDataset.get(position).getQstn());
    holder.Ans.setText(mDataset.get(position).getAns());

  }

  @Override
  public int getItemCount() {
    return mDataset.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    TextView feedback_Id;
    TextView Sdate;
    TextView Qstn;
    TextView Ans;
    TextInputEditText NewAns;
    Button Save_ans_btn;
    LinearLayout wholeClickBox;

    ViewHolder(View viewItem) {
      super(viewItem);

      wholeClickBox = viewItem.findViewById(R.id.wholeClickBox);

      feedback_Id = viewItem.findViewById(R.id.feedback_id);
      Sdate = viewItem.findViewById(R.id.classtime);
      Qstn = viewItem.findViewById(R.id.ccstudent_feedback_qstn);
      Ans = viewItem.findViewById(R.id.ccstudent_feedback_ans);
      NewAns = viewItem.findViewById(R.id.ccstudent_feedback_newans);
      Save_ans_btn = viewItem.findViewById(R.id.save_ans_btn);

      // Taps on the button reach onItemClick with the button as v, so a listener can check
      // v.getId() against save_ans_btn.
      Save_ans_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
      // Fails if no listener was set; the position can be -1 (NO_POSITION) while the row is being
      // changed.
      CcStudentFeedbackAdapter.clickListener.onItemClick(getAdapterPosition(), v);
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
