/*
 * Keeps held and pending shopping carts in a SnappyDB key-value store, each as the serialized
 * bytes of a HeldCartViewModel. save writes a cart under a caller-given prefix plus the current
 * time in milliseconds; the read, count and clear methods find carts only by the prefixes
 * held_cart_id_ and pending_cart_id_, so a cart saved under another prefix is never seen by them.
 * Every method except save reports store failures through AnalyticsUtilsKt or returns a default
 * instead of throwing.
 */
package com.rennero.sellquick.repository;

import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel;
import com.rennero.library.customer.customermaster.viewmodel.DoctorViewModel;
import com.rennero.library.customer.customermaster.viewmodel.SalesmanViewModel;
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter;
import com.rennero.sellquick.AppContext;
import com.rennero.sellquick.exceptions.CannotHoldCartException;
import com.rennero.sellquick.models.ShoppingCart;
import com.rennero.sellquick.models.ShoppingCartLineItem;
import com.rennero.sellquick.utils.AnalyticsUtilsKt;
import com.rennero.sellquick.utils.Serializer;
import com.snappydb.DB;
import com.snappydb.SnappydbException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ShoppingCartRepository {
    private static Logger logger = Logger.getLogger(ShoppingCartRepository.class.getName());

    private DB db;
    private AppContext appContext;


    public ShoppingCartRepository(DB db, AppContext appContext) {
        this.db = db;
        this.appContext = appContext;
    }

    public void save(List<ShoppingCartLineItem> cartLines, CustomerViewModel customer, DoctorViewModel doctor,
                     SalesmanViewModel salesman, String key_prefix, String cartUuid, ShoppingCart shopppingCart, String cartMode) throws SnappydbException, CannotHoldCartException, IOException {
        // The key is the prefix followed by the millisecond time, e.g. held_cart_id_ with 1234
        // gives held_cart_id_1234; two saves with one prefix in the same millisecond share a key
        // and the second put replaces the first.
        long cartId = GftDateTimeFormatter.getTimeInMillis();
        String KEY = key_prefix + cartId;

        HeldCartViewModel closedCart = new HeldCartViewModel(KEY);

        closedCart.setSaleDate(GftDateTimeFormatter.getFormattedDate());
        closedCart.addAll(cartLines);
        closedCart.setDescription("Cart saved at " + cartId);
        closedCart.setCustomer(customer);
        closedCart.setDoctor(doctor);
        closedCart.setSalesman(salesman);
        closedCart.setCartUuid(cartUuid);
        closedCart.setShopppingCart(shopppingCart);
        closedCart.setCartMode(cartMode);
        // The store key is kept inside the cart as both key and cartKey, so deleteHeldCart can
        // later be called with getCartKey().
        closedCart.setCartKey(KEY);

        byte[] serializedCart = Serializer.serialize(closedCart);

        db.put(KEY, serializedCart);
    }

    public int numberOfHeldCarts() {
        try {
            // findKeys matches keys by prefix; a store error gives a count of 0 instead of an
            // exception.
            String[] heldCartsKeys = db.findKeys("held_cart_id_");
            return heldCartsKeys.length;
        } catch (SnappydbException e) {
            return 0;
        }
    }

    public boolean hasPendingCarts() {
        try {
            String[] pendingCartKeys = db.findKeys("pending_cart_id_");
            return pendingCartKeys.length > 0;
        } catch (SnappydbException e) {
            return false;
        }
    }

    /**
     * Returns every held cart that deserializes. If reading or casting any one fails, all held
     * carts are deleted and only those read before the failure are returned, so one unreadable
     * entry costs the whole set.
     */
    public List<HeldCartViewModel> heldCarts() {
        List<HeldCartViewModel> allHeldCarts = new ArrayList<>();
        try {
            String[] heldCartKeys = db.findKeys("held_cart_id_");
            for (String key : heldCartKeys) {
                byte[] closedCartRaw = db.getBytes(key);
                allHeldCarts.add((HeldCartViewModel) Serializer.deserialize(closedCartRaw));
            }
        } catch (Exception e) {
            AnalyticsUtilsKt.postAndPrintStackTrace(e);
            logger.log(Level.WARNING, e.getMessage());
            try {
                String[] heldCartKeys = db.findKeys("held_cart_id_");
                for (String key : heldCartKeys) {
                    delete(key);//Clearing Held cart.
                }
            } catch (Exception exception) {
                AnalyticsUtilsKt.postAndPrintStackTrace(exception);
                logger.log(Level.WARNING, exception.getMessage());
            }
        }
        return allHeldCarts;
    }

    public void clearHeldCarts() {
        try {
            String[] heldCartKeys = db.findKeys("held_cart_id_");
            for (String key : heldCartKeys) {
                delete(key);
            }
        } catch (Exception e) {
            AnalyticsUtilsKt.postAndPrintStackTrace(e);
        }
    }

    public void deleteHeldCart(String cartKey) {
        try {
            String[] keys = db.findKeys("held_cart_id_");
            for (String key : keys) {
                // Case-insensitive match, and only among held_cart_id_ keys, so a pending cart key
                // passed here is never deleted.
                if (key.equalsIgnoreCase(cartKey))
                    delete(key);
            }
        } catch (Exception e) {
            AnalyticsUtilsKt.postAndPrintStackTrace(e);
        }
    }

    /**
     * Returns the deserialized pending cart, or a new empty HeldCartViewModel when none is stored;
     * with several pending keys, the last one in findKeys order wins.
     */
    public HeldCartViewModel pendingCart() {
        HeldCartViewModel heldCartViewModel = new HeldCartViewModel();
        try {
            String[] pendingCartKeys = db.findKeys("pending_cart_id_");
            for (String key : pendingCartKeys) {
                byte[] pendingCartRaw = db.getBytes(key);
                heldCartViewModel = (HeldCartViewModel) Serializer.deserialize(pendingCartRaw);
            }
        } catch (Exception e) {
            // On failure every pending cart is deleted, yet a cart already deserialized from an
            // earlier key is still returned.
            AnalyticsUtilsKt.postAndPrintStackTrace(e);
            logger.log(Level.WARNING, e.getMessage());
            try {
                String[] heldCartKeys = db.findKeys("pending_cart_id_");
                for (String key : heldCartKeys) {
                    delete(key);//Clearing pending cart.
                }
            } catch (Exception exception) {
                AnalyticsUtilsKt.postAndPrintStackTrace(exception);
                logger.log(Level.WARNING, exception.getMessage());
            }
        }
        return heldCartViewModel;
    }

    public void clearPendingCarts() {
        try {
            String[] pendingCartKeys = db.findKeys("pending_cart_id_");
            for (String key : pendingCartKeys) {
                delete(key);
            }
        } catch (Exception e) {
            AnalyticsUtilsKt.postAndPrintStackTrace(e);
        }
    }

    public void delete(String key) {
        try {
            // Does nothing for an absent key; store errors are reported and not rethrown, so the
            // clearing loops above go on to the next key.
            if (db.exists(key))
                db.del(key);
        } catch (SnappydbException snappydbException) {
            AnalyticsUtilsKt.postAndPrintStackTrace(snappydbException);
        }
    }

}
