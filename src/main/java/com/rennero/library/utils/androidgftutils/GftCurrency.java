/*
 * Maps currency codes, written as the enum constant names, to the symbol shown to users, which is
 * exposed through Displayable.displayValue(). The value(String) method turns a code string into a
 * constant and falls back to NONE when the string matches no constant.
 */
package com.rennero.library.utils.androidgftutils;

/**
 * A symbol can belong to several codes (for example "$" is used by USD, CAD, AUD and others), so a
 * symbol cannot be turned back into a code. Lookups by code must match the constant name exactly.
 */
public enum GftCurrency implements Displayable {
    NONE(" "),
    ALL("L"),
    AFN("؋"),
    ARS("$"),
    AWG("ƒ"),
    AUD("$"),
    AZN("₼"),
    BSD("$"),
    BBD("$"),
    BYR("p."),
    BZD("BZ$"),
    BMD("$"),
    BOB("Bs."),
    BAM("KM"),
    BWP("P"),
    BGN("лв"),
    BRL("R$"),
    BND("$"),
    KHR("៛"),
    CAD("$"),
    KYD("$"),
    CLP("$"),
    CNY("¥"),
    COP("$"),
    CRC("₡"),
    HRK("kn"),
    CUP("₱"),
    CZK("Kč"),
    DKK("kr"),
    DOP("RD$"),
    XCD("$"),
    EGP("£"),
    SVC("$"),
    EEK("kr"),
    EUR("€"),
    FKP("£"),
    FJD("$"),
    GHC("¢"),
    GIP("£"),
    GTQ("Q"),
    GGP("£"),
    GYD("$"),
    HNL("L"),
    HKD("$"),
    HUF("Ft"),
    ISK("kr"),
    INR("₹"),
    IDR("Rp"),
    IRR("﷼"),
    IMP("£"),
    ILS("₪"),
    JMD("J$"),
    JPY("¥"),
    JEP("£"),
    KES("KSh"),
    KZT("лв"),
    KPW("₩"),
    KRW("₩"),
    KGS("лв"),
    LAK("₭"),
    LVL("Ls"),
    LBP("£"),
    LRD("$"),
    LTL("Lt"),
    MKD("ден"),
    MYR("RM"),
    MUR("₨"),
    MXN("$"),
    MNT("₮"),
    MZN("MT"),
    NAD("$"),
    NPR("₨"),
    ANG("ƒ"),
    NZD("$"),
    NIO("C$"),
    NGN("₦"),
    NOK("kr"),
    OMR("﷼"),
    PKR("₨"),
    PAB("B/."),
    PYG("Gs"),
    PEN("S/."),
    PHP("₱"),
    PLN("zł"),
    QAR("﷼"),
    RON("lei"),
    RUB("₽"),
    SHP("£"),
    SAR("﷼"),
    RSD("Дин."),
    SCR("₨"),
    SGD("$"),
    SBD("$"),
    SOS("S"),
    ZAR("R"),
    LKR("₨"),
    SEK("kr"),
    CHF("CHF"),
    SRD("$"),
    SYP("£"),
    TZS("TSh"),
    TWD("NT$"),
    THB("฿"),
    TTD("$"),
    TRY(""),
    TRL("₤"),
    TVD("$"),
    UGX("USh"),
    UAH("₴"),
    GBP("£"),
    USD("$"),
    UYU("$U"),
    UZS("лв"),
    VEF("Bs"),
    VND("₫"),
    YER("﷼"),
    ZWD("Z$");

    /**
     * Set only by the constructor and returned unchanged by displayValue().
     */
    private String displayValue;

    GftCurrency(String displayValue) {

        this.displayValue = displayValue;
    }

    @Override
    public String displayValue() {
        return this.displayValue;
    }

    /**
     * Because valueOf is case sensitive and any exception falls back to NONE, "EUR" gives EUR,
     * while "eur", an unknown code or null gives NONE. Null gives NONE through the caught
     * NullPointerException.
     */
    public static GftCurrency value(String value) {

        GftCurrency item;

        try {
            item = valueOf(value);
        } catch (Exception e) {
            item = NONE;
        }

        return item;
    }


}
