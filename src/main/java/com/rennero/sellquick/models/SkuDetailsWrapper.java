/*
 * Builds a new SkuDetail from an existing one so callers can change the copy while the source
 * object stays unchanged.
 */
package com.rennero.sellquick.models;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.SkuDetail;

/**
 * Creates copies of {@link SkuDetail} so that changes made to a copy
 * do not affect the original {@link SkuDetail}.
 **/

public class SkuDetailsWrapper {

    /**
     * Copies exactly ten properties, from id through expiresAt; any other SkuDetail property keeps
     * its default value in the copy. A null argument throws on the first getter.
     */
    public static SkuDetail createCopy(SkuDetail skuDetail) {

        SkuDetail modifiedSkuDetails = new SkuDetail();
        modifiedSkuDetails.setId(skuDetail.getId());
        modifiedSkuDetails.setItemId(skuDetail.getItemId());
        modifiedSkuDetails.setStockQuantity(skuDetail.getStockQuantity());
        modifiedSkuDetails.setPrice(skuDetail.getPrice());
        modifiedSkuDetails.setMrp(skuDetail.getMrp());
        modifiedSkuDetails.setSkuNo(skuDetail.getSkuNo());
        modifiedSkuDetails.setBarCode(skuDetail.getBarCode());
        modifiedSkuDetails.setSupplierName(skuDetail.getSupplierName());
        modifiedSkuDetails.setSupplierId(skuDetail.getSupplierId());
        modifiedSkuDetails.setExpiresAt(skuDetail.getExpiresAt());

        return modifiedSkuDetails;
    }
}
