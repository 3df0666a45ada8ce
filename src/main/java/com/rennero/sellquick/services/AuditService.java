/*
 * Records shopping cart removals as client audits in the local audits repository and uploads them
 * through the batching in BatchService. Each batch the server accepts is removed from the
 * repository, and a successful audit upload hands the caller's handler on to payment log sync. The
 * enabled flag gates only logging; syncing runs either way.
 */
package com.rennero.sellquick.services;

import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel;
import com.rennero.sellquick.AppContext;
import com.rennero.sellquick.builder.AuditBuilder;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.ClientAudit;
import com.rennero.sellquick.mappers.AuditMapper;
import com.rennero.sellquick.models.ShoppingCartLineItem;
import com.rennero.sellquick.repository.AuditsRepository;
import com.rennero.sellquick.types.AuditType;
import com.rennero.synclibrary.client.APIResponse;
import com.rennero.synclibrary.service.CompletionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuditService extends BatchService<ClientAudit>{

    private AuditBuilder builder;
    private AuditsRepository auditsRepository;
    private AppContext appContext;
    private boolean enabled = true;

    public AuditService(AppContext appContext) {
        super(appContext.libraryContext().apiClient(), appContext.libraryContext().urlFactory());
        this.appContext = appContext;
        builder = new AuditBuilder(appContext.appSettings());
        this.auditsRepository = appContext.auditsRepository();
    }

    public void logProductDeleted(ShoppingCartLineItem lineItem, CustomerViewModel customerViewModel, AuditType auditType) {
        if(!enabled) return;
        ArrayList<ShoppingCartLineItem> shoppingCartLineItems = new ArrayList<>();
        shoppingCartLineItems.add(lineItem);
        // A single deletion is logged as a one-item clear, so both paths go through one builder
        // call.
        logProductsCleared(shoppingCartLineItems, customerViewModel, auditType);
    }

    public void logProductsCleared(List<ShoppingCartLineItem> shoppingCartLineItems, CustomerViewModel customerViewModel, AuditType clearAllProducts) {
        if(!enabled) return;
        ClientAudit clientAudit = builder.build(shoppingCartLineItems, customerViewModel, clearAllProducts);
        // Pruning runs after every save, and again before each sync.
        auditsRepository.save(clientAudit);
        auditsRepository.deleteNegativeQuantityAudits();
    }

    public Map<Integer, String> getLogsJsonInBatches(Integer batchLimit) {
        List<ClientAudit> audits = auditsRepository.findAll();
        // No audits gives null, which syncDataInBatch treats as nothing to send and reports as
        // success.
        return audits.size() > 0 ? getBatchJson(audits, batchLimit) : null;
    }

    @Override
    public String convertListToJson(List<ClientAudit> batchList) {
        return new AuditMapper().map(batchList);
    }

    @Override
    protected void notifyOwnerForSyncedEntries(List<ClientAudit> batchList) {
        // Removes audits one accepted batch at a time, so after a failed post only the batches not
        // yet accepted stay stored for the next sync.
        auditsRepository.removeAudits(batchList);
    }

    public void syncAuditLogs(final CompletionHandler<Void> completionHandler) {
        // Pruned before the audits are read, so the pruned ones are not part of the batches built
        // next.
        appContext.auditsRepository().deleteNegativeQuantityAudits();
        syncDataInBatch(DataSyncService.CLIENT_AUDITS, getLogsJsonInBatches(DataSyncService.BATCH_LIMIT), getAuditCompletionHandler(completionHandler), DataSyncService.SYNC, appContext);
    }

    private CompletionHandler<APIResponse> getAuditCompletionHandler(final CompletionHandler<Void> completionHandler) {
        return new CompletionHandler<APIResponse>() {
            @Override
            public void onSuccess(APIResponse t) {
                // Success, including the empty case with a null response, continues to payment log
                // sync with the caller's handler, so the caller hears back only after that step.
                appContext.paymentResponseLogger().syncCompletedPaymentLogs(completionHandler);
            }
            @Override
            public void onFailure(Throwable e) {
                completionHandler.onFailure(e);
            }
        };
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
