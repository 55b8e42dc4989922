/*
 * Gates play behind a one-time activation purchase through WebNetInterface and keeps its state in
 * the SharedPreferences file "bool". Key "bool" marks the game as activated, and key "times"
 * counts calls to billingActivation until then. initSDK must run after construction, because it
 * registers this object as the SDK callback before checking activation. A cancel, a failed billing
 * or onDestroy finishes the activity and ends the process.
 */
package com.pelroria.zombieland;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.nawi.android.billing.sdk.WebNetInterface;

public class BillingSDK implements WebNetInterface.Callback {
	public SharedPreferences settings;
	public SharedPreferences.Editor editor;

	private String appId;
	private String activationOrderNo;
	private int activationPointId;
	private int projectId;
	private int activationTime;
	private int activationTimes;
	private Activity mActivity;
	/**
	 * Static, so every instance shares it; billingActivation sets it before activationTime reads
	 * it.
	 */
	private static int times;

	public int getTimes() {
		return settings.getInt("times", 0);
	}

	public void setTimes(int times) {
		editor.putInt("times", times);
		editor.commit();
	}

	public BillingSDK(Activity activity) {
		this.mActivity = activity;
		settings = mActivity.getSharedPreferences("bool", 0);
		editor = settings.edit();
	}

	public void initSDK() {
		WebNetInterface.init(mActivity, this);
		billingActivation();
	}

	/**
	 * 得到应用信息中指定名称的meta-data在Application标签中
	 * 
	 * @param context
	 *            上下文
	 * @param keyName
	 *            key的名称
	 * @return 返回meta-data的值，异常时则返回Null
	 */
	public static Object getMetaData(Context context, String keyName) {
		Object keyValue = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle metaData = applicationInfo.metaData;
			// A missing metaData bundle throws here and is caught, giving null like any other
			// failure.
			keyValue = metaData.get(keyName);
		} catch (Exception e) {
			keyValue = null;
		}
		return keyValue;
	}

	public void billingActivation() {
		boolean bool = settings.getBoolean("bool", false);
		if (!bool) {
			times = getTimes();
			// The dialog opens once the stored count reaches activationTimes, and the count still
			// rises on each unactivated call; a stored 3 with activationTimes 2 opens it and
			// stores 4.
			if (times >= activationTimes)
				WebNetInterface.showBillingDialog(activationPointId,
						activationOrderNo, "一次性激活游戏(永久免费)",
						activationTime());
			times = times + 1;
			setTimes(times);
		}

	}

	public void onDestroy() {
		WebNetInterface.onDestroy();
		exitGame();
	}

	private int activationTime() {

		// Reads the static count before it is incremented: with activationTimes 2, a count of 3
		// returns 100 and a count of 2 returns activationTime.
		if (times > activationTimes) {
			return 100;
		} else {
			return activationTime;
		}

	}

	public void onUserCancelBilling() {
		exitGame();
	}

	public void onSDKMessage(int arg0, Object object) {
	}

	public void onBillingResult(int eventTypeNum, int pointId, String orderNo,
			Object obj) {
		// 1020 表示计费成功
		if (eventTypeNum == 1020) {
			// Only event 1020 sets the persistent flag, which stops further prompts in
			// billingActivation.
			editor.putBoolean("bool", true);
			editor.commit();
			Toast.makeText(mActivity.getApplicationContext(), "游戏激活成功啦!",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(mActivity.getApplicationContext(), "游戏激活失败!",
					Toast.LENGTH_SHORT).show();
			exitGame();
		}
	}

	private void exitGame() {
		mActivity.finish();
		System.exit(0);
	}

	public void onSDKDataError(Object arg0) {
	}

	public void onFree() {
	}

}
