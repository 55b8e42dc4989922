// Billing SDK stand-in: the one-time activation dialog of the billing SDK, which can't be had here.
// It always answers unpaid; only a test's own call to answerPaid(true) makes it answer paid.
package com.nawi.android.billing.sdk;

import android.app.Activity;

public final class WebNetInterface {
	/** Event type of a paid billing result. */
	public static final int PAID = 1020;

	/** What the SDK calls back with the user's answer. */
	public interface Callback {
		void onBillingResult(int eventTypeNum, int pointId, String orderNo, Object obj);

		void onUserCancelBilling();
	}

	private static Callback callback;
	private static boolean paid;

	private WebNetInterface() {
	}

	public static void init(Activity activity, Callback listener) {
		callback = listener;
	}

	/** For tests only: the answer the next dialogs give. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static void showBillingDialog(int pointId, String orderNo, String description, int time) {
		System.out.println("billing stand-in: asked for activation (point " + pointId + ", " + description
				+ ", time " + time + "); answer: " + (paid ? "paid" : "unpaid"));
		if (callback == null) {
			return;
		}
		if (paid) {
			callback.onBillingResult(PAID, pointId, orderNo, null);
		} else {
			callback.onUserCancelBilling();
		}
	}

	public static void onDestroy() {
		callback = null;
	}
}
