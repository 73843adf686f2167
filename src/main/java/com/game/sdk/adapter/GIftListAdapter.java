/*
 * Shows gift packs in a list, each row with a title and a claim button whose label and background
 * reflect the gift's state. Tapping the button opens GiftItemActivity for that gift's id and
 * closes the hosting activity when a network connection is present. Without a connection, a toast
 * shows Tip.NET_WORSE instead.
 */
package com.game.sdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.game.sdk.domain.GiftInfo;
import com.game.sdk.ui.floatwindowUI.GiftItemActivity;
import com.game.sdk.util.MResource;
import com.game.sdk.util.NetworkImpl;
import com.game.sdk.util.Tip;

import java.util.List;

public class GIftListAdapter extends BaseAdapter {
    private static final String TAG = "-----GIftListAdapter-----";
    private Activity activity;
    private List<GiftInfo> infos;

    public GIftListAdapter(Activity activity, List<GiftInfo> infos) {
        this.activity = activity;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos.size() != 0 ? infos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return infos.size() != 0 && infos != null ? infos.get(position) : null;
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

            convertView = LayoutInflater.from(activity).inflate(
                    MResource.getIdentifier(activity, "layout", "yxf_adapter_gift_list_item"), null);
            holder.name = (TextView) convertView
                    .findViewById(MResource.getIdentifier(activity, "id", "libao_name"));
            holder.get = (TextView) convertView.findViewById(MResource.getIdentifier(activity, "id", "get"));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GiftInfo info = infos.get(position);
        holder.name.setText(info.title);

        // remainGif is a string. Exactly "0" marks the gift as all taken and greys the button; any
        // other value shows the claim label.
        if (info.remainGif.equals("0")) {
            holder.get.setText("已领完");
            holder.get.setBackgroundResource(MResource.getIdentifier(activity, "drawable", "sdk_login_in_gray"));
        } else {
            holder.get.setText("领取");
            holder.get.setBackgroundResource(MResource.getIdentifier(activity, "drawable", "yxf_c_button"));
        }
        // Runs after the stock check, so a gift with an activation code shows the already-claimed
        // label even when remainGif is "0".
        if (!TextUtils.isEmpty(info.activationCode) && !info.activationCode.equals("")) {
            holder.get.setText("已领取");
            holder.get.setBackgroundResource(MResource.getIdentifier(activity, "drawable", "sdk_login_in_gray"));
        }

        // The listener is replaced on each bind, so a recycled row opens the gift it now shows. It
        // is set whatever the label, so a greyed button still opens the gift page.
        holder.get.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!NetworkImpl.isNetWorkConneted(activity)) {
                    Toast.makeText(activity, Tip.NET_WORSE,
                            Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(activity, GiftItemActivity.class);
                    // Only the gift id is passed, under the key giftInfoId.
                    intent.putExtra("giftInfoId", info.id);
                    activity.startActivity(intent);
                    // Finishing here removes the list from the back stack, so leaving the gift
                    // page does not return to it.
                    activity.finish();
                }
            }
        });

        return convertView;
    }

    private class ViewHolder {
        TextView name;
        TextView get;
    }

}
