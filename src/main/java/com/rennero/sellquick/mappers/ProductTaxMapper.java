/*
 * Turns a Tax into ProductTax entries: one per tax group when the tax has groups, otherwise one
 * entry from the tax itself, with the type lower-cased in both cases.
 */
package com.rennero.sellquick.mappers;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Tax;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.TaxGroup;
import com.rennero.sellquick.models.ProductTax;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class ProductTaxMapper {


    public List<ProductTax> map(Tax product) {
        List<ProductTax> productTaxList = new ArrayList<>();
        RealmList<TaxGroup> taxGroups = product.getTaxGroups();
        // getTaxGroups must not return null. Example: a tax with two groups yields two entries,
        // and the tax's own id and value go unused.
        if (taxGroups.size() > 0) {
            return buildProductTaxesFromTaxGroup(productTaxList, taxGroups);
        }
        // The tax type must be non-null here, since toLowerCase is called on it.
        productTaxList.add(new ProductTax(product.getId(), product.getValue(), product.getType().toLowerCase()));
        return productTaxList;
    }

    private List<ProductTax> buildProductTaxesFromTaxGroup(List<ProductTax> productTaxList, RealmList<TaxGroup> taxGroupList) {
        for (TaxGroup taxGroup : taxGroupList) {
            productTaxList.add(new ProductTax(taxGroup.getId(), taxGroup.getValue(), taxGroup.getType().toLowerCase()));
        }
        return productTaxList;
    }
}
