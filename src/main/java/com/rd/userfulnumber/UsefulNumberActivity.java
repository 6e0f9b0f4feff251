/*
 * Shows a list of number categories and opens a detail screen for the one tapped. onCreate copies
 * the parallel arrays of usefulData into SubjectEntity objects in slist, and Bind turns each one
 * into a map for a SimpleAdapter. A row tap reads the id back from the row and sends it as a
 * string extra to showDetail. The back key and the exit menu item both open a confirmation dialog.
 */
package com.rd.userfulnumber;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.rd.userfulnumber.data.usefulData;
import com.rd.userfulnumber.entity.SubjectEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.youmi.android.AdManager;

public class UsefulNumberActivity extends Activity {

	private static String APPID = "YOUR_APP_ID";
	private static String APPSEC = "YOUR_APP_SECRET";
	private static int INTERNAL_DAY = 30;
	List<SubjectEntity> slist = new ArrayList<SubjectEntity>();
	ListView itemList = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		AdManager.init(this, APPID, APPSEC, INTERNAL_DAY, false);
		
		setContentView(R.layout.main);
		// getData fills slist before Bind reads it, and itemList is looked up before Bind sets its
		// adapter; swapping these leaves the list empty or throws a NullPointerException.
		getData();
		this.itemList = findViewById(R.id.itemList);
		Bind();
	}
	private void Bind(){
		List<HashMap<String, Object>> dataCache = loadProfileList();
		
		// The from and to arrays pair by position: "icon" goes to show_icon, "title" to
		// itemtitleContent and "id" to itemid, where the int id is shown as text, e.g. 2 becomes
		// "2".
		SimpleAdapter adapter = new SimpleAdapter(
				this,
				dataCache,
				R.layout.tianyizoneitemitem,
				new String[] { "icon", "title", "id" },
				new int[] {  R.id.show_icon, R.id.itemtitleContent,R.id.itemid });
		itemList.setAdapter(adapter);
		itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				listItemClicked(view);
			}
		});
	}
	/**
	 * Takes the id from the tapped row's itemid TextView rather than from the click position, so
	 * rows must keep that view bound.
	 */
	private void listItemClicked(View view) {
		// 找到当前选中项
		TextView itemidTextView = view
				.findViewById(R.id.itemid);
		String id = itemidTextView.getText().toString();
		//到详情页
		Intent intent = new Intent() .setClass(UsefulNumberActivity.this, showDetail.class);
		intent.putExtra("id", id);
		startActivity(intent);
	}
	private List<HashMap<String, Object>> loadProfileList() {
		List<HashMap<String, Object>> aList = new ArrayList<HashMap<String, Object>>();
		// One map per entity in slist order, so list position i matches array index i in
		// usefulData.
		for (SubjectEntity sb : this.slist) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("icon", sb.getIcon());
			item.put("title", sb.getTitle());
			item.put("id", sb.getId());
			aList.add(item);
		}
		return aList;
	}
	private void getData() {
		// Loops on id.length and indexes icon and title with the same i, so all three arrays need
		// equal length or this throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < usefulData.id.length; i++) {
			SubjectEntity sub = new SubjectEntity();
			sub.setId(usefulData.id[i]);
			sub.setIcon(usefulData.icon[i]);
			sub.setTitle(usefulData.title[i]);
			this.slist.add(sub);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back never reaches super.onKeyDown; it opens the exit dialog and returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showBackTip();
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1 and 2 here are the cases matched in onOptionsItemSelected.
		menu.addSubMenu(0, 1, 1, "说明");
		menu.addSubMenu(0, 2, 2, "退出");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			Intent intent = new Intent(UsefulNumberActivity.this,
					ShowResume.class);
			startActivity(intent);
			break;
		case 2:
			showBackTip();
			break;

		default:
			break;
		}
		return super.onContextItemSelected(item);
	}

	public void showBackTip() {
		AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setTitle(R.string.exitHit)
				.setIcon(R.drawable.ic_launcher)
				.setMessage(R.string.exitChoose)
				.setPositiveButton(R.string.sure,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).create();
		alertDialog.show();
	}
}
