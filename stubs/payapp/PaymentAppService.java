// Stand-in for the device-side payment app that PayConnect (tenderlibrary.payconnect) binds to for
// card and wallet tenders. A plain bound Service: it answers each request message with an approval,
// in the reply bundle keys PaymentResponse reads. No card reader or wallet is involved.
package payapp;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class PaymentAppService extends Service {

    /** The intent action the vendor record names; the vendor's package is the app's own. */
    public static final String ACTION = "com.rennero.sellquick.payapp.MAKE_PAYMENT";
    public static final int CARD_PAYMENT = 1002;
    public static final int WALLET_PAYMENT = 1004;

    private static int approvals = 0;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.replyTo == null) {
                return;
            }
            Message reply = Message.obtain(null, msg.what);
            reply.setData(answer(msg.what, msg.getData()));
            try {
                msg.replyTo.send(reply);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    static Bundle answer(int what, Bundle request) {
        Bundle response = new Bundle();
        response.putInt("REQUEST_TYPE", what);
        response.putString("TRANSACTION_TYPE", "SALE");
        String amount = request == null ? null : request.getString("amount");
        double value;
        try {
            value = amount == null ? 0 : Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if ((what != CARD_PAYMENT && what != WALLET_PAYMENT) || value <= 0) {
            response.putBoolean("STATUS", false);
            response.putString("RESPONSE_CODE", "05");
            response.putString("RESPONSE_MESSAGE", "Transaction declined");
            return response;
        }
        approvals++;
        String approvalCode = String.format("%06d", approvals);
        response.putBoolean("STATUS", true);
        response.putString("RESPONSE_CODE", "00");
        response.putString("RESPONSE_MESSAGE", "Transaction approved");
        response.putString("APPR_CODE", approvalCode);
        response.putString("TRANSACTION_ID", request.getString("originatedTransactionId", ""));
        response.putString("REFERENCE_NUMBER", "REF" + approvalCode);
        if (what == WALLET_PAYMENT) {
            response.putString("CARD_NUMBER", request.getString("customerMobileNumber", ""));
            response.putString("CARD_HOLDER_NAME", "WALLET");
        } else {
            response.putString("CARD_NUMBER", "XXXXXXXXXXXX" + String.format("%04d", approvals % 10000));
            response.putString("CARD_HOLDER_NAME", request.getString("customerName", "CARD HOLDER"));
        }
        return response;
    }
}
