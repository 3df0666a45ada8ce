/*
 * Converts between the customer library's view-model and visibility types and the shared domain
 * models. mapCustomerAttributes copies id, attribute name and enable state into the library's own
 * visibility class, one per input entry, in input order. map builds a domain Customer from a
 * CustomerViewModel and fills empty mobile numbers with "-". It keeps the model's id on update,
 * while a new customer without a positive id gets one from the injected CustomerController.
 */
package com.rennero.sellquick.mappers;

import com.rennero.library.customer.customermaster.CustomerController;
import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Customer;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CustomerAttributesVisibility;

import java.util.ArrayList;
import java.util.List;

public class CustomerMapper {

    /**
     * Only used to issue ids for new customers, so it must be non-null whenever map meets a
     * non-update model whose id is not positive.
     */
    private CustomerController customerController;

    public CustomerMapper(CustomerController customerController) {
        this.customerController = customerController;
    }

    /**
     * A null list throws NullPointerException at the loop; an empty list gives an empty result.
     */
    public ArrayList<com.rennero.library.customer.customermaster.models.CustomerAttributesVisibility> mapCustomerAttributes(List<CustomerAttributesVisibility> attributes) {
        ArrayList<com.rennero.library.customer.customermaster.models.CustomerAttributesVisibility> visibilityAttributes = new ArrayList<>();
        for (CustomerAttributesVisibility attribute : attributes) {
            com.rennero.library.customer.customermaster.models.CustomerAttributesVisibility visibility = new com.rennero.library.customer.customermaster.models.CustomerAttributesVisibility();
            visibility.setId(attribute.getId());
            visibility.setAttributeName(attribute.getAttributeName());
            visibility.setEnableState(attribute.getEnableState());
            visibilityAttributes.add(visibility);
        }
        return visibilityAttributes;
    }

    /**
     * Returns null for a null model. Otherwise every field is copied straight across except the
     * four mobiles and the id, which go through the helpers below.
     */
    public Customer map(CustomerViewModel model) {
        if (model == null)
            return null;

        Customer customer = new Customer();
        customer.setName(model.getName());
        customer.setMobile(nullSafeMobileNumber(model.getMobile()));
        customer.setMobile1(nullSafeMobileNumber(model.getMobile1()));
        customer.setMobile2(nullSafeMobileNumber(model.getMobile2()));
        customer.setMobile3(nullSafeMobileNumber(model.getMobile3()));
        customer.setPincode(model.getPincode());
        customer.setCustLocationType(model.getCustLocationType());
        customer.setEmail(model.getEmail());
        customer.setAddress1(model.getAddressLine1());
        customer.setAddress2(model.getAddressLine2());
        customer.setGstNumber(model.getGstNumber());
        customer.setAadharNumber(model.getAadharNumber());
        customer.setPanNumber(model.getPanNumber());
        customer.setStateCode(model.getStateCode());
        customer.setGstExempted(model.isGstExempted());
        // Example: a new customer with id 0 gets the controller's next below-zero id, while id 57
        // keeps 57.
        customer.setId(generateCustomerId(model.getId(), model));
        customer.setCreditAllowed(model.isCreditAllowed());
        customer.setCreditDays(model.getCreditDays());
        customer.setOutstanding(model.getOutstanding());
        customer.setCreditLimit(model.getCreditLimit());
        customer.setAge(model.getAge());
        customer.setGender(model.getGender());
        customer.setFatherHusbandName(model.getFatherHusbandName());
        customer.setDefaultDoctor(model.getDefaultDoctor());
        customer.setAskReminderDays(model.isAskReminderDays());
        customer.setInvoiceType(model.getInvoiceType());
        customer.setCustomerUpdate(model.isCustomerUpdate());
        customer.setExemptedCustomerRemark(model.getExemptedCustomerRemark());
        customer.setDlNo1(model.getDlNo1());
        customer.setGstType(model.getGstType());
        customer.setStatus(model.getStatus());
        return customer;
    }

    private Long generateCustomerId(Long id, CustomerViewModel customerViewModel) {
        if (customerViewModel.isCustomerUpdate())
            return id;
        // id must be non-null when the model is not an update, because the comparison unboxes the
        // Long.
        return id > 0 ? id : customerController.getNextIdLessThanZero();
    }

    /**
     * Maps null and "" to "-"; a blank string such as " " is kept as it is.
     */
    private static String nullSafeMobileNumber(String mobile) {
        if (mobile == null || mobile.isEmpty())
            return "-";
        else
            return mobile;
    }
}
