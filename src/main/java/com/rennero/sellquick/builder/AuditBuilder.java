/*
 * Turns a list of cart line items into a ClientAudit ready to store. The header takes the user and
 * register names from AppSettings, the customer id, the audit type as text, a fresh random UUID
 * and two date strings, and buildAuditDetails maps each line item to one Audit_Detail. Nothing is
 * saved here; the caller decides what to do with the returned object.
 */
package com.rennero.sellquick.builder;

import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel;
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter;
import com.rennero.sellquick.AppSettings;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Audit_Detail;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ClientAudit;
import com.rennero.sellquick.models.ProductSKU;
import com.rennero.sellquick.models.ShoppingCartLineItem;
import com.rennero.sellquick.types.AuditType;

import io.realm.RealmList;

import java.util.List;
import java.util.UUID;

public class AuditBuilder {

    private AppSettings appSettings;

    public AuditBuilder(AppSettings appSettings) {
        this.appSettings = appSettings;
    }

    public ClientAudit build(List<ShoppingCartLineItem> lineItems, CustomerViewModel customer, AuditType auditType) {
        String startOfDay = GftDateTimeFormatter.getStartOfDay();
        String formattedDate = GftDateTimeFormatter.getFormattedDate();
        // A null customer and any id of 0 or below both end up as 0; for example, -5 becomes 0
        // through getCustomerIdBasedOnType.
        long customerId = customer != null ? customer.getId() : 0;
        ClientAudit audit = new ClientAudit();
        audit.setCustomerId(getCustomerIdBasedOnType(customerId));
        audit.setUserName(appSettings.getUserName());
        audit.setType(auditType.toString());
        // A new UUID is made on each call, so building twice from the same cart yields two audits
        // with different client ids.
        audit.setClientUID(UUID.randomUUID().toString());
        audit.setRegisterName(appSettings.getRegisterName());
        audit.setInvoiceDate(startOfDay);
        audit.setTranDate(formattedDate);
        audit.setDetails(buildAuditDetails(lineItems));
        return audit;
    }

    public RealmList<Audit_Detail> buildAuditDetails(List<ShoppingCartLineItem> lineItems) {
        RealmList<Audit_Detail> details = new RealmList<>();
        Audit_Detail detail;
        for (ShoppingCartLineItem lineItem : lineItems) {
            detail = new Audit_Detail();
            ProductSKU productSku = lineItem.getProductSku();
            detail.setPrice(productSku.getEditedPrice());
            detail.setProductId(productSku.getProductId());
            // Negative quantities are recorded as 1 (for example, -3 becomes 1). Zero and positive
            // values pass through unchanged.
            if (lineItem.getQuantity() < 0) {
                detail.setQuantity(1);
            } else {
                detail.setQuantity(lineItem.getQuantity());
            }
            details.add(detail);
        }
        return details;
    }

    private long getCustomerIdBasedOnType(long customerId) {
        return customerId <= 0 ? 0 : customerId;
    }
}
