/*
 * Resolves configuration intents and package names for a named printer or weighing scale by
 * querying the repositories taken from the shared AppContext. The name "none" means no device is
 * selected and yields null, as does a name the repository does not know. Callers must pass a
 * non-null name, since each method calls equals on it first.
 */
package com.rennero.sellquick.factories;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.rennero.sellquick.AppContext;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PrinterDetail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.WeighingScaleDetail;
import com.rennero.sellquick.repository.PrinterRepository;
import com.rennero.sellquick.repository.WeighingScaleRepository;

public class IntentFactory {
    PrinterRepository printersRepository;
    WeighingScaleRepository weighingScaleRepository;

    private AppContext appContext;
    SharedPreferences sharedPreferences;

    public IntentFactory(Context applicationContext) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        appContext = AppContext.instance(applicationContext);
        printersRepository = appContext.printerRepository();
        weighingScaleRepository = appContext.weighingScaleRepository();
    }

    /*
    Get Intent for a particular Printer
     */
    public Intent getPrinterIntent(String printer) {
        // Null is returned unless all three checks pass; the order matters, since the configure
        // action is only read once the printer lookup has returned non-null.
        Intent intent = null;
        if (!printer.equals("none") && printersRepository.getPrinter(printer) != null
                && !printersRepository.getConfigureAction(printer).equals("")) {
            intent = new Intent();
            intent.setAction(printersRepository.getConfigureAction(printer));
        }
        return intent;
    }

    /*
    Get package name for a particular printer
     */
    public String getPrinterPackageName(String printer) {
        // Example: "none" gives null without touching the repository; a name without a
        // PrinterDetail also gives null.
        if (!printer.equals("none")) {
            PrinterDetail printerDetail = printersRepository.getPrinterDetail(printer);
            if (printerDetail != null) {
                return printerDetail.getPackageName();
            }
        }
        return null;
    }

    public Intent getWeighingScaleIntent(String scale) {
        // Same rules as the printer case: "none", an unknown scale or an empty configure action
        // gives null.
        Intent intent = null;
        if (!scale.equals("none") && weighingScaleRepository.getWeighingScale(scale) != null
                && !weighingScaleRepository.getConfigureAction(scale).equals("")) {
            intent = new Intent();
            intent.setAction(weighingScaleRepository.getConfigureAction(scale));
        }
        return intent;
    }

    public String getWeighingScalePackageName(String printer) {
        if (!printer.equals("none")) {
            WeighingScaleDetail weighingScaleDetail = weighingScaleRepository.getWeighingScaleDetail(printer);
            if (weighingScaleDetail != null) {
                return weighingScaleDetail.getPackageName();
            }
        }
        return null;
    }
}
