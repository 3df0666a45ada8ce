/*
 * Loads active categories that have at least one item from Realm, sorted by display order, as
 * detached copies, then drops any that the grid listener rejects. The constructor reads the Realm
 * configuration and listener from the fragment, so both must already be set or the `!!` calls
 * throw. findAllCategoryNames builds on findAll, so names pass the same filtering.
 */
package com.rennero.androidproductcollection.repository

import com.rennero.androidproductcollection.ProductGridListener
import com.rennero.androidproductcollection.fragments.ProductCollectionFragment
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Category
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

class CommonRepository(productCollectionFragment: ProductCollectionFragment) {

    lateinit var realm: Realm
    lateinit var productGridListener: ProductGridListener

    init {
        realm = Realm.getInstance(productCollectionFragment.productCollectionController!!.realmConfiguration)
        productGridListener = productCollectionFragment.productGridListener!!
    }

    fun categoryQuery(): RealmQuery<Category> {
        return realm.where(Category::class.java).equalTo(STATUS_FIELD_NAME, ACTIVE).greaterThan(ITEMCOUNT, 0)
    }

    fun findAll(): MutableList<Category> {
        // copyFromRealm detaches the results, so removing items from this list leaves the stored
        // categories untouched.
        val categories = getDeepCopy(categoryQuery().sort(DISPLAYORDER).findAll())

        val categoriesToRemove: ArrayList<Category> = ArrayList()
        for (category in categories) {
            if (productGridListener.shouldRemoveThisCategory(category)) {
                categoriesToRemove.add(category)
            }
        }

        // Rejected categories are collected first and removed after the loop, because removing
        // while iterating would throw ConcurrentModificationException.
        categories.removeAll(categoriesToRemove)

        return categories
    }

    fun findAllCategoryNames(): ArrayList<String?> {
        val categoryNames: ArrayList<String?> = arrayListOf()
        categoryNames.addAll(findAll().map { it.name })
        return categoryNames
    }

    fun <E : RealmObject> getDeepCopy(realmObjects: Iterable<E>): MutableList<E> {
        return realm.copyFromRealm(realmObjects)
    }

    companion object {
        private const val ACTIVE = "Active"
        private const val DISPLAYORDER = "displayOrder"
        private const val ITEMCOUNT = "itemCount"
        private const val STATUS_FIELD_NAME = "status"
    }
}
