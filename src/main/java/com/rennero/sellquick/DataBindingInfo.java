package com.rennero.sellquick;

/**
 * DataBinding Information
 * <br/><b>Layout Files</b>
 * <p/>
 * <dl>
 * <dd>{@code fragment-generic-search}: {@link FragmentGenericSearchBinding} ({@code layout/fragment_generic_search_0})</dd>
 * <dd>{@code activity-product-info-dialog}: {@link ActivityProductInfoDialogBinding} ({@code layout/activity_product_info_dialog_0}), {@link ActivityProductInfoDialogBindingPortImpl} ({@code layout-port/activity_product_info_dialog_0})</dd>
 * <dd>{@code heading-search-box}: {@link HeadingSearchBoxBinding} ({@code layout/heading_search_box_0})</dd>
 * <dd>{@code matrix-details-fragment}: {@link MatrixDetailsFragmentBinding} ({@code layout/matrix_details_fragment_0})</dd>
 * <dd>{@code activity-update-sell-quick}: {@link ActivityUpdateSellQuickBinding} ({@code layout/activity_update_sell_quick_0})</dd>
 * </dl>
 * <p/>
 * <b>Variables</b>
 * <p/>
 * <dl>
 * <dd>{@code search_by}: {@link BR#searchBy}</dd>
 * <dd>{@code viewModel}: {@link BR#viewModel}</dd>
 * <dd>{@code product}: {@link BR#product}</dd>
 * <dd>{@code minimumVersion}: {@link BR#minimumVersion}</dd>
 * <dd>{@code gstNumberLabel}: {@link BR#gstNumberLabel}</dd>
 * <dd>{@code versionError}: {@link BR#versionError}</dd>
 * </dl>
 */
public class DataBindingInfo {
}
