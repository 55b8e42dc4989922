package com.pelroria.zombieland;

import android.os.Bundle;

import com.badlogic.gdx.BaseActivity;
import com.badlogic.gdx.d_2;

public class GameActivity extends BaseActivity {
	/** 广告条,可以为NULL. */
	private com.pad.android.iappad.a adBanner;

	/**
	 * Runnable,由 {@link #updateAds()} 在UI线程中执行广告更新.
	 */
	Runnable adUpdater = new Runnable() {
		public void run() {
			if (adBanner != null) {
				adBanner.a();
			}
		}
	};
	/* 计费sdk类 */
	private BillingSDK billingSDK;

	/**
	 * 重写Activity类onCreate()方法. 初始化计费SDK.
	 */
	@Override
	public void onCreate(Bundle icicle) {

		super.onCreate(icicle);
		
		billingSDK = new BillingSDK(this); // 初始化billingSDK
		billingSDK.initSDK();
	}

	/**
	 * 销毁Activity类,执行广告更新并销毁计费SDK.
	 */
	@Override
	public void onDestroy() {

		updateAds();
		super.onDestroy();
		if (billingSDK != null) {
			// 执行SDK销毁操作
			billingSDK.onDestroy();
		}

	}

	/** 创建游戏实例. */
	@Override
	protected final d_2 b() {

		return new ZombieGame();
	}

	/** 在UI线程中执行广告更新. */
	public final void updateAds() {

		runOnUiThread(adUpdater);
	}

	/** Hides the ad banner, if there is one. */
	public final void c() {
		if (adBanner != null) {
			adBanner.setVisibility(android.view.View.GONE);
		}
	}

	/** Shows the ad banner, if there is one. */
	public final void d() {
		if (adBanner != null) {
			adBanner.setVisibility(android.view.View.VISIBLE);
		}
	}

	/** A level is on screen: no banner over the play field. */
	static void onLevelShown() {
		((GameActivity) com.badlogic.gdx.g.a).c();
	}

	/** The level has left the screen. */
	static void onLevelHidden() {
		((GameActivity) com.badlogic.gdx.g.a).d();
	}

	@Override
	public void onStart() {
		super.onStart();

	}
}
