/*
 * Connects the module's two data-bound layouts to their binding classes. A layout resource id is
 * first turned into a small internal constant, and the view's tag is checked against the expected
 * "layout/<name>_0" string before the binding object is created. getLayoutId maps a tag back to
 * its resource id, and convertBrIdToString turns property ids into names.
 */
package com.rennero.library.customer.customermaster;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennero.library.customer.customermaster.databinding.ActivityAddCustomerDetailsBindingImpl;
import com.rennero.library.customer.customermaster.databinding.FragmentAddCustomerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYADDCUSTOMERDETAILS = 1;

  private static final int LAYOUT_FRAGMENTADDCUSTOMER = 2;

  /**
   * SparseIntArray returns 0 for a missing key, which is why the constants start at 1: a layout
   * not listed here yields 0 and falls through to null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_customer_details, LAYOUT_ACTIVITYADDCUSTOMERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_customer, LAYOUT_FRAGMENTADDCUSTOMER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view inflated without its layout tag cannot be matched, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDCUSTOMERDETAILS: {
          // The tag must match exactly; for example, a view tagged
          // "layout/fragment_add_customer_0" under the activity layout's id throws
          // IllegalArgumentException.
          if ("layout/activity_add_customer_details_0".equals(tag)) {
            return new ActivityAddCustomerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_customer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCUSTOMER: {
          if ("layout/fragment_add_customer_0".equals(tag)) {
            return new FragmentAddCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_customer is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id.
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
    // Reverse of the tag check: "layout/fragment_add_customer_0" yields
    // R.layout.fragment_add_customer, and an unknown tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are listed, so any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters mapper from the data binding library so its bindings are also found.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "gstNumberLabel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_add_customer_details_0", com.rennero.library.customer.customermaster.R.layout.activity_add_customer_details);
      sKeys.put("layout/fragment_add_customer_0", com.rennero.library.customer.customermaster.R.layout.fragment_add_customer);
    }
  }
}
