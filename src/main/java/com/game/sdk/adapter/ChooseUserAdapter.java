/*
 * Lists saved accounts by username and highlights the one row chosen through setSelectItem. Rows
 * reuse recycled views through a ViewHolder, and the layout and text id are resolved by name
 * through MResource.
 */
package com.game.sdk.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.game.sdk.domain.UserInfo;
import com.game.sdk.util.MResource;

import java.util.List;

public class ChooseUserAdapter extends BaseAdapter {

    private static final String TAG = "-----ChooseUserAdapter-----";
    private Activity activity;
    private List<UserInfo> userList;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelectItem is called.
     */
    private int selectItem;

    /**
     * Only stores the index; the caller must call notifyDataSetChanged before visible rows
     * repaint.
     */
    public void setSelectItem(int position) {
        selectItem = position;
    }

    public ChooseUserAdapter(Activity activity, List<UserInfo> userList) {
        this.activity = activity;
        this.userList = userList;

    }

    @Override
    public int getCount() {
        return userList.size() != 0 ? userList.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return userList.size() != 0 && userList != null ? userList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated with no parent and its TextView is cached in the tag. A recycled
        // row reuses the cached holder and skips findViewById.
        if (convertView == null) {

            holder = new ViewHolder();

            convertView = LayoutInflater.from(activity).inflate(
                    MResource.getIdentifier(activity, "layout", "yxf_adapter_choose_user_list_item"), null);
            holder.name = (TextView) convertView.findViewById(MResource.getIdentifier(activity, "id", "name"));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserInfo info = userList.get(position);
        holder.name.setText(info.username);
        // Both branches set the color and the size, so a recycled row that was highlighted before
        // is reset. setTextSize takes sp, giving 20sp white for the selected row and 14sp gray for
        // the others.
        if (position == selectItem) {
            holder.name.setTextColor(Color.WHITE);
            holder.name.setTextSize(20);

        } else {
            holder.name.setTextColor(Color.parseColor("#7F7C7C"));
            holder.name.setTextSize(14);
        }

        return convertView;
    }

    private class ViewHolder {
        TextView name;
    }

}
