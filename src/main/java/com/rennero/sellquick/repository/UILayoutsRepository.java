/*
 * Describes the columns and rows of table-style screens. Stored layouts are read from Realm by
 * name and narrowed to their active fields in position order, optionally with a stock column
 * squeezed in. Other screens get fixed header sets built in memory, each with 1-based positions
 * and width ratios summing to 1.0. The valuesFor methods turn bill, sale and ingredient maps into
 * rows keyed by the same names as the matching headers, so a header's name is the key a table
 * looks up in each row.
 */
package com.rennero.sellquick.repository;

import com.rennero.sellquick.commondomainmodellibrary.domain.models.Ingredient;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LayoutField;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Product;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.UiLayout;
import com.rennero.sellquick.utils.GeneralUtils;
import com.rennero.sellquick.utils.RealmManager;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UILayoutsRepository {

    /**
     * Compared case-insensitively, so the "Active" written by the header builders below also
     * matches.
     */
    public static final String ACTIVE = "active";
    public static final String STATUS_FIELD = "status";
    private static final String NAME_FIELD_NAME = "name";
    /**
     * Set in the constructor and replaced on every findUILayoutByName call, so each lookup uses
     * the instance RealmManager returns at that moment.
     */
    private Realm realm;


    public UILayoutsRepository(RealmConfiguration realmConfiguration) {
        realm = RealmManager.getRealmInstance();
    }

    /**
     * Runs a Realm query on the layout's own field list that keeps only fields whose status is
     * active in any letter case, sorted ascending by position.
     */
    public static List<LayoutField> sortedLayoutFields(UiLayout uiLayout) {
        return uiLayout.getLayoutFields().where().equalTo(STATUS_FIELD, ACTIVE, Case.INSENSITIVE)
                .sort("position").findAll();
    }

    /**
     * Matches the name exactly; with no match Realm's findFirst gives null.
     */
    public UiLayout findUILayoutByName(String name) {
        realm = RealmManager.getRealmInstance();
        return realm.where(UiLayout.class).equalTo(
                NAME_FIELD_NAME, name).findFirst();
    }

    /**
     * Adds a stock column to a stored layout and returns the active fields ordered by the sort
     * helper. The stockQuantity field is forced active, gets width 0.2 and is placed at
     * activeListSize + 1, after the existing columns. Every other field, active or not, gives up
     * 0.2 / activeListSize of its width. Example: with 4 active columns each loses 0.05, freeing
     * 0.2 in total for the stock column at position 5. The setters act on the layout's own field
     * objects.
     */
    public static List<LayoutField> getLayoutFieldsWithStock(UiLayout uiLayout, final int activeListSize) {
        List<LayoutField> fields = uiLayout.getLayoutFields();
        List<LayoutField> activeFields = new ArrayList<>();
        for (int fieldIndex = 0; fieldIndex < fields.size(); fieldIndex++) {
            if (fields.get(fieldIndex).getField().equals("stockQuantity")) {
                fields.get(fieldIndex).setPosition(activeListSize + 1);
                fields.get(fieldIndex).setStatus(ACTIVE);
                fields.get(fieldIndex).setWidthRatio(0.2F);
            } else {
                // When the non-stock fields number exactly activeListSize, the amounts removed add
                // up to the 0.2 given to the stock column.
                float percentToBeReducedFromItemNameAsStockIsNotActive = fields.get(fieldIndex).getWidthRatio() - (0.2F / activeListSize);
                fields.get(fieldIndex).setWidthRatio(percentToBeReducedFromItemNameAsStockIsNotActive);
            }
            // Checked after the update, so the stock field, just set active, is always included.
            if (fields.get(fieldIndex).getStatus().equalsIgnoreCase(ACTIVE)) {
                activeFields.add(fields.get(fieldIndex));
            }
        }
        activeFields = GeneralUtils.sortLayoutFieldsByPosition(activeFields);
        return activeFields;
    }

    /**
     * True only when some field named stockQuantity has an active status in any case; an empty
     * list gives false.
     */
    public boolean isStockFieldActive(List<LayoutField> activeFields) {
        for (int activeFieldIndex = 0; activeFieldIndex < activeFields.size(); activeFieldIndex++) {
            if (activeFields.get(activeFieldIndex).getField().equals("stockQuantity")) {
                if (activeFields.get(activeFieldIndex).getStatus().equalsIgnoreCase(ACTIVE)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Widths 0.1+0.1+0.3+0.15+0.15+0.2 = 1.0. Each position is the list size before adding plus
     * one, so positions run 1 to 6 in the order added, and moving a line renumbers it.
     */
    public List<LayoutField> headersForSalesReturn() {
        ArrayList<LayoutField> productLayoutFields = new ArrayList<>();
        productLayoutFields.add(layoutFieldFor("", 0.1F, productLayoutFields.size() + 1,"checkbox"));
        productLayoutFields.add(layoutFieldFor("Code", 0.1F, productLayoutFields.size() + 1,"number"));
        productLayoutFields.add(layoutFieldFor("Name", 0.3F, productLayoutFields.size() + 1,"string"));
        productLayoutFields.add(layoutFieldFor("Quantity", 0.15F, productLayoutFields.size() + 1,"number"));
        productLayoutFields.add(layoutFieldFor("Amount", 0.15F, productLayoutFields.size() + 1,"Currency"));
        productLayoutFields.add(layoutFieldFor("Status",0.2F, productLayoutFields.size() + 1,"string"));
        return productLayoutFields;
    }

    /**
     * Widths 0.25+0.2+0.2+0.35 = 1.0; the names match the keys valuesForLoadBillList fills.
     */
    public List<LayoutField> headersForSalesBills() {
        ArrayList<LayoutField> productLayoutFields = new ArrayList<>();
        productLayoutFields.add(layoutFieldFor("Date", 0.25F, productLayoutFields.size() + 1,"string"));
        productLayoutFields.add(layoutFieldFor("BillNo", 0.2F, productLayoutFields.size() + 1,"string"));
        productLayoutFields.add(layoutFieldFor("Amount", 0.2F, productLayoutFields.size() + 1,"Currency"));
        productLayoutFields.add(layoutFieldFor("Customer", 0.35F, productLayoutFields.size() + 1,"string"));
        return productLayoutFields;
    }

    /**
     * Builds a row for tables whose headers use Name, Code, Qty and Stock. The name, id and
     * quantity entries must be present, since toString on a missing one throws
     * NullPointerException; stock is formatted as a double, so 3 becomes "3.0".
     */
    public HashMap<String, String> valuesForBillItem(HashMap<String, Object> productItem, double stock) {
        HashMap<String, String> row = new HashMap<>();
        row.put("Name", productItem.get("name").toString());
        row.put("Code", productItem.get("id").toString());
        row.put("Qty", productItem.get("quantity").toString());
        row.put("Stock",String.valueOf(stock));
        return row;
    }

    /**
     * Widths 0.1+0.3+0.2+0.2+0.2 = 1.0; the unnamed first column is a checkbox with no row value.
     */
    public List<LayoutField> headersForAssemblyItem() {
        ArrayList<LayoutField> productLayoutFields = new ArrayList<>();
        productLayoutFields.add(layoutFieldFor("", 0.1F, productLayoutFields.size() + 1,"checkbox"));
        productLayoutFields.add(layoutFieldFor("Name", 0.3F, productLayoutFields.size() + 1,"string"));
        productLayoutFields.add(layoutFieldFor("Code", 0.2F, productLayoutFields.size() + 1,"number"));
        productLayoutFields.add(layoutFieldFor("Qty", 0.2F, productLayoutFields.size() + 1,"number"));
        productLayoutFields.add(layoutFieldFor("Stock", 0.2F, productLayoutFields.size() + 1,"number"));
        return productLayoutFields;
    }

    /**
     * Uses the keys valuesForAssemblyItem reads, so each map here feeds one assembly row; order
     * and size follow the input, and an empty list gives an empty result.
     */
    public ArrayList<HashMap<String, Object>> mapIngrediantAsListofHashmap(List<Ingredient> recipeProducts) {

        ArrayList<HashMap<String, Object>> productWithStock = new ArrayList<>();
        for(int i=0; i<recipeProducts.size();i++){
            HashMap product = new HashMap();
            product.put("availableStock",recipeProducts.get(i).getAvailableStock());
            product.put("ingredientProductCode",recipeProducts.get(i).getIngredientProductCode());
            product.put("description",recipeProducts.get(i).getDescription());
            product.put("quantity",recipeProducts.get(i).getQuantity());
            productWithStock.add(product);
        }
        return productWithStock;
    }

    /**
     * Widths 0.2+0.15+0.25+0.2+0.2 = 1.0; names match the keys valuesForItemWiseSalesReturn fills.
     */
    public List<LayoutField> headersForItemWiseSalesReturn() {
        ArrayList<LayoutField> productLayoutFields = new ArrayList<>();
        productLayoutFields.add(layoutFieldFor("BillNo", 0.2F, productLayoutFields.size() + 1,"number"));
        productLayoutFields.add(layoutFieldFor("Qty", 0.15F, productLayoutFields.size() + 1,"number"));
        productLayoutFields.add(layoutFieldFor("Amount", 0.25F, productLayoutFields.size() + 1,"number"));
        productLayoutFields.add(layoutFieldFor("Date", 0.2F, productLayoutFields.size() + 1,"string"));
        productLayoutFields.add(layoutFieldFor("Status",0.2F, productLayoutFields.size() + 1,"string"));
        return productLayoutFields;
    }

    public List<LayoutField> headersForItemWiseBill() {
        ArrayList<LayoutField> productLayoutFields = new ArrayList<>();
        productLayoutFields.add(layoutFieldFor("", 0.1F, productLayoutFields.size() + 1,"checkbox"));
        productLayoutFields.add(layoutFieldFor("Name", 0.4F, productLayoutFields.size() + 1,"string"));
        productLayoutFields.add(layoutFieldFor("Code", 0.2F, productLayoutFields.size() + 1,"number"));
        productLayoutFields.add(layoutFieldFor("Qty", 0.1F, productLayoutFields.size() + 1,"number"));
        productLayoutFields.add(layoutFieldFor("Stock", 0.2F, productLayoutFields.size() + 1,"number"));
        return productLayoutFields;
    }

    /**
     * Unlike the other header sets, these fields also carry a field key (name, price, stock) for
     * the property each column shows; widths 0.35+0.35+0.3 = 1.0.
     */
    public List<LayoutField> headersForGenericSearchForZakya(){
        ArrayList<LayoutField> searchLayoutFields = new ArrayList<>();
        searchLayoutFields.add(setAllLayoutFields("Item Name",0.35F,searchLayoutFields.size() + 1,"Text","name"));
        searchLayoutFields.add(setAllLayoutFields("Price",0.35F,searchLayoutFields.size() + 1,"Currency","price"));
        searchLayoutFields.add(setAllLayoutFields("Available Stock",0.3F,searchLayoutFields.size() + 1,"Text","stock"));
        return searchLayoutFields;
    }

    /**
     * Pending quantity is quantity minus returnQuantity, both parsed from their string form.
     * Example: quantity 5 and returnQuantity 2 give "Pending (3.0)", and equal values give
     * "Completed". The pending amount is also written into the caller's map as availableQuantity.
     */
    public HashMap<String, String> valuesForSalesReturn(HashMap<String,Object> returnBillItem) {
        HashMap row = new HashMap<>();
        Double returnQuantity = Double.valueOf(returnBillItem.get("returnQuantity").toString());
        Double billQuantity = Double.valueOf(returnBillItem.get("quantity").toString());
        Double pendingQuantity = billQuantity - returnQuantity;
        row.put("Code", returnBillItem.get("id").toString());
        row.put("Name", returnBillItem.get("name").toString());
        row.put("Quantity",returnBillItem.get("quantity").toString());
        row.put("Amount",returnBillItem.get("price").toString());
        row.put("Status",(pendingQuantity == 0) ? "Completed" : ("Pending (" + pendingQuantity + ")"));
        returnBillItem.put("availableQuantity", pendingQuantity);
        return row;
    }

    public HashMap<String, String> valuesForAssemblyItem(HashMap<String, Object> productItem) {
        HashMap<String, String> row = new HashMap<>();
        row.put("Name", productItem.get("description").toString());
        row.put("Code", productItem.get("ingredientProductCode").toString());
        row.put("Qty",productItem.get("quantity").toString());
        row.put("Stock",productItem.get("availableStock").toString());
        return row;
    }



    /**
     * Finds the product's line by comparing ids as strings; the loop does not stop, so with
     * several matches the last one wins. With no match the item stays an empty map, and toString
     * on its missing entries throws NullPointerException. Qty is a Double's text, so 2 shows as
     * "2.0".
     */
    public HashMap<String, String> valuesForItemWiseSalesReturn(HashMap<String, Object> bill, Product product) {
        HashMap<String, String> row = new HashMap<>();

        ArrayList<HashMap<String,Object>> itemsHash = (ArrayList<HashMap<String, Object>>) bill.get("products");
        HashMap<String, Object> item = new HashMap<>();
        for (HashMap<String, Object> billItem : itemsHash) {
            if (billItem.get("id").toString().equals(String.valueOf(product.getId()))) {
                item = billItem;
            }
        }

        Double returnQuantity = Double.valueOf(item.get("returnQuantity").toString());
        Double billQuantity = Double.valueOf(item.get("quantity").toString());
        Double pendingQuantity = billQuantity - returnQuantity;
        row.put("BillNo", bill.get("invoiceNo").toString());
        row.put("Qty", billQuantity.toString());
        row.put("Amount", item.get("price").toString());
        row.put("Date", bill.get("saleDate").toString());
        row.put("Status", (pendingQuantity == 0) ? "Completed" : ("Pending (" + pendingQuantity + ")"));
        return row;
    }
    /**
     * The customer name comes from the argument; the bill supplies only invoice number, total
     * amount and sale date.
     */
    public HashMap<String,String> valuesForLoadBillList(HashMap<String, Object> bill, String name) {
        HashMap<String, String> row = new HashMap<>();
        row.put("BillNo", bill.get("invoiceNo").toString());
        row.put("Amount", bill.get("totalAmount").toString());
        row.put("Date", bill.get("saleDate").toString());
        row.put("Customer",name);
        return row;
    }

    /**
     * Builds a header field with no field key; setAllLayoutFields below does the same and also
     * sets the key.
     */
    private LayoutField layoutFieldFor(String name, float ratio, int position,String fieldtype) {
        LayoutField layoutField = new LayoutField();
        layoutField.setName(name);
        layoutField.setWidthRatio(ratio);
        layoutField.setStatus("Active");
        layoutField.setPosition(position);
        layoutField.setFieldType(fieldtype);
        return layoutField;
    }

    private LayoutField setAllLayoutFields(String name, float ratio, int position,String fieldtype,String field){
        LayoutField layoutField = new LayoutField();
        layoutField.setName(name);
        layoutField.setWidthRatio(ratio);
        layoutField.setStatus("Active");
        layoutField.setField(field);
        layoutField.setPosition(position);
        layoutField.setFieldType(fieldtype);
        return layoutField;
    }
}
