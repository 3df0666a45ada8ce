/*
 * Keeps a caller-supplied printer list by reference and looks up a printer by exact name.
 */
package com.rennero.sellquick.peripherallibrary.repositories;

import com.rennero.sellquick.peripherallibrary.models.Printer;

import java.util.List;

public class PrintersRepository {
    private List<Printer> printerList;

    public void updatePrinterList(List<Printer> printerList) {
        this.printerList = printerList;
    }

    /**
     * A linear scan returns the first printer whose name matches, or null if none does.
     * updatePrinterList must run first, because a null list throws when the loop starts.
     */
    public Printer getPrinterDetail(String printerName) {
        for (Printer printer : printerList) {
            if (printer.getName().equals(printerName))
                return printer;
        }
        return null;
    }
}
