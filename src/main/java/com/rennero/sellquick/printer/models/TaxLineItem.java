/*
 * Turns per-item tax maps (item id to tax name to TaxDetail) into rows for printed tax tables.
 * gstTaxBuild makes one row per item with one column per label, sorts the rows and puts a heading
 * row first. vatTaxBuild flattens all taxes into a single list sorted by name. Amounts are
 * formatted with two decimals.
 */
package com.rennero.sellquick.printer.models;

import com.rennero.sellquick.repository.PrinterRepository;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TaxLineItem {
    /**
     * Heading texts placed in every column of the heading row built by sideHeadings.
     */
    public static final String TAX = "Tax%";
    public static final String AMT = "Amt";

    private List<TaxDetail> taxDetails;
    /**
     * Kept as text. It is "Taxable" in the heading row and the last matched goods amount in an
     * item row, and it stays null for an item that matches no label.
     */
    private String taxableAmount;

    public String getTaxableAmount() {
        return taxableAmount;
    }

    public void setTaxableAmount(String taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public List<TaxDetail> getTaxDetail() {
        return taxDetails;
    }

    public void setTaxDetail(List<TaxDetail> taxDetails) {
        this.taxDetails = taxDetails;
    }

    /**
     * Columns follow the label list, not each item's own map, so a tax that is not named in the
     * labels is dropped. Example: with labels [CGST, SGST], an item that has only IGST gets two
     * blank columns. Its first-column percentage "" then sorts as 0, which puts it ahead of a 9%
     * item. The sort is stable, so tied rows keep the HashMap key order.
     */
    public List<TaxLineItem> gstTaxBuild(HashMap<Long, HashMap<String, TaxDetail>> itemWiseTaxDetails, List<String> labelTaxWiseMap) {
        List<TaxLineItem> taxLineItems = new ArrayList<>();
        List<Long> keys = new ArrayList<>(itemWiseTaxDetails.keySet());
        for (int itemIndex = 0; itemIndex < keys.size(); itemIndex++) {
            taxLineItems.add(getTaxDetail(keys.get(itemIndex), itemWiseTaxDetails, labelTaxWiseMap));
        }
        // labelTaxWiseMap must be non-empty. The blank placeholder used for a missing tax in the
        // first column sorts as 0.
        Collections.sort(taxLineItems, (item1, item2) -> {
            // The percentage text is parsed, so a non-numeric, non-empty value throws
            // NumberFormatException.
            Double tax1 = item1.getTaxDetail().get(0).getTaxPercentage().isEmpty() ? 0.0 : Double.parseDouble(item1.getTaxDetail().get(0).getTaxPercentage());
            Double tax2 = item2.getTaxDetail().get(0).getTaxPercentage().isEmpty() ? 0.0 : Double.parseDouble(item2.getTaxDetail().get(0).getTaxPercentage());
            return tax1.compareTo(tax2);
        });
        // Inserted only after sorting, so the heading row stays at index 0.
        taxLineItems.add(0, sideHeadings(labelTaxWiseMap));
        return taxLineItems;
    }

    /**
     * Each row gets exactly one column per label, in label order, so that it lines up with the
     * heading row. A label the item lacks gets a blank TaxDetail, which keeps the later columns in
     * place.
     */
    private TaxLineItem getTaxDetail(long itemId, HashMap<Long, HashMap<String, TaxDetail>> itemWiseTaxDetails, List<String> labelTaxWiseMap) {
        TaxLineItem taxLineItem = new TaxLineItem();
        List<TaxDetail> taxDetails = new ArrayList<>();
        for (int taxIndex = 0; taxIndex < labelTaxWiseMap.size(); taxIndex++) {
            String itemTaxKey = labelTaxWiseMap.get(taxIndex);
            TaxDetail oprTaxDetail = itemWiseTaxDetails.get(itemId).get(itemTaxKey);
            if (oprTaxDetail == null) {
                taxDetails.add(new TaxDetail("", "", ""));
            } else {
                // For example, a tax amount of 12.5 becomes "12.50". A goods amount of 100 becomes
                // "100.00", which is parsed back to 100.0 for the detail.
                DecimalFormat format = new DecimalFormat("0.00");
                String taxAmount = format.format(Double.valueOf(oprTaxDetail.getTaxAmount()));
                String taxPercentage = String.valueOf(oprTaxDetail.getTaxPercentage());
                String goodsAmount = format.format(oprTaxDetail.getGoodsAmount());
                taxDetails.add(new TaxDetail(oprTaxDetail.getTaxName(), taxPercentage, taxAmount, Double.parseDouble(goodsAmount)));
                // Overwritten for each matched column, so the row keeps the goods amount of the
                // last label that matched.
                taxLineItem.setTaxableAmount(goodsAmount);
            }
        }
        taxLineItem.setTaxDetail(taxDetails);
        return taxLineItem;
    }

    private TaxLineItem sideHeadings(List<String> labelTaxWiseMap) {
        List<TaxDetail> taxDetails = new ArrayList<>();
        for (int taxIndex = 0; taxIndex < labelTaxWiseMap.size(); taxIndex++) {
            taxDetails.add(new TaxDetail("", TAX, AMT));
        }
        TaxLineItem sideHeader = new TaxLineItem();
        sideHeader.setTaxableAmount("Taxable");
        sideHeader.setTaxDetail(taxDetails);

        return sideHeader;
    }

    /**
     * If the -9999 key is present, its values are returned as they are: unformatted, unsorted, and
     * ignoring every other item. Otherwise each tax of each item becomes its own entry, so the
     * same tax on two items appears twice.
     */
    public List<TaxDetail> vatTaxBuild(HashMap<Long, HashMap<String, TaxDetail>> itemWiseTaxDetails, boolean showPercentageOnly) {
        List<TaxDetail> vatTax = new ArrayList<>();
        Long itemWiseTaxKeys = -9999L;
        if (itemWiseTaxDetails.containsKey(itemWiseTaxKeys)) {
            return new ArrayList<>(itemWiseTaxDetails.get(itemWiseTaxKeys).values());
        }
        List<Long> taxKeys = new ArrayList<>(itemWiseTaxDetails.keySet());
        for (Long taxKey : taxKeys) {
            HashMap<String, TaxDetail> itemTaxes = itemWiseTaxDetails.get(taxKey);
            List<String> itemTaxKeys = new ArrayList<>(itemTaxes.keySet());
            for (String itemTaxKey : itemTaxKeys) {
                DecimalFormat format = new DecimalFormat("0.00");
                String taxAmount = format.format(Double.valueOf(itemTaxes.get(itemTaxKey).getTaxAmount()));
                String taxPercentage = itemTaxes.get(itemTaxKey).getTaxPercentage();
                //For showing only percent by avoiding ITEM-TAX along with tax amount
                if (showPercentageOnly) {
                    // For example, "5" becomes "5 %". The name is blanked, so the sort below finds
                    // all such entries equal, and they keep their loop order.
                    taxPercentage = taxPercentage + " %";
                    itemTaxKey = "";
                }
                vatTax.add(new TaxDetail(itemTaxKey, taxPercentage, taxAmount));
            }
        }
        // Sorted by tax name with String.compareTo. A null name throws NullPointerException.
        Collections.sort(vatTax, (tax1, tax2) -> tax1.getTaxName().compareTo(tax2.getTaxName()));
        return vatTax;
    }

    /**
     * Both column labels come from PrinterRepository.fetchPrintLabel, using the "tax" and "amount"
     * keys.
     */
    public VatTaxHeader buildVatHeader() {
        return new VatTaxHeader(PrinterRepository.fetchPrintLabel("tax"), PrinterRepository.fetchPrintLabel("amount"));
    }
}
