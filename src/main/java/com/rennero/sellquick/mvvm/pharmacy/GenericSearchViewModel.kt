/*
 * Keeps the ticked generic names for the search dialog and turns them into a product filter. init
 * must run first: it loads every GenericName from Realm into the adapter and stores the AppContext
 * that processDone later needs.
 */
package com.rennero.sellquick.mvvm.pharmacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rennero.androidproductcollection.events.FilterEvent
import com.rennero.sellquick.AppContext
import com.rennero.sellquick.commondomainmodellibrary.domain.models.GenericName
import com.rennero.sellquick.services.getRealm
import io.realm.Case
import io.realm.RealmObject

class GenericSearchViewModel : ViewModel(), OnItemClickListener {

    private lateinit var appContext: AppContext
    lateinit var genericNameRecyclerAdapter: GenericNameRealmRecyclerAdapter
    var selectedGenericsLiveData = MutableLiveData<HashMap<String, Boolean>>()
    var selectedGenerics = hashMapOf<String, Boolean>()

    fun init(appContext: AppContext) {
        this.appContext = appContext
        val results = getRealm().where(GenericName::class.java).findAll()
        genericNameRecyclerAdapter = GenericNameRealmRecyclerAdapter(results, this)
    }

    override fun onItemClick(item: RealmObject, isChecked: Boolean) {
        selectedGenerics[(item as GenericName).name] = isChecked
        // Keeps only true entries, so unticking drops the name: {A=true, B=false} becomes
        // {A=true}.
        selectedGenerics = selectedGenerics.filterValues { it } as HashMap<String, Boolean>
        selectedGenericsLiveData.value = selectedGenerics
    }

    fun remove(key: String) {
        selectedGenerics.remove(key)
        selectedGenericsLiveData.value = selectedGenerics
        // Makes the list rebind its rows after the name is taken out of the selection.
        genericNameRecyclerAdapter.notifyDataSetChanged()
    }

    fun processDone(): Boolean {
        if (selectedGenerics.isEmpty())
            return false
        var event = FilterEvent()
        event.isGenericSearch(true, selectedGenerics.map { it.key } as ArrayList<String>)
        // Filtering is skipped if the product collection fragment is absent, yet true is still
        // returned and the dialog closes.
        appContext.activityContext().safeGetProductCollectionFrag()?.let {
            it.filter(event)
        }
        return true
    }

    fun search(searchString: String) {
        // Case-insensitive substring match on the name field.
        var realmResults = getRealm().where(GenericName::class.java).contains("name", searchString, Case.INSENSITIVE).findAll()
        genericNameRecyclerAdapter.updateData(realmResults)
    }
}
