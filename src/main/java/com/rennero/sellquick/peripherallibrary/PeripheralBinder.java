/*
 * Talks to external printer and weighing scale services over Android Messenger IPC. First,
 * bindToPrintService and bindToWeighingScaleService bind to the intents built by IntentFactory.
 * The two ServiceConnection callbacks then store each service's Messenger and set a connected
 * flag. makeTransaction sends a request Message and sets replyTo to this object's own Messenger,
 * so each service answers through ActivityHandler. ActivityHandler passes replies to
 * handleResponse, which gives printer status to the base app context and weight results to
 * WeightReader's handler. Requests made before a binding connects are not queued.
 */
package com.rennero.sellquick.peripherallibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;
import org.jsoup.safety.Whitelist;

public class PeripheralBinder {

    /**
     * These codes serve as Message.what both for requests and to route replies; cash drawer
     * requests go to the print service.
     */
    public static final int PRINTER_CODE = 101;
    public static final int CASH_DRAWER_CODE = 102;
    public static final int WEIGHTING_SCALE_CODE = 103;
    public static final String TAG = "PRINTER";
    private final Context applicationContext;
    /**
     * Put into each request's replyTo so services answer on this binder's ActivityHandler.
     */
    private Messenger activityHandler;
    /**
     * Messenger of the print service. The weighing scale service has its own messenger, and each
     * disconnect clears only its own.
     */
    private Messenger boundServiceMessenger;
    private Messenger weighingScaleServiceMessenger;
    private PeripheralLibInterface peripheralLibInterface;
    private PeripheralController peripheralController;
    /**
     * Only the connection callbacks change these flags, and makeTransaction sends nothing when the
     * matching flag is false.
     */
    private boolean printServiceConnected = false;
    private boolean weighingScaleServiceConnected = false;
    private ServiceConnection mPrintServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            boundServiceMessenger = null;
            printServiceConnected = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            boundServiceMessenger = new Messenger(service);
            printServiceConnected = true;
        }
    };
    private ServiceConnection mWeighingScaleServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            weighingScaleServiceMessenger = null;
            weighingScaleServiceConnected = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            weighingScaleServiceMessenger = new Messenger(service);
            weighingScaleServiceConnected = true;
        }
    };

    public PeripheralBinder(Context applicationContext) {
        this.applicationContext = applicationContext;
        // Handler's no-argument constructor binds to the current thread's Looper, so this binder
        // must be built on a thread that has one, typically the main thread.
        this.activityHandler = new Messenger(new ActivityHandler(this));
        peripheralController = PeripheralController.getInstance();
    }

    public void makeTransaction(int peripheralCode, Bundle data) {
        // The scale code (103) checks the scale connection. Every other code, including the cash
        // drawer (102), checks the print connection and is later sent through the print service's
        // Messenger.
        if (peripheralCode == WEIGHTING_SCALE_CODE ? weighingScaleServiceConnected : printServiceConnected) {
            try {
                // Message.obtain takes a pooled message; the sender's Messenger is attached as
                // replyTo so the reply comes back to ActivityHandler.
                Message printTransactionMessage = Message.obtain(null, peripheralCode, 0, 0);
                if (data != null) {
                    printTransactionMessage.setData(data);
                }
                printTransactionMessage.what = peripheralCode;
                printTransactionMessage.replyTo = activityHandler;
                if (peripheralCode == WEIGHTING_SCALE_CODE) {
                    weighingScaleServiceMessenger.send(printTransactionMessage);
                } else {
                    boundServiceMessenger.send(printTransactionMessage);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                if (peripheralCode == PeripheralBinder.WEIGHTING_SCALE_CODE) {
                    WeightReader.Companion.getWeightHandler().onFailure(new Throwable(e.getMessage()));
                } else if (peripheralCode == PRINTER_CODE) {
                    Bundle failure = new Bundle();
                    failure.putBoolean("STATUS", false);
                    failure.putString("RESPONSE", e.getMessage());
                    handleResponse(failure, PRINTER_CODE);
                }
            }

        } else {
            if (peripheralCode == PeripheralBinder.WEIGHTING_SCALE_CODE) {
                WeightReader.Companion.getWeightHandler().onFailure(new Throwable("Unable to connect to weighing scale"));
            }
        }
    }

    public void bindToPrintService() {
        // Returning early when already connected prevents a second bind to the same service.
        if (printServiceConnected) return;
        IntentFactory intentFactory = peripheralController.intentFactory();
        // Binding is skipped when the factory returns null, for example when the configured
        // printer name is "none". The intent is built a second time for the actual bind call.
        if (intentFactory.getPrinterServiceIntent(peripheralController.printerName()) != null) {
            // BIND_AUTO_CREATE starts the service if it is not already running.
            applicationContext.bindService(intentFactory.getPrinterServiceIntent(peripheralController.printerName()), mPrintServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void bindToWeighingScaleService() {
        if (weighingScaleServiceConnected) return;
        IntentFactory intentFactory = peripheralController.intentFactory();
        if (intentFactory.getWeighingScaleServiceIntent(peripheralController.weighingScaleName()) != null) {
            applicationContext.bindService(intentFactory.getWeighingScaleServiceIntent(peripheralController.weighingScaleName()), mWeighingScaleServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * putBoolean unboxes openDrawer, so a null value throws. The bitmap is only added when
     * present, and the text is reduced to plain text before it is sent.
     */
    public void printAndOpenDrawer(String imageLocation, String printContent, Boolean openDrawer, Bitmap printBitmap) {
        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_LOCATION", imageLocation);
        if (printBitmap != null) {
            bundle.putParcelable("print_bitmap", printBitmap);
        }
        bundle.putBoolean("OPEN_CASH_DRAWER", openDrawer);
        bundle.putString("PRINT_TEXT", getPrintText(printContent));
        makeTransaction(PRINTER_CODE, bundle);

    }

    /**
     * Converts HTML to plain print text in four steps. Jsoup parses the markup; then each line of
     * the body HTML is trimmed and the lines are joined with no separator, which removes
     * indentation and line breaks. Next, the first cutpart block is cut out, and newline markers
     * become real line breaks. Last, every remaining tag is stripped and entities are decoded.
     */
    private String getPrintText(String message) {
        Document doc = Jsoup.parse(message);
        String[] split = doc.body().toString().split("\n");
        StringBuilder sb = new StringBuilder();
        for (String str : split) {
            sb.append(str.trim());
        }
        message = sb.toString();

        // Both tags must appear after index 0; since the string begins with the serialized body
        // tag, that holds whenever both tags are present. Only the first pair is removed.
        if (message.indexOf("<cutpart>") > 0 && message.indexOf("</cutpart>") > 0) {
            int start = message.indexOf("<cutpart>");
            int end = message.indexOf("</cutpart>") + 10; //Length of "</cutpart>"
            StringBuffer tempStr = new StringBuffer(message);
            message = tempStr.replace(start, end, "").toString();
        }
        // Line breaks are inserted before tags are stripped so they survive cleaning; the earlier
        // join removed every original line break.
        message = message.replace("<newline />", "\n");

        // Cleaning with an empty allow-list strips all tags and keeps their text; unescaping then
        // turns entities such as &amp; back into plain characters.
        return Parser.unescapeEntities(Jsoup.clean(message, "", Whitelist.none(), new Document.OutputSettings().prettyPrint(false)), false);
    }

    public void openCashDrawer() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("OPEN_CASH_DRAWER", true);
        makeTransaction(CASH_DRAWER_CODE, bundle);
    }

    public void readWeight() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("OPEN_WEIGHING_SCALE", true);
        makeTransaction(WEIGHTING_SCALE_CODE, bundle);
    }

    /**
     * Printer replies require the base app context to implement PeripheralLibInterface, otherwise
     * this throws. For the scale, STATUS chooses between onSuccess with the RESPONSE text and
     * onFailure carrying that text. Any other code is ignored.
     */
    private void handleResponse(Bundle data, int what) {
        boolean status = data.getBoolean("STATUS");
        final String response = data.getString("RESPONSE");
        if (what == PRINTER_CODE) {
            if (peripheralController.getBaseAppContext() instanceof PeripheralLibInterface) {
                peripheralLibInterface = (PeripheralLibInterface) peripheralController.getBaseAppContext();
                peripheralLibInterface.printStatus(status, response, what);
            } else
                throw new RuntimeException(peripheralController.getBaseAppContext().toString() + " must implement PrinterLibInterface");
        } else if (what == WEIGHTING_SCALE_CODE) {
            if (status) {
                WeightReader.Companion.getWeightHandler().onSuccess(response);
            } else {
                WeightReader.Companion.getWeightHandler().onFailure(new Throwable(response));
            }
        }
    }

    /**
     * A static nested class holding an explicit binder reference, so replies can reach this
     * binder's response handling.
     */
    private static class ActivityHandler extends Handler {
        private final PeripheralBinder binder;

        ActivityHandler(PeripheralBinder binder) {
            this.binder = binder;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only printer and scale replies are routed, and any other code, including the cash
            // drawer code, falls through to the default Handler handling.
            switch (msg.what) {
                case PRINTER_CODE:
                case WEIGHTING_SCALE_CODE:
                    binder.handleResponse(msg.getData(), msg.what);
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
