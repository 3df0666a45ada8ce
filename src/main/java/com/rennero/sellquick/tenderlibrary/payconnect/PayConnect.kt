/*
 * Binds to the payment service of each vendor in the repository and forwards commands to them as
 * Android Messenger messages. bindToPaymentServices must run first: it fills a SparseArray of
 * connections keyed by vendor id, and each connection counts as connected only once the system
 * calls onServiceConnected with a binder. makeTransaction looks up that connection and sends a
 * Message carrying the command and bundle, with replyTo taken from updateReplyHandler so the
 * service can answer. unbindServiceConnection releases every connection, and isAppInstalled asks
 * PackageManager whether a vendor's package is present.
 */
package com.rennero.sellquick.tenderlibrary.payconnect

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.SparseArray

import com.rennero.sellquick.tenderlibrary.TenderController
import com.rennero.sellquick.tenderlibrary.repositories.PaymentVendorsRepository

import java.util.HashMap

class PayConnect(
    tenderController: TenderController
) {

    /**
     * Keyed by vendor id and rebuilt from scratch on each bindToPaymentServices call.
     */
    private val serviceConnections = SparseArray<PaymentServiceConnection>()
    private val paymentModeMap: MutableMap<String, Int> = HashMap()
    /**
     * Copied into replyTo of every outgoing message; while it is null, services receive no reply
     * target.
     */
    private var replyHandler: Messenger? = null
    private val paymentVendorsRepository: PaymentVendorsRepository

    init {

        paymentVendorsRepository = tenderController.paymentVendorsRepository()
        initializePaymentConstantsMapping()
    }

    private fun initializePaymentConstantsMapping() {
        paymentModeMap["CREDIT CARD"] = 1002
        paymentModeMap["WALLET"] = 1004
    }

    fun updateReplyHandler(replyHandler: Messenger?) {
        this.replyHandler = replyHandler
    }

    fun makeTransaction(commandType: Int, vendorId: Int, bundle: Bundle?) {
        val connection = serviceConnections.get(vendorId)
        // A message is sent only after the service has connected; before that the command is
        // dropped without notice.
        if (connection.isServiceConnected) {
            try {
                // Message.obtain takes a pooled instance rather than allocating a new one.
                val message = Message.obtain(null, commandType, 0, 0)
                if (bundle != null) {
                    message.data = bundle
                }
                message.what = commandType
                message.replyTo = replyHandler
                // messenger is non-null whenever isServiceConnected is true, because both are set
                // together in the connection callbacks.
                connection.messenger!!.send(message)
            } catch (ex: RemoteException) {
                ex.printStackTrace()
            }

        }
    }

    fun bindToPaymentServices(context: Context) {
        // Starting from an empty array means only vendors currently in the repository get
        // connections.
        serviceConnections.clear()
        val vendors = paymentVendorsRepository.findAll()

        for (vendor in vendors!!) {
            val id = vendor!!.id

            serviceConnections.put(id, PaymentServiceConnection())
            val intent = Intent(vendor.intentFilterAction)
            // Android requires an explicit package on service intents passed to bindService, so
            // this pins the action to the vendor's own app.
            intent.setPackage(vendor.packageName)

            // BIND_AUTO_CREATE starts the service if needed; the connection becomes usable later,
            // when onServiceConnected arrives.
            context.bindService(intent, serviceConnections.get(id), Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Every bound connection is unbound; the entries stay in the array until the next bind.
     */
    fun unbindServiceConnection(context: Context) {

        val length = serviceConnections.size()
        for (i in 0 until length) {

            val connection = serviceConnections.valueAt(i)
            context.unbindService(connection)
        }
    }

    fun isBinded(vendorCode: Int): Boolean {
        // The safe call makes unknown vendor ids report false instead of throwing.
        return serviceConnections.get(vendorCode)?.isServiceConnected == true
    }

    fun isAppInstalled(context: Context, vendorCode: Int): Boolean {
        // An unknown vendor code returns false without querying PackageManager.
        val vendor = paymentVendorsRepository.findVendor(vendorCode)
        if(vendor!=null)
        {
            val readerAppPackage = vendor!!.packageName
            val intent = Intent()
            intent.setAction(readerAppPackage)
            return isAppInstalled1(context, readerAppPackage)
        }
        return false
    }

    fun isAppInstalled1(context: Context, uri: String): Boolean {
        val pm = context.packageManager
        try {
            // Installation is shown by this call not throwing; a missing package raises
            // NameNotFoundException.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }

    }

    /**
     * Tracks the binding state and Messenger for one vendor service.
     */
    private inner class PaymentServiceConnection : ServiceConnection {

        var isServiceConnected: Boolean = false
            private set

        var messenger: Messenger? = null
            private set

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            this.isServiceConnected = true
            this.messenger = Messenger(service)
        }

        /**
         * After a disconnect, makeTransaction stops sending to this vendor until
         * onServiceConnected runs again.
         */
        override fun onServiceDisconnected(name: ComponentName) {
            this.isServiceConnected = false
            this.messenger = null
        }
    }
}
