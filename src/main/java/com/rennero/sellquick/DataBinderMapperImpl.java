/*
 * Lets the data-binding runtime create this module's generated bindings. getDataBinder turns an
 * R.layout ID into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's
 * tag to pick the binding class; activity_product_info_dialog has a separate portrait class.
 * getLayoutId maps tags back to layout IDs, convertBrIdToString maps BR variable IDs to names, and
 * collectDependencies returns mappers for two further modules.
 */
package com.rennero.sellquick;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennero.sellquick.databinding.ActivityProductInfoDialogBindingImpl;
import com.rennero.sellquick.databinding.ActivityProductInfoDialogBindingPortImpl;
import com.rennero.sellquick.databinding.ActivityUpdateSellQuickBindingImpl;
import com.rennero.sellquick.databinding.FragmentGenericSearchBindingImpl;
import com.rennero.sellquick.databinding.HeadingSearchBoxBindingImpl;
import com.rennero.sellquick.databinding.MatrixDetailsFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local IDs start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
   * layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYPRODUCTINFODIALOG = 1;

  private static final int LAYOUT_ACTIVITYUPDATESELLQUICK = 2;

  private static final int LAYOUT_FRAGMENTGENERICSEARCH = 3;

  private static final int LAYOUT_HEADINGSEARCHBOX = 4;

  private static final int LAYOUT_MATRIXDETAILSFRAGMENT = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_info_dialog, LAYOUT_ACTIVITYPRODUCTINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_sell_quick, LAYOUT_ACTIVITYUPDATESELLQUICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_search, LAYOUT_FRAGMENTGENERICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heading_search_box, LAYOUT_HEADINGSEARCHBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.matrix_details_fragment, LAYOUT_MATRIXDETAILSFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module looks up as 0, skips the switch and gets null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the view was inflated from. Without it, the right binding
      // class cannot be chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPRODUCTINFODIALOG: {
          // Both tags belong to the same layout ID, so the tag alone tells the portrait binding
          // from the default one.
          if ("layout-port/activity_product_info_dialog_0".equals(tag)) {
            return new ActivityProductInfoDialogBindingPortImpl(component, view);
          }
          if ("layout/activity_product_info_dialog_0".equals(tag)) {
            return new ActivityProductInfoDialogBindingImpl(component, view);
          }
          // The layout ID matched, but the tag names none of its variants.
          throw new IllegalArgumentException("The tag for activity_product_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATESELLQUICK: {
          if ("layout/activity_update_sell_quick_0".equals(tag)) {
            return new ActivityUpdateSellQuickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_sell_quick is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERICSEARCH: {
          if ("layout/fragment_generic_search_0".equals(tag)) {
            return new FragmentGenericSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_generic_search is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADINGSEARCHBOX: {
          if ("layout/heading_search_box_0".equals(tag)) {
            return new HeadingSearchBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for heading_search_box is invalid. Received: " + tag);
        }
        case  LAYOUT_MATRIXDETAILSFRAGMENT: {
          if ("layout/matrix_details_fragment_0".equals(tag)) {
            return new MatrixDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for matrix_details_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null here tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, which is the same "not found" value the layout lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an ID that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.rennero.library.customer.customermaster.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys are BR variable IDs, and ID 0 is named "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "gstNumberLabel");
      sKeys.put(2, "minimumVersion");
      sKeys.put(3, "product");
      sKeys.put(4, "searchBy");
      sKeys.put(5, "versionError");
      sKeys.put(6, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Both activity_product_info_dialog tags map to the same layout ID, so six tags cover five
     * layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout-port/activity_product_info_dialog_0", com.rennero.sellquick.R.layout.activity_product_info_dialog);
      sKeys.put("layout/activity_product_info_dialog_0", com.rennero.sellquick.R.layout.activity_product_info_dialog);
      sKeys.put("layout/activity_update_sell_quick_0", com.rennero.sellquick.R.layout.activity_update_sell_quick);
      sKeys.put("layout/fragment_generic_search_0", com.rennero.sellquick.R.layout.fragment_generic_search);
      sKeys.put("layout/heading_search_box_0", com.rennero.sellquick.R.layout.heading_search_box);
      sKeys.put("layout/matrix_details_fragment_0", com.rennero.sellquick.R.layout.matrix_details_fragment);
    }
  }
}
