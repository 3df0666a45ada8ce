package devices;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Stands in for the vendor apps behind the receipt printer, the cash drawer and the weighing
 * scale, which the app binds by intent (actions devices.PRINTER and devices.WEIGHING_SCALE).
 * It speaks the app's message protocol: what 101 takes the print bitmap and text (and the drawer
 * flag), what 102 kicks the drawer, what 103 answers the weight on the scale. Each answer carries
 * STATUS and RESPONSE as the app's PeripheralBinder reads them.
 */
public class PeripheralDeviceService extends Service {

    public static final int PRINT = 101;
    public static final int CASH_DRAWER = 102;
    public static final int WEIGHT = 103;

    /** What the device last printed, and how often the drawer opened; the weight the scale shows. */
    public static Bitmap lastPrintedBitmap;
    public static String lastPrintedText;
    public static String lastImageLocation;
    public static int printCount = 0;
    public static int drawerKicks = 0;
    public static String weight = "0.750";

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            switch (msg.what) {
                case PRINT:
                    lastPrintedBitmap = data.getParcelable("print_bitmap");
                    lastPrintedText = data.getString("PRINT_TEXT");
                    lastImageLocation = data.getString("IMAGE_LOCATION");
                    printCount++;
                    System.out.println("[printer] printed " + (lastPrintedBitmap == null ? "text" : "a bitmap of "
                            + lastPrintedBitmap.getWidth() + "x" + lastPrintedBitmap.getHeight()) + " (print " + printCount + ")");
                    if (data.getBoolean("OPEN_CASH_DRAWER")) drawerKicks++;
                    reply(msg, PRINT, true, "Printed");
                    break;
                case CASH_DRAWER:
                    drawerKicks++;
                    System.out.println("[drawer] opened (" + drawerKicks + ")");
                    break;
                case WEIGHT:
                    System.out.println("[scale] weighed " + weight);
                    reply(msg, WEIGHT, true, weight);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    });

    private static void reply(Message request, int what, boolean status, String response) {
        if (request.replyTo == null) return;
        Message answer = Message.obtain(null, what);
        Bundle bundle = new Bundle();
        bundle.putBoolean("STATUS", status);
        bundle.putString("RESPONSE", response);
        answer.setData(bundle);
        try {
            request.replyTo.send(answer);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
