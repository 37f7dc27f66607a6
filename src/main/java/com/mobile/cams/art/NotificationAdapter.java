package com.mobile.cams.art;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.cams.R;
import com.mobile.cams.models.students.AppNotification;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lists stored AppNotification rows with title and message. Phone numbers, email addresses and
 * http(s) URLs inside the message become tappable spans.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private ArrayList<AppNotification> mDataset;
    private Context mContext;
    /**
     * Static, so one listener is shared by every instance of this adapter. The last setter call
     * wins, and holders read it at click time.
     */
    private static ClickListener clickListener;

    public void setOnItemClickListener(NotificationAdapter.ClickListener clickListener) {
        NotificationAdapter.clickListener = clickListener;
    }

    private static OnSwipeTouchListener touchListener;

    public void setOnTouchListener(OnSwipeTouchListener touchListener) {
        NotificationAdapter.touchListener = touchListener;
    }

    public interface ClickListener {
        void onItemClick(int position, View v);

        void onItemLongClick(int position, View v);
    }


    public interface TouchListener {
        void onTouch(int position, View v);
    }


    // Provide a suitable constructor (depends on the kind of dataset)
    public NotificationAdapter(Context context, ArrayList<AppNotification> myDataset) {
        mDataset = myDataset;
        mContext = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        View sectionView = LayoutInflater.from(mContext).inflate(R.layout.notification_item, parent, false);
        return new ViewHolder(sectionView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.mTextView.setText(mDataset.get(position).getNot_title());
        spannableText(mDataset.get(position).getNot_message(), holder.mTextDesc);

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
        TextView mTextView, mTextDesc;
        ImageView delete_notification;

        ViewHolder(View v) {
            super(v);
            wholeClickBox = v.findViewById(R.id.wholeClickBox);
            mTextView = v.findViewById(R.id.section_title);
            mTextDesc = v.findViewById(R.id.section_short_desc);
            delete_notification = v.findViewById(R.id.delete_notification);
            // Only the delete icon reports clicks. The listener gets getAdapterPosition(), which
            // is -1 (NO_POSITION) while the item is being removed or rebound.
            delete_notification.setOnClickListener(this);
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

    SpannableString ss;
    ClickableSpan clickableSpan;
    /**
     * Matches forms like "(555) 123-4567", "555.123.4567" or "1 555 123 4567 ext. 89". The final
     * lookahead rejects a match directly followed by ")".
     */
    String usPhonePatterns = "(1\\s?)?(\\()?\\b(\\d{3})(\\))?(\\s|\\-|\\.)*(\\d{3})(\\s|\\-|\\.)*(\\d{4})(( ext. )[\\d]{2,6})?\\b(?!\\))";
    Matcher phoneMatcher;
    String phonenumber;

    String emailPatterns = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
    Matcher emailMatcher;
    String email;

    /**
     * Only http and https links are found. A bare host without a scheme stays plain text.
     */
    String urlPatterns = "https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)";
    Matcher urlMatcher;
    String url;

    /**
     * Spans go onto the shared field ss. Each add helper reads the start and end of the matcher's
     * current match, so it must be called inside its find() loop before the next find(). The
     * literal text "null", in any case, renders as empty; a null reference throws.
     */
    private void spannableText(String Message, TextView messageTv) {
        if (!Message.equalsIgnoreCase("null")) {
            ss = new SpannableString(Message);
            phoneMatcher = Pattern.compile(usPhonePatterns).matcher(Message);
            while (phoneMatcher.find()) {
                phonenumber = phoneMatcher.group(0);
                // Do something with the phone number...
                Log.v("Phone Found: ", phonenumber = phonenumber.replace(" ext. ", ","));
                addPhoneNumber(phonenumber);
            }
            emailMatcher = Pattern.compile(emailPatterns).matcher(Message);
            while (emailMatcher.find()) {
                Log.v("Email Found: ", email = emailMatcher.group(0));
                addEmail(email);
            }
            urlMatcher = Pattern.compile(urlPatterns).matcher(Message);
            while (urlMatcher.find()) {
                Log.v("URL Found: ", url = urlMatcher.group(0));
                addURL(url);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                messageTv.setText(ss);
            } else {
                messageTv.setText(ss);
            }
            messageTv.setMovementMethod(LinkMovementMethod.getInstance());
            // The two-argument getColor needs API 23 or higher.
            messageTv.setLinkTextColor(mContext.getResources().getColor(R.color.colorAccent, null));
            messageTv.setHighlightColor(Color.TRANSPARENT);
        } else {
            messageTv.setText("");
        }
    }

    private void addURL(final String url) {
        clickableSpan = new ClickableSpan() {

            // Instead of this onClick mehthod
            // we can use a simple URL Span
            @Override
            public void onClick(View textView) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mContext.startActivity(browserIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // set to false to remove underline
            }
        };

        // span to be added

        ss.setSpan(clickableSpan, urlMatcher.start(), urlMatcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    private void addEmail(final String email) {
        clickableSpan = new ClickableSpan() {

            // Instead of this onClick mehthod
            // we can use a simple URL Span
            @Override
            public void onClick(View textView) {
                // ACTION_SEND with the address in EXTRA_EMAIL lets any app that accepts text/plain
                // handle it.
                Intent send = new Intent(Intent.ACTION_SEND);
                send.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                send.setType("text/plain");
                mContext.startActivity(send);
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // set to false to remove underline
            }
        };
        ss.setSpan(clickableSpan, emailMatcher.start(), emailMatcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void addPhoneNumber(final String phone) {
        clickableSpan = new ClickableSpan() {

            // Instead of this onClick mehthod
            // we can use a simple URL Span
            @Override
            public void onClick(View textView) {

                // From API 23, CALL_PHONE is granted at runtime. Without it, this tap only
                // requests the permission, and the user must tap again after granting. The cast
                // requires mContext to be an Activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mContext.checkSelfPermission(Manifest.permission.CALL_PHONE)
                            == PackageManager.PERMISSION_GRANTED) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + phone));
                        mContext.startActivity(callIntent);
                    } else {
                        Log.v("TAG", "Permission is revoked");
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                } else { //permission is automatically granted on sdk<23 upon installation
                    Log.v("TAG", "Permission is granted");
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + phone));
                    mContext.startActivity(callIntent);

                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // set to false to remove underline
            }
        };
        // phoneMatcher is a field, so these offsets belong to whichever match is current when this
        // is called.
        ss.setSpan(clickableSpan, phoneMatcher.start(), phoneMatcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
