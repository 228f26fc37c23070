package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

/**
 * Stand-in for the UC game SDK, a sign-in and billing service. It answers at once: init succeeds,
 * a login makes a new sid, exit is the player's choice to leave (-702). Billing answers unpaid
 * (-500, no order) unless a test's own call sets it paid. Login and pay answer -10 before init.
 */
public class UCGameSDK {
	private static UCGameSDK sdk = new UCGameSDK();
	private boolean inited;
	private boolean paid;
	private String sid;
	private UCCallbackListener<String> logoutListener;
	public boolean floatButtonCreated;
	public boolean floatButtonShown;
	public PaymentInfo lastPayment;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	/** Forgets all, as a new process would. */
	public static void reset() {
		sdk = new UCGameSDK();
	}

	private static void check(Object listener) {
		if (listener == null)
			throw new UCCallbackListenerNullException();
	}

	public boolean isInited() {
		return inited;
	}

	/** A test's own call: the next payments are paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	/** A test's own call: the SDK's logout notice. */
	public void notifyLogout(int code) {
		logoutListener.callback(code, "logout");
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) {
		check(listener);
		logoutListener = listener;
	}

	/**
	 * An empty body: the orientation is dropped here, while the UC SDK applies it to its own
	 * screens.
	 */
	public void setOrientation(UCOrientation orientation) {
	}

	/**
	 * An empty body: the login face is dropped here, while the UC SDK uses it to choose its login
	 * screen.
	 */
	public void setLoginUISwitch(UCLoginFaceType faceType) {
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo info,
			UCCallbackListener<String> listener) {
		check(listener);
		inited = true;
		listener.callback(0, "init ok");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) {
		check(listener);
		if (!inited) {
			listener.callback(-10, "not initialised");
			return;
		}
		sid = "sid-" + UUID.randomUUID();
		listener.callback(0, "login ok");
	}

	public String getSid() {
		return sid;
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCFloatButtonCreateException {
		check(listener);
		floatButtonCreated = true;
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible) {
		floatButtonShown = visible;
	}

	public void destoryFloatButton(Activity activity) {
		floatButtonCreated = false;
		floatButtonShown = false;
	}

	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener) {
		check(listener);
		if (!inited) {
			listener.callback(-10, null);
			return;
		}
		lastPayment = info;
		if (paid)
			listener.callback(0, new OrderInfo("order-" + UUID.randomUUID(), info.getAmount(), 1, "UC"));
		else
			listener.callback(-500, null);
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		check(listener);
		listener.callback(-702, "exit");
	}
}
