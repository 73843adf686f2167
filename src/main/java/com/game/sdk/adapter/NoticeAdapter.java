/*
 * Lists announcements by title and creation date, greying titles that have already been read. Rows
 * reuse recycled views through a ViewHolder, and the layout, the ids and the unread color are
 * resolved by name through MResource.
 */
package com.game.sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.game.sdk.domain.Proclamation;
import com.game.sdk.util.MResource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {

    private static final String TAG = "-----NoticeAdapter-----";
    private Context mContext;
    private List<Proclamation> proclamations;

    public NoticeAdapter(Context context, List<Proclamation> proclamations) {
        this.mContext = context;
        this.proclamations = proclamations;
    }

    @Override
    public int getCount() {
        return proclamations.size() != 0 ? proclamations.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return proclamations.size() != 0 && proclamations != null ? proclamations.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {

            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    MResource.getIdentifier(mContext, "layout", "yxf_adapter_notice_list_item"), null);
            holder.title = (TextView) convertView.findViewById(MResource.getIdentifier(mContext, "id", "item_title"));
            holder.date = (TextView) convertView.findViewById(MResource.getIdentifier(mContext, "id", "item_date"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Proclamation proclamation = proclamations.get(position);
        holder.title.setText(proclamation.title);
        // getRead is compared as a string. "1" means read and greys the title; any other non-null
        // value uses the yxf_c_text color resource.
        if (proclamation.getRead().equals("1")) {
            holder.title.setTextColor(Color.parseColor("#7F7C7C"));
        } else {
            // Both branches set the color, so a recycled row never keeps the previous item's read
            // state.
            holder.title.setTextColor(mContext.getResources().getColor(MResource.getIdentifier(mContext, "color", "yxf_c_text")));
        }
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        // createtime holds seconds as a string and is multiplied by 1000 into milliseconds, so
        // "60" becomes 60000. It prints the day that instant falls on in the device's default time
        // zone, and a non-numeric value throws NumberFormatException.
        long time = Long.parseLong(proclamation.createtime) * 1000;
        holder.date.setText(dateformat.format(new Date(time)));
        return convertView;
    }

    private class ViewHolder {
        TextView title;
        TextView date;
    }

}
