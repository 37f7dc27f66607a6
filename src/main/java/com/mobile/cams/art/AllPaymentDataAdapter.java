/*
 * Shows payment rows, each with its ledger value and amount, and keeps a total in a TextView owned
 * by the caller. The total is summed once when the adapter is built, and each bind writes that
 * same figure back to the caller's view. Tap and long-press callbacks go through a listener in a
 * static field, so one listener serves every instance and must be set before rows are created.
 */
package com.mobile.cams.art;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.cams.R;
import com.mobile.cams.models.students.PaymentAmountDetail;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Binds payment rows to payment_items and writes the sum of all rows into the TextView handed in by
 * the caller. This adapter does not create that view.
 */
public class AllPaymentDataAdapter
        extends RecyclerView.Adapter<AllPaymentDataAdapter.ViewHolder> {
    private final ArrayList<PaymentAmountDetail> mDataset;
    private final Context mContext;
    /**
     * Static, so a listener set through any instance replaces the one used by all instances;
     * ViewHolder reads it directly.
     */
    private static ClickListener clickListener;
    private static OnSwipeTouchListener touchListener;

    private TextView totalPrice;
    /**
     * Computed only in the constructor; rows added to mDataset later do not change it.
     */
    Double totalAmount=0.0;
    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnTouchListener(OnSwipeTouchListener touchListener){
        this.touchListener = touchListener;
    }

    public AllPaymentDataAdapter(Context context, ArrayList<PaymentAmountDetail> myDataset,TextView totalAmountPrice) {
        mDataset = myDataset;
        mContext = context;
        totalPrice=totalAmountPrice;
        // Each amount is cut to its integer part before being added, so amounts 10.75 and 5.50
        // give a total of 15.0, not 16.25, while the rows themselves show 10.75 and 5.50.
        for (PaymentAmountDetail detail : myDataset) totalAmount += detail.getAmount().intValue();
    }

    @NonNull
    @Override
    public AllPaymentDataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View sectionView = LayoutInflater.from(mContext).inflate(R.layout.payment_items, parent, false);
        return new AllPaymentDataAdapter.ViewHolder(sectionView);
    }

    @Override
    public void onBindViewHolder(@NonNull final AllPaymentDataAdapter.ViewHolder holder, int position) {
        holder.item_title.setText(String.valueOf(mDataset.get(position).getLdgr()));
        DecimalFormat df = new DecimalFormat("0.00");
        holder.item_price.setText(df.format(mDataset.get(position).getAmount()));
        // Rewritten on every bind with the same total; the "0.00" pattern prints two decimals, so
        // 15.0 shows as 15.00.
        totalPrice.setText(df.format(totalAmount));

    }



    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        TextView item_title,item_price;
        ViewHolder(View viewItem) {
            super(viewItem);
            item_title = viewItem.findViewById(R.id.item_title);
            item_price = viewItem.findViewById(R.id.item_price);

            // Rows report taps and long presses only when a listener has been set.
            if (clickListener != null) {
                viewItem.setOnClickListener(this);
                viewItem.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row is being
            // removed or rebound when tapped.
            AllPaymentDataAdapter.clickListener.onItemClick(getAdapterPosition(), v);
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
