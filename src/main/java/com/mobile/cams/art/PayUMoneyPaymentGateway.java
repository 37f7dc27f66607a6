package com.mobile.cams.art;

import android.app.Activity;
import android.app.AlertDialog;

import paymentsdk.PaymentSdk;

/**
 * Hands a fee payment (the total and the transaction id already recorded with the college
 * server) to the payment gateway's SDK and shows its answer.
 */
public class PayUMoneyPaymentGateway {

    public void launchPayUMoneyFlow(Activity activity, String amount, String txnId) {
        PaymentSdk.getInstance().pay(activity, amount, txnId, (id, paidAmount, paid, message) ->
                new AlertDialog.Builder(activity)
                        .setTitle(paid ? "Payment successful" : "Payment not completed")
                        .setMessage(message)
                        .setPositiveButton("OK", (dialog, which) -> {
                            dialog.dismiss();
                            if (paid) {
                                activity.finish();
                            }
                        })
                        .show());
    }
}
