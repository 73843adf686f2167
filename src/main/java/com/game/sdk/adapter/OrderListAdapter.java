/*
 * Shows a list of Order records as rows of a list view. The adapter inflates a row layout, which
 * MResource looks up by name. It keeps the row's five TextViews in a ViewHolder stored as the
 * view's tag, so a recycled row skips the lookups. Each order's fields are copied into the row as
 * text, and create_time is turned from seconds into a formatted date.
 */
package com.game.sdk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.game.sdk.domain.Order;
import com.game.sdk.util.MResource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {

	private static final String TAG = "-----OrderListAdapter-----";
	private Activity instance;
	private List<Order> orders;

	public OrderListAdapter(Activity instance,List<Order> orders) {
		super();
		this.instance = instance;
		this.orders = orders;
		
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows and does not throw.
		return orders != null ? orders.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		// A null entry gives null. The index range is not checked here, so a bad position still
		// throws from List.get.
		return orders != null && orders.get(position) != null ? orders.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			// The layout and view ids are found by resource name at run time. A null parent means
			// the root's layout params come from the list when the row is attached.
			convertView =  LayoutInflater.from(instance).inflate(MResource.getIdentifier(instance, "layout", "yxf_adapter_order_list_item"), null);
			holder.orderid = (TextView)convertView.findViewById(MResource.getIdentifier(instance, "id", "orderid"));
			holder.amount = (TextView)convertView.findViewById(MResource.getIdentifier(instance, "id", "amount"));
			holder.paytype = (TextView)convertView.findViewById(MResource.getIdentifier(instance, "id", "paytype"));
			holder.game_name = (TextView)convertView.findViewById(MResource.getIdentifier(instance, "id", "game_name"));
			holder.create_time = (TextView)convertView.findViewById(MResource.getIdentifier(instance, "id", "create_time"));
			// The holder is kept as the tag so that the else branch can reuse the cached views of
			// a recycled row.
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		Order order = orders.get(position);
		holder.orderid.setText(order.orderid);
		holder.amount.setText(order.amount);
		holder.paytype.setText(order.paytype);
		holder.game_name.setText(order.game);
		
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// create_time is read as a decimal string of seconds since the epoch and scaled to
		// milliseconds, e.g. "1500000000" gives 1500000000000. A non-numeric or null string throws
		// NumberFormatException.
		long time = Long.parseLong(order.create_time) * 1000;
		holder.create_time.setText(sdr.format(new Date(time)));
		return convertView;
	}


	private class ViewHolder{
		TextView orderid,amount,paytype,game_name,create_time;
	}
}
