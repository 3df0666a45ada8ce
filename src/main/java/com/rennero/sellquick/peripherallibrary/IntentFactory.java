/*
 * Builds explicit Android service intents for the configured printer or weighing scale. It looks
 * each device name up in the repositories it takes from the shared PeripheralController, then sets
 * the record's service action and package on a new Intent. It returns null when the name is
 * "none", when no record exists, or when the record's service action is empty.
 */
package com.rennero.sellquick.peripherallibrary;

import android.content.Intent;

import com.rennero.sellquick.peripherallibrary.models.Printer;
import com.rennero.sellquick.peripherallibrary.models.WeighingScale;
import com.rennero.sellquick.peripherallibrary.repositories.PrintersRepository;
import com.rennero.sellquick.peripherallibrary.repositories.WeighingScaleRepository;

public class IntentFactory {

    private WeighingScaleRepository weighingScaleRepository;
    private PrintersRepository printersRepository;


    /**
     * The repositories are fetched once from the singleton, so this factory keeps using the
     * repository instances that existed when it was built.
     */
    public IntentFactory() {
        PeripheralController peripheralController = PeripheralController.getInstance();
        this.printersRepository = peripheralController.printersRepository();
        this.weighingScaleRepository = peripheralController.weighingScaleRepository();
    }


    public Intent getPrinterServiceIntent(String printerName) {

        // The name must be non-null because equals is called on it. The literal "none" means no
        // printer is configured, and the method goes straight to returning null.
        if (!printerName.equals("none")) {
            Printer printerDetail = printersRepository.getPrinterDetail(printerName);

            if (printerDetail != null) {
                // An empty service action means the device has no service to bind, so no intent is
                // built.
                if (!printerDetail.getServiceAction().equals("")) {
                    Intent printerServiceIntent = new Intent();
                    printerServiceIntent.setAction(printerDetail.getServiceAction());
                    // Setting the package makes the intent point to the one app that provides the
                    // service, which bindService needs for an action-based intent.
                    printerServiceIntent.setPackage(printerDetail.getPackageName());
                    return printerServiceIntent;
                }
            }
        }
        return null;
    }

    public Intent getWeighingScaleServiceIntent(String weighingScaleName) {

        // Follows the same rules as the printer lookup: a non-null name is required, "none" yields
        // null, and so do a missing record or an empty action.
        if (!weighingScaleName.equals("none")) {
            WeighingScale weighingScaleDetail = weighingScaleRepository.getWeighingScaleDetail(weighingScaleName);

            if (weighingScaleDetail != null) {
                if (!weighingScaleDetail.getServiceAction().equals("")) {
                    Intent weighingScaleServiceIntent = new Intent();
                    weighingScaleServiceIntent.setAction(weighingScaleDetail.getServiceAction());
                    weighingScaleServiceIntent.setPackage(weighingScaleDetail.getPackageName());
                    return weighingScaleServiceIntent;
                }
            }
        }
        return null;
    }
}
