/*
 * Shows either a gift list or a log list under the current game's name, chosen by the page
 * position its creator sets. The creator sets the position and the matching list before the view
 * is built. onSaveInstanceState stores all three in a Bundle, and onCreateView reads them back
 * after recreation. The activity comes from the constructor or from onAttach and is the context
 * for resolving layout and view ids.
 */
package com.game.sdk.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.game.sdk.YXFAppService;
import com.game.sdk.adapter.GIftListAdapter;
import com.game.sdk.adapter.LogListAdapter;
import com.game.sdk.domain.GiftInfo;
import com.game.sdk.domain.LogList;
import com.game.sdk.util.MResource;

import java.io.Serializable;
import java.util.List;

/** 礼包和日志界面 */
@SuppressLint("ValidFragment")
public class GiftFragment extends Fragment {
    private static final String TAG = "-----GiftFragment-----";
	private View view;
    private Activity activity;
    
    // 礼包界面Views
    private TextView name;
    private TextView num;
    private ListView listView;
    
    public List<GiftInfo> giftInfos;
    public List<LogList> logLists;
    private int position;

	public GiftFragment(Activity activity) {
		this.activity = activity;
	}

	/** 系统重建时使用 (activity在onAttach中取得, position和列表从保存的状态取回) */
	public GiftFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreateView, so activity is set even when the no-argument
		// constructor was used.
		this.activity = activity;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("position", position);
		// The casts require the list implementations to be Serializable; otherwise saving throws
		// ClassCastException.
		outState.putSerializable("giftInfos", (Serializable) giftInfos);
		outState.putSerializable("logLists", (Serializable) logLists);
	}
	
	/** 设置position */
	public void setPosition(int position) {
		this.position = position;
	}
	
	/** 设置giftInfos */
	public void setGiftInfos(List<GiftInfo> giftInfos) {
		this.giftInfos = giftInfos;
	}
	
	/** 设置logLists */
	public void setLogLists(List<LogList> logLists) {
		this.logLists = logLists;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			position = savedInstanceState.getInt("position");
			giftInfos = (List<GiftInfo>) savedInstanceState.getSerializable("giftInfos");
			logLists = (List<LogList>) savedInstanceState.getSerializable("logLists");
		}
		view = inflater.inflate(MResource.getIdentifier(activity, "layout", "yxf_fragment_gift"), null);
		
		name = (TextView) view.findViewById(MResource.getIdentifier(activity, "id", "game_name"));
		num = (TextView) view.findViewById(MResource.getIdentifier(activity, "id", "num"));
		listView = (ListView) view.findViewById(MResource.getIdentifier(activity, "id", "gift_list"));
		
		//给view赋值
		name.setText(YXFAppService.userinfo.gameName);
		// Position 0 shows gifts and position 1 shows logs, and the chosen list must be non-null.
		// Any other position leaves num and the list view empty.
		if(position == 0){
			// num shows the item count; for example, a three-element list displays "3".
			num.setText(giftInfos.size()+ "");
			GIftListAdapter adapter = new GIftListAdapter(activity, giftInfos);
			listView.setAdapter(adapter);
		}else if(position == 1){
			num.setText(logLists.size()+ "");
			LogListAdapter adapter = new LogListAdapter(activity, logLists);
			listView.setAdapter(adapter);
		}
		
		return view;
	}
	
}
