/*
 * Lists the successful vendor payments, loaded once from the completed-payments repository when
 * the fragment is created, and hands them to VoidPaymentRecyclerViewAdapter, or shows a no-records
 * label when there are none. The hosting activity must implement TransactionHistoryListener; the
 * adapter forwards each row action to it. The host later reports the outcome through
 * updateListItem, which passes it back to the adapter. When the fragment is destroyed, the
 * PayConnect service connection taken from the tender controller is unbound.
 */
package com.rennero.sellquick.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennero.sellquick.AppContext;
import com.rennero.sellquick.R;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CompletedPayment;
import com.rennero.sellquick.repository.CompletedPaymentsRepository;
import com.rennero.sellquick.tenderlibrary.payconnect.PayConnect;

import java.util.List;

public class VoidPaymentFragment extends Fragment {

    private TransactionHistoryListener mListener;
    private PayConnect payConnect;
    private List<CompletedPayment> completedPayments;
    private VoidPaymentRecyclerViewAdapter adapter;
    private CompletedPaymentsRepository paymentsRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so that completedPayments is already loaded when onCreateView checks
        // its size.
        initialize();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing removes menu items added by the activity, so this screen shows none;
        // setHasOptionsMenu(true) in onCreateView is what makes this callback run.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void initialize() {
        AppContext appContext = AppContext.instance(getActivity().getApplicationContext());
        paymentsRepository = appContext.completedPaymentsRepository();
        // This same list instance goes to the adapter, so the refund flag the adapter sets on an
        // entry is seen through this list too.
        completedPayments = paymentsRepository.findAllSuccessfulVendorPaymentLogs();
        payConnect = appContext.tenderController().payConnect();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voidpayment_list, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Transaction History");
        setHasOptionsMenu(true);

        // With an empty list no adapter is created and only the placeholder text is made visible.
        if (completedPayments.size() > 0) {
            View recyclerView = view.findViewById(R.id.refund_list);
            // If the view with this id is not a RecyclerView, no adapter is attached.
            if (recyclerView instanceof RecyclerView) {
                Context context = view.getContext();
                RecyclerView recyclerView1 = (RecyclerView) recyclerView;
                recyclerView1.setLayoutManager(new LinearLayoutManager(context));
                // mListener was set in onAttach, which runs before onCreate and onCreateView.
                adapter = new VoidPaymentRecyclerViewAdapter(paymentsRepository, completedPayments,
                        mListener, getActivity());
                recyclerView1.setAdapter(adapter);
            }
        } else {
            TextView noRecords = (TextView) view.findViewById(R.id.no_records);
            noRecords.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host makes attach throw.
        if (context instanceof TransactionHistoryListener) {
            mListener = (TransactionHistoryListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement " +
                    "TransactionHistoryListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        payConnect.unbindServiceConnection(getActivity());
    }

    /**
     * Called by the host once a request finishes; the adapter marks a refunded row and shows the
     * spinner result.
     */
    public void updateListItem(boolean success) {
        adapter.updateButtonState(success);
    }

    public interface TransactionHistoryListener {

        /**
         * requestType is a PaymentConstants request key, transactionId is the payment's vendor
         * code, and actionBundle holds the request extras.
         */
        void onPaymentActionClicked(int requestType, int transactionId, Bundle actionBundle);

    }
}
