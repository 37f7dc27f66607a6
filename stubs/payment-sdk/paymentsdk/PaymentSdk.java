package paymentsdk;

import android.app.Activity;

/**
 * Stand-in for the payment gateway's SDK, which can't be had here (no payment service is
 * reached): it takes the amount and transaction id the app computed and always answers that the
 * payment was not made.
 */
public class PaymentSdk {
    protected static PaymentSdk instance = new PaymentSdk();

    public interface Callback {
        void onResult(String txnId, String amount, boolean paid, String message);
    }

    public static PaymentSdk getInstance() {
        return instance;
    }

    public void pay(Activity activity, String amount, String txnId, Callback callback) {
        callback.onResult(txnId, amount, false, "Payment of Rs " + amount + " (transaction " + txnId
                + ") was not completed: the payment service is not available.");
    }
}
