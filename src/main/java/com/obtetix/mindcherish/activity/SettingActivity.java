/*
 * Hosts the setting screens as tagged fragments in one container and switches between them with
 * setFra. Callers start it through startActivity with a "type" tag to open one screen directly,
 * and back then leaves instead of returning to the settings list. The isMyFragment extra is handed
 * to the permission and takeout fragments.
 */
package com.obtetix.mindcherish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AndroidRuntimeException;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.fragment.setting.PermissionSetFragment;
import com.obtetix.mindcherish.fragment.setting.PushSettingFragment;
import com.obtetix.mindcherish.fragment.setting.SetAskFeeFragment;
import com.obtetix.mindcherish.fragment.setting.SettingFragment;
import com.obtetix.mindcherish.fragment.setting.SuggestionFragment;
import com.obtetix.mindcherish.fragment.setting.TakeoutSettingFragment;
import com.obtetix.mindcherish.fragment.setting.fragment.FilterUserFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Description 设置页面
 */

public class SettingActivity extends NormalActivity {
	private Map<String, Fragment> framap = new HashMap<>();
	private FragmentManager fm;
	/**
	 * Read from the "isMyFragment" extra and passed to the permission and takeout fragments when
	 * they are created.
	 */
	private boolean isMyFragmentSkip = false;

	/**
	 * Tag from the "type" extra; when set, it names the first screen shown, and back always leaves
	 * the activity.
	 */
	private String selectTag;

	private String lasttag = null;


	/**
	 * A non-Activity context throws AndroidRuntimeException unless FLAG_ACTIVITY_NEW_TASK is set,
	 * so the start is retried with that flag.
	 */
	public static void startActivity(Context context, String type) {
		Intent intent = new Intent(context, SettingActivity.class);
		intent.putExtra("type", type);
		try{
			context.startActivity(intent);
		}catch (AndroidRuntimeException e){
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public static void startActivity(Context context, String type, boolean isMyFragmentSkip) {
		Intent intent = new Intent(context, SettingActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("isMyFragment", isMyFragmentSkip);
		try{
			context.startActivity(intent);
		}catch (AndroidRuntimeException e){
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	@Override
	public void onBackPressed() {
		// setFee always goes back to permission. Otherwise, back leaves the activity from setting
		// or when it was opened on a specific tag, and any other screen returns to setting.
		if (lasttag.equals("setFee")){
			setFra("permission");
		}else{
			if (lasttag.equals("setting") || selectTag != null) {
				super.onBackPressed();
			} else {
				setFra("setting");
			}
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setStatusTransparent(false);
		if (getIntent() != null) {
			selectTag = getIntent().getStringExtra("type");
			isMyFragmentSkip = getIntent().getBooleanExtra("isMyFragment", false);
		}

		framap.put("setting", new SettingFragment());
		framap.put("suggestion", new SuggestionFragment());
		framap.put("permission", PermissionSetFragment.newInstance(isMyFragmentSkip));
		framap.put("takeout", TakeoutSettingFragment.newInstance(isMyFragmentSkip));
		framap.put("push", new PushSettingFragment());
		framap.put("setFee", new SetAskFeeFragment());
		framap.put("filter_user",new FilterUserFragment());

		fm = getSupportFragmentManager();

		if (selectTag != null) {
			setFra(selectTag);
		} else {
			setFra("setting");
		}

	}

	@Override
	protected void onResume() {
		super.onResume();



	}

	/**
	 * Adds the tagged fragment to fra_setting on first use, or reuses the attached one found by
	 * tag, then hides the previous screen and records lasttag. For example, going from setting to
	 * push adds push, hides setting and shows push.
	 */
	public void setFra(String string) {


		FragmentTransaction ft = fm.beginTransaction();
		Fragment clickFragment = fm.findFragmentByTag(string);
		if (clickFragment == null) {
			ft.add(R.id.fra_setting, framap.get(string), string);
		} else {
			framap.put(string, clickFragment);
		}
		if (lasttag != null) {
			ft.hide(framap.get(lasttag));
			ft.show(framap.get(string));
		}

		ft.commit();
		lasttag = string;


	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the push fragment receives activity results.
		if(framap!=null&&framap.get("push")!=null){
			framap.get("push").onActivityResult(requestCode, resultCode, data);
		}

	}

}
