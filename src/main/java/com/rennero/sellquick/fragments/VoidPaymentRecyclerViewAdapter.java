/*
 * Binds each CompletedPayment to a row that shows its reference, formatted amount, name, date,
 * time and a status button. Tapping the button on a payment not yet refunded shows a blocking
 * spinner, records the row position and request type, and sends a refund request through the
 * listener with extras built by the view holder. The host later calls updateButtonState; on a
 * successful refund this flags the payment as refunded, saves it and rebinds the row, and in every
 * case the spinner shows the result. The notification dialog stores the email and phone in adapter
 * fields, and the holder reads them to build the destination, so validation must run before the
 * bundle is built.
 */
package com.rennero.sellquick.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rennero.library.utils.androidgftutils.GftCurrencyFormatter;
import com.rennero.library.utils.androidgftutils.GftDateTimeFormatter;
import com.rennero.library.utils.androidgftutils.Validator;
import com.rennero.sellquick.R;
import com.rennero.sellquick.atslibrary.CustomToast;
import com.rennero.sellquick.atslibrary.Spinner;
import com.rennero.sellquick.commondomainmodellibrary.domain.models.CompletedPayment;
import com.rennero.sellquick.repository.CompletedPaymentsRepository;
import com.rennero.sellquick.tenderlibrary.PaymentConstants;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class VoidPaymentRecyclerViewAdapter extends
        RecyclerView.Adapter<VoidPaymentRecyclerViewAdapter.ViewHolder> {

    /**
     * The three labels are the possible results of transactionStatus. SALE_COMPLETED also works as
     * a marker that hides the button.
     */
    public static final String REFUND_PAYMENT = "Initiate Refund";
    public static final String REFUND_COMPLETED = "Refund Done";
    public static final String SALE_COMPLETED = "Sms/Email";
    private final List<CompletedPayment> mValues;
    private final VoidPaymentFragment.TransactionHistoryListener mListener;
    private final CompletedPaymentsRepository paymentsRepository;
    private final Context context;
    /**
     * Stays -1 until the first tap. updateButtonState reads mValues at this index, so a tap must
     * come before any refund result.
     */
    private int selectedPosition = -1;
    /**
     * Records the type of the last request sent, so that only refund results change a payment's
     * data.
     */
    private int initiatedRequestType;
    /**
     * Written by the dialog's validation and read by ViewHolder.getDestination. Being adapter
     * fields, they are shared by all rows.
     */
    private String notificationNumber;
    private String notificationEmail;
    private CustomToast customToast;
    private Spinner spinner;

    public VoidPaymentRecyclerViewAdapter(CompletedPaymentsRepository paymentsRepository,
            List<CompletedPayment> completedPayments, VoidPaymentFragment.TransactionHistoryListener listener,
            Context context) {
        mValues = completedPayments;
        mListener = listener;
        this.paymentsRepository = paymentsRepository;
        this.context = context;
        customToast = new CustomToast(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_voidpayment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setPayment(mValues.get(position));
        // The listener is set again on each bind, so a recycled holder captures its current
        // position.
        holder.refundButton.setOnClickListener(onButtonClick(holder, position));
    }

    private View.OnClickListener onButtonClick(final ViewHolder holder, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // The position is stored before the request goes out, so updateButtonState
                    // knows which row to update when the result comes back.
                    selectedPosition = position;
                    // A payment already refunded gets a toast and no request is sent.
                    if (holder.shouldRefund()) {
                        getNullSafeSpinner().setAndShowHud("Please wait", "initiating refund");
                        // 1007: refund request
                        initiatedRequestType = PaymentConstants.RequestKeys.REFUND_AMOUNT;
                        mListener.onPaymentActionClicked(PaymentConstants.RequestKeys.REFUND_AMOUNT,
                                holder.completedPayment.getVendorCode(),
                                holder.getActionBundle(initiatedRequestType));
                    } else {
                        customToast.alertToast("Already refund completed");
                    }
                }
            }

        };
    }

    private void showNotificationDetailsDialog(final ViewHolder holder) {
        // With autoDismiss(false), pressing OK does not close the dialog. It closes only after
        // validation passes or on CANCEL, so invalid input keeps it open with the error shown.
        new MaterialDialog.Builder(context)
                .title("Send Notification")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Log.d("TAG", "onClick: ");
                        EditText emailView =
                                (EditText) dialog.getCustomView().findViewById(R.id.notification_email);
                        EditText numberView =
                                (EditText) dialog.getCustomView().findViewById(R.id.notification_number);
                        // Validation must run first: it fills notificationEmail and
                        // notificationNumber, which getActionBundle reads through getDestination.
                        if (validateFields(emailView, numberView)) {
                            dialog.dismiss();
                            getNullSafeSpinner().setAndShowHud("Please wait", "sending notification");
                            // 1003: notification request
                            mListener.onPaymentActionClicked(PaymentConstants.RequestKeys.SEND_NOTIFICATION,
                                    holder.completedPayment.getVendorCode(),
                                    holder.getActionBundle(PaymentConstants.RequestKeys.SEND_NOTIFICATION));
                        }
                    }

                    // Needs at least one of email or phone, and each one filled in must pass
                    // Validator. The checks run in order, so only the first error is shown.
                    // Example: email empty and number filled makes the first check false, skips
                    // the email check and tests only the number.
                    private boolean validateFields(EditText emailView, EditText numberView) {
                        notificationEmail = emailView.getText().toString();
                        notificationNumber = numberView.getText().toString();
                        if (TextUtils.isEmpty(notificationEmail) && TextUtils.isEmpty(notificationNumber)) {
                            customToast.alertToast("Please enter email or phone number " +
                                    "to send notification");
                            return false;
                        } else if (!TextUtils.isEmpty(notificationEmail) && !Validator.isValidEmail(notificationEmail)) {
                            emailView.setError("Please enter a valid email id");
                            return false;
                        } else if (!TextUtils.isEmpty(notificationNumber) &&
                                !Validator.isValidMobileNumber(notificationNumber)) {
                            numberView.setError("Please enter a valid phone number");
                            return false;
                        }
                        return true;
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }).customView(R.layout.notification_dialog, true)
                .positiveText("OK")
                .negativeText("CANCEL")
                .positiveColorRes(R.color.colorAccent)
                .negativeColorRes(R.color.colorSecondaryAccent)
                .autoDismiss(false)
                .show();
    }

    /**
     * Creates the spinner on first use and reuses it after that. It is not cancellable, so the
     * user cannot dismiss it while a request is pending.
     */
    public Spinner getNullSafeSpinner() {
        if (spinner == null) {
            spinner = new Spinner(context);
            spinner.setCancellable(false);
        }
        return spinner;
    }

    /**
     * Only a successful refund changes data: the payment is saved and notifyItemChanged rebinds
     * the row, so its button reads "Refund Done". A failure, or any other request type, only
     * updates the spinner.
     */
    public void updateButtonState(boolean success) {
        if (success && initiatedRequestType == PaymentConstants.RequestKeys.REFUND_AMOUNT) {
            CompletedPayment completedPayment = mValues.get(selectedPosition);
            completedPayment.setRefundSuccessful(true);
            paymentsRepository.save(completedPayment);
            notifyItemChanged(selectedPosition);
        }
        hideSpinner(success);
    }

    private void hideSpinner(boolean success) {
        // A result shows only while the spinner is visible, and it stays for 1000 ms.
        if (spinner.isShowing()) {
            if (!success) {
                spinner.updateResultHud("failure", 1000L);
            } else {
                spinner.updateResultHud("success", 1000L);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        final TextView referenceNumber;
        final TextView paymentAmount;
        final TextView paymentName;
        final TextView paymentDate;
        final TextView paymentTime;
        final Button refundButton;
        CompletedPayment completedPayment;
        /**
         * Separates email and phone when both are given as the notification destination.
         */
        static final String SEMI_COLON = ";";

        ViewHolder(View view) {
            super(view);
            mView = view;
            referenceNumber = (TextView) view.findViewById(com.rennero.sellquick.gokiosk.R.id.reference_number);
            paymentAmount = (TextView) view.findViewById(com.rennero.sellquick.gokiosk.R.id.payment_amount);
            paymentName = (TextView) view.findViewById(R.id.payment_name);
            paymentDate = (TextView) view.findViewById(R.id.payment_date);
            paymentTime = (TextView) view.findViewById(R.id.payment_time);
            refundButton = (Button) view.findViewById(R.id.initiate_refund);
        }

        void setPayment(CompletedPayment completedPayment) {
            this.completedPayment = completedPayment;
            // The millisecond timestamp is split into a date shown as dd-MM-yyyy and a time shown
            // as HH:mm:ss, both in the device's default time zone.
            DateTime dateTime = new DateTime(completedPayment.getTransactionDateInMillis());
            LocalDate localDate = dateTime.toLocalDate();
            LocalTime localTime = dateTime.toLocalTime();
            referenceNumber.setText(completedPayment.getReferenceNumber());
            paymentAmount.setText(GftCurrencyFormatter.format(completedPayment.getAmount()));
            paymentName.setText(completedPayment.getPaymentName());
            paymentDate.setText(localDate.toString("dd-MM-yyyy"));
            paymentTime.setText(localTime.toString("HH:mm:ss"));
            setRefundButtonText();
        }

        private void setRefundButtonText() {
            String status = transactionStatus();
            if (status.equals(SALE_COMPLETED)) {
                // INVISIBLE hides the button but keeps its space, so rows stay aligned.
                refundButton.setVisibility(View.INVISIBLE);
            } else {
                refundButton.setVisibility(View.VISIBLE);
                refundButton.setText(status);
            }
        }

        /**
         * A refund carries the formatted amount, the reference and a TRANSACTION_ID built from
         * GftDateTimeFormatter.getTimeInMillis(). A notification carries the destination and the
         * reference. Any other type returns an empty bundle.
         */
        Bundle getActionBundle(int requestType) {
            Bundle bundle = new Bundle();
            if (requestType == PaymentConstants.RequestKeys.REFUND_AMOUNT) {
                bundle.putString("amount",
                        GftCurrencyFormatter.getFormattedAmount(completedPayment.getAmount()));
                bundle.putString("REFERENCE_NUMBER",
                        completedPayment.getReferenceNumber());
                bundle.putString("TRANSACTION_ID",
                        String.valueOf(GftDateTimeFormatter.getTimeInMillis()));
            } else if (requestType == PaymentConstants.RequestKeys.SEND_NOTIFICATION) {
                bundle.putString("destination", getDestination());
                bundle.putString("REFERENCE_NUMBER",
                        completedPayment.getReferenceNumber());
            }
            return bundle;
        }

        private String getDestination() {
            if (!TextUtils.isEmpty(notificationEmail) && !TextUtils.isEmpty(notificationNumber)) {
                return notificationEmail + SEMI_COLON + notificationNumber;
            } else {
                return !TextUtils.isEmpty(notificationEmail) ? notificationEmail : notificationNumber;
            }
        }


        public boolean shouldRefund() {
            return !completedPayment.isRefundSuccessful();
        }

        public boolean isSaleSuccess() {
            return completedPayment.isSaleSuccessful();
        }

        /**
         * The checks are ordered so a successful sale wins over the refund flag. Example: sale not
         * successful and refund not done gives "Initiate Refund"; sale not successful and refund
         * done gives "Refund Done".
         */
        String transactionStatus() {
            if (completedPayment.isSaleSuccessful()) {
                return SALE_COMPLETED;
            } else if (!completedPayment.isRefundSuccessful()) {
                return REFUND_PAYMENT;
            } else {
                return REFUND_COMPLETED;
            }
        }
    }


}
