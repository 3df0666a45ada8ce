/*
 * Collects everything a tender (payment) screen needs into one string-keyed map. getPaymentsData
 * sets the repository cart mode, loads active payments, service charges and loyalty programs into
 * fields, and converts them and related data through PaymentMapper. That related data includes
 * groups, vendors, configurations, coupon masters, banks and the caller's RRN/CN and loyalty point
 * lists. A second map, extraPaymentBundle, gathers per-tender options such as payment groups to
 * remove and an excess-tender block flag, and keeps them until resetExtraPaymentBundle clears it.
 */
package com.rennero.sellquick;

import android.content.Context;
import android.util.Pair;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.LoyaltyProgram;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Payment;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentVendor;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ServiceCharge;
import com.rennero.sellquick.factories.ConfigurationFactory;
import com.rennero.sellquick.mappers.PaymentMapper;
import com.rennero.sellquick.models.ConfigurationViewModel;
import com.rennero.sellquick.repository.BanksRepository;
import com.rennero.sellquick.repository.LoyaltyProgramRepository;
import com.rennero.sellquick.repository.PaymentGroupRepository;
import com.rennero.sellquick.repository.PaymentsRepository;
import com.rennero.sellquick.repository.ServiceChargesRepository;
import com.rennero.sellquick.tenderlibrary.models.Configuration;
import com.rennero.sellquick.utils.RealmManager;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TenderHelper {

    private final Realm realm;
    private final Context context;
    private ConfigurationFactory configurationFactory;
    private PaymentGroupRepository paymentGroupRepository;
    private PaymentsRepository paymentsRepository;
    private BanksRepository banksRepository;
    private ServiceChargesRepository serviceChargesRepository;
    /**
     * Assigned only in getPaymentsData; getActiveVendors iterates it, so vendor lookup relies on
     * getPaymentsData having run first.
     */
    private List<Payment> activePayments;
    private List<ServiceCharge> serviceCharges;
    private List<LoyaltyProgram> loyaltyPrograms;
    private LoyaltyProgramRepository loyaltyProgramRepository;
    private final AppContext appContext;
    /**
     * Handed to paymentsRepository at the start of every getPaymentsData call; stays "Sales" until
     * setCartMode changes it.
     */
    private String cartMode = "Sales";
    /**
     * Holds options collected between tenders; getExtraData hands out this same instance, so
     * callers see later additions and clears.
     */
    private HashMap<String, Object> extraPaymentBundle = new HashMap<>();

    public TenderHelper(RealmConfiguration configuration, Context context) {
        this.context = context;
        this.appContext = AppContext.instance(context);
        this.realm = RealmManager.getRealmInstance();
        configurationFactory = appContext.configurationFactory();
        paymentGroupRepository = appContext.paymentGroupRepository();
        paymentsRepository = appContext.paymentsRepository();
        banksRepository = appContext.banksRepository();
        serviceChargesRepository = appContext.serviceChargesRepository();
        loyaltyProgramRepository = appContext.loyaltyProgramRepository();
    }

    /**
     * Builds a fresh bundle on each call; activePayments is assigned before the "vendors" entry is
     * built because getActiveVendors reads that field.
     */
    public HashMap<String, Object> getPaymentsData(ArrayList<HashMap<String, Object>> rrnCnList, ArrayList<HashMap<String, Object>> loyaltyPointList) {
        paymentsRepository.setCartMode(cartMode);
        HashMap<String, Object> bundle = new HashMap<>();
        List<PaymentGroup> paymentGroups = getActivePaymentGroups();
        activePayments = paymentsRepository.getActivePayments();
        serviceCharges = serviceChargesRepository.findAll();
        loyaltyPrograms = loyaltyProgramRepository.getAllLoyaltyPrograms();
        bundle.put("paymentTypes", PaymentMapper.INSTANCE.fromPaymentsList(activePayments));
        bundle.put("PaymentGroups", PaymentMapper.INSTANCE.fromPaymentGroupsList(paymentGroups));
        bundle.put("ServiceCharge", PaymentMapper.INSTANCE.fromServiceChargesList(serviceCharges));
        bundle.put("vendors", PaymentMapper.INSTANCE.fromPaymentVendorsList(getActiveVendors()));
        bundle.put("configurations", getConfigurations());
        bundle.put("CouponMaster", PaymentMapper.INSTANCE.fromCouponMasterList(appContext.paymentsRepository().getActiveCouponMasters()));
        bundle.put("language", PaymentMapper.INSTANCE.languageString(appContext));
        bundle.put("banks", PaymentMapper.INSTANCE.fromBanksList(banksRepository.findBanks()));
        bundle.put("RrnCnDetails", PaymentMapper.INSTANCE.fromRrnCnDetailsList(rrnCnList));
        bundle.put("additionalParameters", additionalParameters());
        bundle.put("LoyaltyPoints", PaymentMapper.INSTANCE.fromLoyaltyPointList(loyaltyPointList));
        bundle.put("LoyaltyProgram", PaymentMapper.INSTANCE.fromLoyaltyProgramList(loyaltyPrograms));
        return bundle;
    }

    public ArrayList<Configuration> getConfigurations() {
        return PaymentMapper.INSTANCE.fromConfigurations(context, getConfigurationViewModels(getConfigurationTagId()), getSharedPrefs());
    }

    private List<String> getSharedPrefs() {
        List<String> sharedPreferences = new ArrayList<>();
        sharedPreferences.add("enable_google_voice_support");
        return sharedPreferences;
    }

    /**
     * Takes the group names referenced by payments and matches them case-insensitively against all
     * groups, inactive ones included, so a payment naming "cash" picks up a group named "Cash". An
     * empty name array returns an empty list without running the query.
     */
    public List<PaymentGroup> getActivePaymentGroups() {
        String[] groupNamesInPayments = paymentsRepository.groupNamesInPayments();
        if (groupNamesInPayments.length > 0) {
            return paymentGroupRepository.findAllIncludingInactiveQuery().in("name", groupNamesInPayments, Case.INSENSITIVE).findAll();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Codes go through a set, so a vendor shared by several payments is looked up once; code 0 is
     * skipped. Vendors not found, or lacking a package name or intent filter action, are left out.
     */
    public List<PaymentVendor> getActiveVendors() {
        List<PaymentVendor> vendorList = new ArrayList<>();
        Set<Integer> integerSet = new HashSet<>();

        for (Payment payment : this.activePayments) {
            int vendorCode = payment.getVendorCode();
            if (vendorCode != 0) {
                integerSet.add(vendorCode);
            }
        }

        for (Integer vendorCode : integerSet) {
            PaymentVendor vendor = this.appContext.paymentVendorRepository().findVendor(vendorCode);
            if (vendor != null && vendor.getPackageName() != null && vendor.getIntentFilterAction() != null) {
                vendorList.add(vendor);
            }
        }

        return vendorList;
    }

    /**
     * Fixed tag ids requested for the tender screen; their order is kept in the resulting
     * configuration list.
     */
    private static List<String> getConfigurationTagId() {
        ArrayList<String> tagIds = new ArrayList<>(Arrays.asList("ALLOW_POST_CHK", "CALSCH", "RRN_SHBAL",
                "RRN_CUSMA", "ALW_CN", "RRN_ADDCON", "ALOFLB", "NIFCRCC", "MANDPANAD"));
        return tagIds;
    }

    /**
     * For each tag the general configuration is preferred over an account configuration with the
     * same key. Tags found in neither are dropped, so the result can be shorter than the input.
     */
    private List<ConfigurationViewModel> getConfigurationViewModels(List<String> tagIds) {
        List<ConfigurationViewModel> configurationViewModels = new ArrayList<>();

        for (String id : tagIds) {
            if (configurationFactory.containsConfig(id)) {
                configurationViewModels.add(configurationFactory.configForKey(id));
            } else if (configurationFactory.containsAccountConfig(id)) {
                configurationViewModels.add(configurationFactory.accountConfigForKey(id));
            }
        }
        return configurationViewModels;
    }

    /**
     * The first call copies the given set, so the caller's set is never altered. Later calls add
     * into that copy, so names accumulate without duplicates until resetExtraPaymentBundle.
     */
    public void removePaymentGroupInTender(Set<String> paymentGroups) {
        if (extraPaymentBundle.get("PAYMENTS_TO_BE_REMOVED") == null) {
            extraPaymentBundle.put("PAYMENTS_TO_BE_REMOVED", new HashSet<>(paymentGroups));
        } else {
            ((Set<String>) extraPaymentBundle.get("PAYMENTS_TO_BE_REMOVED")).addAll(paymentGroups);
        }
    }

    /**
     * Returns true as soon as one active group is not in the removal set, comparing names
     * case-insensitively. For example, with active groups Cash and Card and removal set {"cash"},
     * Cash matches but Card does not, so the result is true. With no active groups, or all of them
     * removed, it returns false.
     */
    public boolean hasPayments() {
        Set<String> paymentGroups = extraPaymentBundle.get("PAYMENTS_TO_BE_REMOVED") == null ? new HashSet<>() : (Set<String>) extraPaymentBundle.get("PAYMENTS_TO_BE_REMOVED");
        List<PaymentGroup> paymentGroupsInRepository = getActivePaymentGroups();
        for (PaymentGroup paymentGroup : paymentGroupsInRepository) {
            boolean isEqual = false;
            if (paymentGroups != null) {
                for (String paymentGroupToRemove : paymentGroups) {
                    if (paymentGroup.getName().equalsIgnoreCase(paymentGroupToRemove)) {
                        isEqual = true;
                    }
                }
            }
            if (!isEqual) return true;
        }
        return false;
    }

    public HashMap<String, Object> getExtraData() {
        return extraPaymentBundle;
    }

    /**
     * Empties the map in place, so the instance earlier returned by getExtraData loses its removal
     * set and block flag as well.
     */
    public void resetExtraPaymentBundle() {
        extraPaymentBundle.clear();
    }

    public String getCartMode() {
        return cartMode;
    }

    public void setCartMode(String cartMode) {
        this.cartMode = cartMode;
    }

    /**
     * Stores the flag paired with a fixed message under one key; a later call replaces the earlier
     * pair.
     */
    public void blockExcessTender(boolean block) {
        String message = "The zero billing will not allow excess tender";
        Pair<Boolean, String> value = new Pair<>(block, message);
        extraPaymentBundle.put("BLOCK_EXCESS_TENDER", value);
    }

    /**
     * Both hide flags take the same app setting value; posName comes from the base product name
     * setting.
     */
    private HashMap<String, Object> additionalParameters() {
        HashMap<String, Object> additionalParameters = new HashMap<>();
        additionalParameters.put("hideOptionalCreditCardFields", appContext.appSettings().isZoho());
        additionalParameters.put("hidePaymentModes", appContext.appSettings().isZoho());
        additionalParameters.put("posName", appContext.appSettings().getBaseProductName());
        return additionalParameters;
    }
}
