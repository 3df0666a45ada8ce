/*
 * String constants for the receipt module: three limit keys, an amount pattern, date and time
 * formats, and the two print modes.
 */
package com.rennero.sellquick.receiptlibrary;

public class ReceiptConstants {
   public static final String RECEIPT_SHORT_LIMIT = "RCPT_SHORT_LIMIT";
    public static final String RECEIPT_EXCESS_LIMIT = "RCPT_EXCESS_LIMIT";
    public static final String RECEIPT_DISCOUNT_LIMIT = "RCPT_DISC_LIMIT";
    /**
     * Allows up to 12 whole digits and up to 2 decimals. "1234.5" and "12." match, but "1.234"
     * does not.
     */
    public static final String AMOUNT_PATTERN = "^\\d{0,12}(\\.\\d{0,2})?$";

    public static final String UI_DATE_FORMAT = "dd-MM-yyyy";
    public static final String TIME_FORMAT = "hh:mm a";
    public static final String PRINT = "PRINT";
    public static final String REPRINT = "REPRINT";
}
