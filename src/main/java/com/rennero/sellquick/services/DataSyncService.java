/*
 * Uploads the sales whose invoice numbers are recorded as unsynced, in batches to the sales
 * endpoint, and removes the unsynced records for each batch the server accepts.
 * resyncSalesToServer sends a given list in repost mode instead and reports straight to its
 * caller. BatchService holds the batching and upload; this class supplies the sales JSON mapping
 * and the per-batch cleanup.
 */
package com.rennero.sellquick.services;

import com.rennero.sellquick.AppContext;
import com.rennero.sellquick.AppSettings;
import com.rennero.sellquick.atslibrary.CustomToast;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Unsynced_Sale;
import com.rennero.sellquick.mappers.SalesMapper;
import com.rennero.sellquick.repository.SalesRepository;
import com.rennero.sellquick.repository.UnsyncedSalesRepository;
import com.rennero.synclibrary.SyncLibraryContext;
import com.rennero.synclibrary.client.APIResponse;
import com.rennero.synclibrary.service.CompletionHandler;

import java.util.List;
import java.util.Map;

/**
 * Posts favourites, then uploads the sales that still have unsynced records, then hands over to
 * order sync and then to client audit sync.
 */
public class DataSyncService extends BatchService<Sale> {

    /**
     * Must stay equal to the literal BatchService compares against to add the repost flag.
     */
    public static final String RESYNC = "resync";
    private final CustomToast toast;
    public static final String CLIENT_AUDITS = "clientAudits";
    public static final String SALES_END_POINT = "sales";
    /**
     * Also used for audit sync, so both sales and audits post at most 50 records per request.
     */
    public static final int BATCH_LIMIT = 50;
    public static final String TRIGGER_MAIL = "triggerMails";
    public static final String SYNC = "sync";
    private UnsyncedSalesRepository unsyncedSalesRepository;
    private EmailInvoiceService emailInvoiceService;
    private final SalesRepository salesRepository;
    private final AuditService auditService;
    private final FavoritesService favoritesService;
    private final AppSettings appSettings;
    private AppContext appContext;
    private final OrderService orderService;

    public DataSyncService(AppContext appContext, SyncLibraryContext syncLibraryContext) {
        super(syncLibraryContext.apiClient(), syncLibraryContext.urlFactory());
        this.toast = new CustomToast(appContext.applicationContext());
        this.unsyncedSalesRepository = appContext.unsyncedSalesRepository();
        this.emailInvoiceService = appContext.emailInvoiceService();
        this.salesRepository = appContext.salesRepository();
        this.auditService = appContext.auditService();
        this.favoritesService = appContext.favoritesService();
        this.appSettings = appContext.appSettings();
        this.appContext = appContext;
        this.orderService = appContext.orderService();

    }

    public void syncOfflineData(final CompletionHandler<Void> completionHandler) {
        // When the skip check holds, favourites are not posted; otherwise a failed favourites post
        // ends the whole chain before any sale is sent.
        if (skipFavouritesPosting()) {
            syncBatchedOfflineData(completionHandler);
        } else {
            favoritesService.postFavorites(new CompletionHandler<APIResponse>() {
                @Override
                public void onSuccess(APIResponse t) {
                    syncBatchedOfflineData(completionHandler);
                }

                @Override
                public void onFailure(Throwable e) {
                    completionHandler.onFailure(e);
                }
            });
        }
    }

    private boolean skipFavouritesPosting() {
        return appSettings.isFromLogin() || appSettings.isZoho();
    }

    public void syncBatchedOfflineData(final CompletionHandler<Void> completionHandler) {
        // With no unsynced sales getOfflineSales returns null, so the upload reports success at
        // once with a null response. The toast is then skipped, but reprint data, orders and
        // audits still sync.
        syncDataInBatch(SALES_END_POINT, getSalesJsonInBatches(getOfflineSales()), getOfflineSalesCompletionHandler(completionHandler), SYNC, appContext);
    }

    public void resyncSalesToServer(List<Sale> sales, CompletionHandler<APIResponse> completionHandler) {
        // The sales need not be unsynced ones, and the caller's handler gets the raw upload result
        // without the order and audit steps. Accepted batches still go through the same cleanup,
        // which removes their unsynced records.
        syncDataInBatch(SALES_END_POINT, getSalesJsonInBatches(sales), completionHandler, RESYNC, appContext);
    }

    private Map<Integer, String> getSalesJsonInBatches(List<Sale> sales) {
        // A null list stays null, so syncDataInBatch treats it as nothing to send.
        return sales != null ? getBatchJson(sales, BATCH_LIMIT) : null;
    }

    private CompletionHandler<APIResponse> getOfflineSalesCompletionHandler(final CompletionHandler<Void> completionHandler) {
        return new CompletionHandler<APIResponse>() {
            @Override
            public void onSuccess(APIResponse t) {
                showSuccessToast(t);
                // Runs after every successful upload, including the empty one.
                appContext.reprintHelper().updateReprintData();
                // The caller's handler is passed on, so it completes only after offline orders
                // and client audits sync.
                orderService.syncOfflineOrders(new CompletionHandler<Void>() {
                    @Override
                    public void onSuccess(Void v) {
                        auditService.syncAuditLogs(completionHandler);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        completionHandler.onFailure(e);
                    }
                });
            }

            @Override
            public void onFailure(Throwable e) {
                completionHandler.onFailure(e);
            }
        };
    }

    private void showSuccessToast(APIResponse apiResponse) {
        // A null response means nothing was uploaded, so no toast is shown.
        if(apiResponse != null) {
            toast.infoToast("Sales data stored in the application has been uploaded successfully.");
        }
    }

    public List<Sale> getOfflineSales() {
        // Reads the unsynced records, turns them into invoice numbers and loads the sales with
        // those numbers; with no records it returns null rather than an empty list.
        List<Unsynced_Sale> unsyncedSales = unsyncedSalesRepository.getUnsyncedSales();
        if (hasUnsyncedSales(unsyncedSales)) {
            List<Long> unsyncedInvoices = unsyncedSalesRepository.getInvoiceNoFromUnsyncedSales(unsyncedSales);
            return salesRepository.getSalesByInvoiceNumbers(unsyncedInvoices);
        }
        return null;
    }
    public List<Sale> getRealmOfflineSales() {
        // Same lookup as getOfflineSales; only the sales repository method used for the final
        // fetch differs.
        List<Unsynced_Sale> unsyncedSales = unsyncedSalesRepository.getUnsyncedSales();
        if (hasUnsyncedSales(unsyncedSales)) {
            List<Long> unsyncedInvoices = unsyncedSalesRepository.getInvoiceNoFromUnsyncedSales(unsyncedSales);
            return salesRepository.getRealmSalesByInvoiceNumbers(unsyncedInvoices);
        }
        return null;
    }

    private boolean hasUnsyncedSales(List<Unsynced_Sale> unsyncedSales) {
        return unsyncedSales.size() > 0;
    }

    @Override
    public String convertListToJson(List<Sale> batchList) {
        SalesMapper salesMapper = new SalesMapper(appContext);
        return salesMapper.map(batchList);
    }

    @Override
    protected void notifyOwnerForSyncedEntries(List<Sale> batchList) {
        // Removes unsynced records only for the accepted batch, so sales in batches not yet sent
        // keep their records and are picked up by the next sync.
        unsyncedSalesRepository.removeSales(batchList);
    }
}
