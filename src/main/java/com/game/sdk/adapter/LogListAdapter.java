/*
 * Displays LogList entries as list rows. Each row shows a title, a code, start and end dates, and
 * a control that copies the code to the clipboard. Rows reuse inflated views through a ViewHolder
 * stored as the view tag. The layout and view ids are resolved by name through MResource at run
 * time.
 */
package com.game.sdk.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.game.sdk.domain.LogList;
import com.game.sdk.util.LogUtil;
import com.game.sdk.util.MResource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LogListAdapter extends BaseAdapter {
    private static final String TAG = "-----LogListAdapter-----";
    private Activity activity;
    private List<LogList> logLists;

    public LogListAdapter(Activity activity, List<LogList> logLists) {
        this.activity = activity;
        this.logLists = logLists;
    }

    @Override
    public int getCount() {
        // Both branches return the list size; a null list would throw here.
        return logLists.size() != 0 ? logLists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return logLists.size() != 0 && logLists != null ? logLists.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates only when no recycled view is offered; storing the holder as the tag lets later
        // calls skip the findViewById lookups.
        if (convertView == null) {

            holder = new ViewHolder();

            convertView = LayoutInflater.from(activity).inflate(
                    MResource.getIdentifier(activity, "layout", "yxf_adapter_gift_list_item_loglist"), null);
            holder.name = (TextView) convertView.findViewById(MResource.getIdentifier(activity, "id", "libao_name"));
            holder.code = (TextView) convertView.findViewById(MResource.getIdentifier(activity, "id", "libao_code"));
            holder.get = (TextView) convertView.findViewById(MResource.getIdentifier(activity, "id", "get"));
            holder.start_date = (TextView) convertView.findViewById(MResource.getIdentifier(activity, "id",
                    "start_date"));
            holder.end_date = (TextView) convertView.findViewById(MResource.getIdentifier(activity, "id", "end_date"));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // info.code must not be null, since its length is read below.
        final LogList info = logLists.get(position);
        holder.name.setText(info.title);
        holder.code.setText(info.code);

        LogUtil.getInstance(TAG).d("info.code.length() = " + info.code.length());

        // Codes of 11 or more characters scroll as a marquee on one line instead of wrapping; a
        // marquee only runs on a focusable view, so focus is enabled too.
        if (info.code.length() >= 11) {
            holder.code.setHorizontallyScrolling(true);
            holder.code.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.code.setFocusable(true);
            holder.code.setFocusableInTouchMode(true);
        }

        // starttime and endtime are seconds since the epoch, so they are multiplied by 1000 to get
        // milliseconds: "1500000000" becomes 1500000000000. The result is formatted in the device
        // time zone. A non-numeric value throws NumberFormatException, and nothing here catches
        // it.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        long start_time = Long.parseLong(info.starttime) * 1000;
        long end_time = Long.parseLong(info.endtime) * 1000;
        holder.start_date.setText(dateformat.format(new Date(start_time)));
        holder.end_date.setText(dateformat.format(new Date(end_time)));

        // A new listener is attached on every bind, replacing the one a recycled row carried. It
        // captures this row's info, so it copies the right code.
        holder.get.setOnClickListener(new View.OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                // Below API 11 only the older android.text ClipboardManager exists; from 11 the
                // content version takes a ClipData with a null label. Both paths trim the code
                // before copying.
                if (Build.VERSION.SDK_INT < 11) {
                    ClipboardManager cmb = (ClipboardManager) activity
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(info.code.trim());
                } else {
                    android.content.ClipboardManager cmb = (android.content.ClipboardManager) activity
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(null,
                            info.code.trim()));
                }
                // The toast appears after the copy on either path.
                Toast.makeText(activity, "已复制到粘贴板",
                        Toast.LENGTH_SHORT).show();
            }
        });
        return convertView;
    }

    /**
     * Caches the five row TextViews so that getView looks them up only once per inflated view.
     */
    private class ViewHolder {
        TextView name;
        TextView code;
        TextView get;
        TextView start_date;
        TextView end_date;
    }

}
