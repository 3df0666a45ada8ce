/*
 * Shows held shopping carts in a swipeable list, where the user can recall one into the current
 * cart or delete it. initialize loads the sorted fields of the holdRecallSelection layout and the
 * held carts, then builds the header and the adapter. Each row is drawn field by field from that
 * layout. Tapping a row restores the cart into the main shopping cart fragment only when its cart
 * mode matches the current one. Swiping reveals a delete action that, when permitted, releases the
 * cart's stock and then deletes the cart and frees its serials and unique barcodes. The carts
 * field is shared by the activity and the adapter and is reloaded after each delete, which closes
 * the screen once nothing is held.
 */
package com.rennero.sellquick.modals;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemAdapterMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.rennero.androidproductcollection.fragments.ProductCollectionFragment;
import com.rennero.library.BaseActivity;
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter;
import com.rennero.sellquick.AppContext;
import com.rennero.sellquick.R;
import com.rennero.sellquick.atslibrary.CompletionHandler;
import com.rennero.sellquick.atslibrary.CustomToast;
import com.rennero.sellquick.builder.AdditionalAttribs;
import com.rennero.sellquick.builder.LayoutBuilder;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.LayoutField;
import com.rennero.sellquick.events.RestoreCartHolder;
import com.rennero.sellquick.models.ShoppingCartLineItem;
import com.rennero.sellquick.repository.HeldCartViewModel;
import com.rennero.sellquick.repository.ProductsRepository;
import com.rennero.sellquick.repository.ShoppingCartRepository;
import com.rennero.sellquick.repository.UILayoutsRepository;
import com.rennero.sellquick.services.LiveStockService;
import com.rennero.sellquick.stockvalidator.ProductValidations;
import com.rennero.sellquick.utils.AnalyticsUtils;
import com.rennero.sellquick.utils.ClassInspector;
import com.rennero.sellquick.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

public class HeldCartActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener {

    private AppContext appContext;
    /**
     * getView and onItemClick read this field, while the ArrayAdapter keeps the list it was given
     * when built. reinitializeHeldCarts reassigns the field rather than changing the list, which
     * is why deleteHeldCart installs a new adapter.
     */
    private List<HeldCartViewModel> carts = new ArrayList<>();
    private ListView listView;
    private CustomToast toast;
    private ShoppingCartRepository shoppingCartRepository;
    private ImageButton heldCartClose;
    private LayoutBuilder layoutBuilder;
    private ProductsRepository productsRepository;
    private LiveStockService liveStockService;

    /**
     * Name of the stored UI layout whose fields decide the header columns and the cells of each
     * row.
     */
    public static final String UI_LAYOUT_NAME = "holdRecallSelection";
    private UILayoutsRepository layoutRepository;
    /**
     * Sorted once and used for both the header and every row, so columns line up.
     */
    private List<LayoutField> layoutFields;
    private ProductValidations productValidations;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // FLAG_NOT_TOUCH_MODAL passes touches outside this window to windows behind it, and
        // FLAG_WATCH_OUTSIDE_TOUCH also reports those touches to this window as outside events.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        setContentView(R.layout.activity_held_carts);

        initialize();
    }

    private void initialize() {
        appContext = AppContext.instance(getApplicationContext());
        toast = new CustomToast(HeldCartActivity.this);
        layoutRepository = appContext.uiLayoutRepository();
        layoutBuilder = appContext.layoutBuilder();
        // The layout fields must be loaded before the adapter is created, since getView iterates
        // over them.
        layoutFields = UILayoutsRepository.sortedLayoutFields(layoutRepository.findUILayoutByName(UI_LAYOUT_NAME));
        shoppingCartRepository = appContext.shoppingCartRepository();
        productsRepository = appContext.productsRepository();
        liveStockService = appContext.liveStockService();
        productValidations = appContext.productValidations();

        carts = shoppingCartRepository.heldCarts();
        setTitle(fetchString(R.string.list_of_held_carts));

        LinearLayout tableHeader = findViewById(R.id.held_cart_list_header);
        layoutBuilder.buildTableHeaderLayout(tableHeader, layoutFields, getResources().getColor(R.color.black), false);

        HeldCartListAdapter adapter = new HeldCartListAdapter();
        listView = findViewById(R.id.held_carts_list);
        listView.setAdapter(adapter);

        heldCartClose = findViewById(R.id.held_cancel);
        heldCartClose.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    private void setScreenSize() {
        double deviceScreenWidth = getResources().getDisplayMetrics().widthPixels * 1.0;
        // The window takes the full screen width and height with a transparent background. This
        // runs from onStart, so it is reapplied each time the activity becomes visible.
        getWindow().setLayout((int) (deviceScreenWidth), WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Refreshes the cart menu item in the main activity, reloads carts and closes this screen when
     * none are left. Code after a call here still runs, because finish does not stop execution.
     */
    private void reinitializeHeldCarts() {
        appContext.activityContext().updateShoppingCartMenuItem();
        carts = shoppingCartRepository.heldCarts();
        if (carts.isEmpty()) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setScreenSize();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes carts directly, so the rows shown must match the current contents of
        // the field.
        HeldCartViewModel selectedCart = carts.get(i);
        // Recall happens only when modes match. Otherwise the cart stays held, and the toast names
        // the held cart's mode.
        if (appContext.activityContext().shoppingCartFragment.getCartMode().equals(selectedCart.getCartMode())) {
            RestoreCartHolder restoreCarts = new RestoreCartHolder(selectedCart,appContext);
            appContext.activityContext().shoppingCartFragment.restoreHeldCart(restoreCarts);
            AnalyticsUtils.logFirebaseEvent("recall_cart_event");
            finish();
        } else {
            toast.alertToast(fetchString(R.string.the_selected_cart_to_recall_is_of_type) + " " + selectedCart.getCartMode());
        }
    }

    @Override
    public void onClick(View view) {
        if (view == heldCartClose) {
            finish();
        }
    }

    private class HeldCartListAdapter extends ArrayAdapter<HeldCartViewModel> implements SwipeItemMangerInterface,
            SwipeAdapterInterface {

        /**
         * Tracks which rows are swiped open; all the swipe interface methods below delegate to it.
         */
        private SwipeItemAdapterMangerImpl itemManager = new SwipeItemAdapterMangerImpl(this);

        HeldCartListAdapter() {
            // Hands the carts list, as it is at this moment, to ArrayAdapter as its backing data.
            super(HeldCartActivity.this, R.layout.held_cart_list_cell, carts);
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.held_cart_swipe;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Covers a redraw after the last cart was removed: the screen is closed and the old
            // view is returned unchanged.
            if (carts.isEmpty()) {
                finish();
                return convertView;
            }
            final HeldCartViewModel cart = carts.get(position);
            // A new row is inflated on every call instead of reusing convertView, so a row never
            // keeps cells or listeners from another position.
            convertView = getLayoutInflater().inflate(R.layout.held_cart_list_cell, parent, false);
            final LinearLayout actionButton = convertView.findViewById(R.id.delete);
            final SwipeLayout swipeLayout = convertView.findViewById(R.id.held_cart_swipe);
            LinearLayout productInfoLayout = convertView.findViewById(R.id.held_cart_list_cell);
            productInfoLayout.setWeightSum(1);
            ClassInspector<HeldCartViewModel> classInspector = new ClassInspector<>();
            for (LayoutField layoutField : layoutFields) {
                String fieldName = layoutField.getField();
                String fieldValue = classInspector.getValue(cart, fieldName);
                // A sale date on today's date shows as "Today". Otherwise it is shown in the "dd
                // MMM hh:mm:ss aaa" pattern with the am/pm marker upper-cased.
                if (fieldName.equals("saleDate")) {
                    // The stored value is parsed with the app's date pattern and reformatted to
                    // yyyy-MM-dd, only to compare it with today's date in the same form.
                    String formatedDate = GftDateTimeFormatter.formatGivenDateForPattern(fieldValue, GftDateTimeFormatter.getDatePattern(), "yyyy-MM-dd");
                    if (formatedDate.equals(GftDateTimeFormatter.getFormattedDate("yyyy-MM-dd")))
                        fieldValue = "Today";
                    else {
                        String dateTimePattern = "dd MMM hh:mm:ss aaa";
                        fieldValue = GftDateTimeFormatter.formatGivenDateForPattern(fieldValue, dateTimePattern).replace("am", "AM").replace("pm", "PM");
                    }
                }
                layoutBuilder.buildTableContentLayout(productInfoLayout, layoutField, fieldValue, new AdditionalAttribs());
            }
            // Read once per row. A value of "0" for DNCLRHB blocks deleting held carts and shows a
            // dialog instead; the value must be non-null, since equals is called on it.
            String userPermission = appContext.configurationFactory().userConfigForKey("DNCLRHB").dataValue();
            actionButton.setOnClickListener(view -> {
                // The row is closed first, so it does not stay swiped open whichever branch runs.
                swipeLayout.close(true);
                if (userPermission.equals("0")) {
                    new MaterialDialog.Builder(getContext())
                            .title(fetchString(R.string.user_permission_denied))
                            .content(R.string.do_not_clear_hold_bill_content)
                            .positiveText("Ok")
                            .cancelable(false)
                            .onPositive((dialog, which) ->
                                    dialog.dismiss()).show();
                } else
                    restoreStockAndDeleteHeldCart(position);
            });
            return convertView;
        }

        @Override
        public void openItem(int position) {
            itemManager.openItem(position);
        }

        @Override
        public void closeItem(int position) {
            itemManager.closeItem(position);
        }

        @Override
        public void closeAllExcept(SwipeLayout layout) {
            itemManager.closeAllExcept(layout);
        }

        @Override
        public void closeAllItems() {
            itemManager.closeAllItems();
        }

        @Override
        public List<Integer> getOpenItems() {
            return itemManager.getOpenItems();
        }

        @Override
        public List<SwipeLayout> getOpenLayouts() {
            return itemManager.getOpenLayouts();
        }

        @Override
        public void removeShownLayouts(SwipeLayout layout) {
            itemManager.removeShownLayouts(layout);
        }

        @Override
        public boolean isOpen(int position) {
            return itemManager.isOpen(position);
        }

        @Override
        public Attributes.Mode getMode() {
            return itemManager.getMode();
        }

        @Override
        public void setMode(Attributes.Mode mode) {
            itemManager.setMode(mode);
        }

        /**
         * In ONLINE live-stock mode with no connection, nothing is released or deleted and an
         * alert toast is shown. Otherwise stock held by the cart's lines is released first, and
         * the cart is deleted only in onSuccess; on failure the cart stays held.
         */
        private void restoreStockAndDeleteHeldCart(int position) {
            closeAllItems();
            String liveStockMode = productValidations.getLiveStockMode();
            if (liveStockMode.equals("ONLINE") && !appContext.appSettings().isInternetConnected()) { // NOSONAR
                toast.alertToast(fetchString(R.string.please_connect_to_internet_to_mail_invoice));
            } else {
                // The cart is captured before the asynchronous release, so the callback deletes
                // this same cart even if carts is reloaded in the meantime.
                HeldCartViewModel heldCart = carts.get(position);
                liveStockService.releaseStockForCart(liveStockMode, heldCart.shopppingCart, new CompletionHandler<LiveStockService>() {
                    @Override
                    public void onSuccess(LiveStockService value) {
                        deleteHeldCart(heldCart);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        toast.alertToast(fetchString(R.string.please_connect_to_internet_to_mail_invoice));
                    }
                });
            }
        }

        /**
         * Steps run in this order: remove the cart from the repository, reload carts (which may
         * close the screen), then free the lines' serials and unique barcodes for the held cart's
         * mode.
         */
        private void deleteHeldCart(HeldCartViewModel heldCart) {
            shoppingCartRepository.deleteHeldCart(heldCart.getCartKey());
            reinitializeHeldCarts();
            // The lines come from the captured heldCart object, so they are still available after
            // the repository entry was deleted above.
            List<ShoppingCartLineItem> items = GeneralUtils.convertToList(heldCart.shopppingCart.values());
            productsRepository.releaseSerialFromUsed(items, heldCart.getCartMode());
            productsRepository.releaseUniqueBarcodeFromUsed(items, heldCart.getCartMode());
            // A new adapter is needed because the old one still holds the list from before
            // reinitializeHeldCarts. This also runs when that call has already closed the screen.
            listView.setAdapter(new HeldCartListAdapter());
            notifyDataSetChanged();
            // Asks the product collection in the main activity to redraw after serials and
            // barcodes were released.
            ProductCollectionFragment productCollectionFragment = appContext.activityContext().productCollectionFragment;
            productCollectionFragment.customNotifyDataSetChanged(productCollectionFragment);
        }
    }
}
