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
import com.mobile.cams.models.students.AllPendingPaymentData;

import java.util.ArrayList;

/**
 * Lists pending payment entries with name, type/session, and start and end dates.
 */
public class PendingPaymentDataAdapter extends RecyclerView.Adapter<PendingPaymentDataAdapter.ViewHolder> {
    private final ArrayList<AllPendingPaymentData> mDataset;
    private final Context mContext;
    /**
     * Static, so one listener is shared by every instance of this adapter, and the last setter
     * call wins.
     */
    private static ClickListener clickListener;

    public void setOnItemClickListener(PendingPaymentDataAdapter.ClickListener clickListener) {
        PendingPaymentDataAdapter.clickListener = clickListener;
    }

    private static OnSwipeTouchListener touchListener;

    public void setOnTouchListener(OnSwipeTouchListener touchListener) {
        PendingPaymentDataAdapter.touchListener = touchListener;
    }

    public interface ClickListener {
        void onItemClick(int position, View v);

        void onItemLongClick(int position, View v);
    }


    public interface TouchListener {
        void onTouch(int position, View v);
    }


    // Provide a suitable constructor (depends on the kind of dataset)
    public PendingPaymentDataAdapter(Context context, ArrayList<AllPendingPaymentData> myDataset) {
        mDataset = myDataset;
        mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        View sectionView = LayoutInflater.from(mContext).inflate(R.layout.pending_payment_item, parent, false);
        return new ViewHolder(sectionView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.grname.setText(String.valueOf(mDataset.get(position).getGrname()));

        // Type "A" and session "B" show as "A/B". A null type throws.
        holder.gtype_session.setText(mDataset.get(position).getGtype().concat("/" + mDataset.get(position).getSession()));

        // The pattern quotes T and Z as literal characters, so source text must follow exactly
        // this layout. How the result looks depends on AppConstant.getFormatttedDateAndTime.
        String format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        holder.sdate.setText(AppConstant.getFormatttedDateAndTime(format, mDataset.get(position).getSdate()));

        // The same pattern is reused for the end date, so both fields must share that layout.
        holder.Edate.setText(AppConstant.getFormatttedDateAndTime(format, mDataset.get(position).getEdate()));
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
        TextView grname, gtype_session, sdate, Edate;
        Button fetch_payment_btn;

        ViewHolder(View v) {
            super(v);
            wholeClickBox = v.findViewById(R.id.wholeClickBox);
            grname = v.findViewById(R.id.grname);
            gtype_session = v.findViewById(R.id.gtype_session);
            sdate = v.findViewById(R.id.sdate);
            Edate = v.findViewById(R.id.Edate);
            fetch_payment_btn = v.findViewById(R.id.fetch_payment_btn);
            // Only the fetch button reports clicks. The position passed is getAdapterPosition(),
            // which is -1 while the row is unbound.
            fetch_payment_btn.setOnClickListener(this);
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
