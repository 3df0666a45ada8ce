/*
 * Case-insensitive name checks on strings and PaymentGroup lists; every filter returns a new list
 * and leaves its receiver unchanged.
 */
@file:JvmName("ShoppingCartActionsFragmentKt")

package com.rennero.sellquick.fragments

import com.rennero.library.customer.customermaster.viewmodel.CustomerViewModel
import com.rennero.sellquick.commondomainmodellibrary.domain.models.PaymentGroup

fun Set<String>.containsIgnoreCase(string: String) = any { it.equals(string, true) }

fun List<PaymentGroup>.paymentsToRemoveForSalesReturn() = filter { !(it.name.equals("CASH", true) || it.name.equals("CREDIT SALE", true) || it.name.equals("RETURN REDEEMPTION NOTE", true)) }

fun List<PaymentGroup>.paymentsToRemoveForSales() = filter { it.name.equals("CHEQUE", true) }

/**
 * Keeps all groups other than CASH, CREDIT CARD and CHEQUE.
 */
fun List<PaymentGroup>.paymentsToRemoveForReceipts() = filter { !(it.name.equals("CASH", true) || it.name.equals("CREDIT CARD", true) || it.name.equals("CHEQUE", true)) }

/**
 * With a null customerViewModel, CREDIT SALE is left out, so only CASH and RETURN REDEEMPTION NOTE
 * remain.
 */
fun List<PaymentGroup>.paymentsForSalesReturn(customerViewModel: CustomerViewModel?) = filter { it.name.equals("CASH", true) || (customerViewModel != null && it.name.equals("CREDIT SALE", true)) || it.name.equals("RETURN REDEEMPTION NOTE", true) }
