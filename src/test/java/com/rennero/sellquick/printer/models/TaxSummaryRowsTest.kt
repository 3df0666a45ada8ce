/*
 * TaxLineItem is checked on how it turns item-wise tax maps (item id to tax name to TaxDetail)
 * into bill rows. In the GST build, a heading row comes first, then one row per item, sorted by
 * the rate of its first-column tax, with amounts formatted to two decimals. A tax missing for an
 * item gives an empty cell. The VAT build can show only the rate with a " %" suffix, and entries
 * under the -9999 key are returned unchanged.
 */
package com.rennero.sellquick.printer.models

import org.junit.Assert.assertEquals
import org.junit.Test

/** The GST tax summary of the bill: a heading row, then one row per tax id sorted by its first column's rate. */
class TaxSummaryRowsTest {

    /**
     * The last argument becomes the row's taxable amount, so 500.0 shows as "500.00".
     */
    private fun detail(name: String, rate: String, amount: String, goods: Double) = TaxDetail(name, rate, amount, goods)

    /**
     * Renders each cell as name|rate|amount; a blank cell reads "||".
     */
    private fun cells(row: TaxLineItem) = row.taxDetail.map { "${it.taxName}|${it.taxPercentage}|${it.taxAmount}" }

    @Test
    fun rowsFollowTheHeadingSortedByRateWithBlankCellsForMissingTaxes() {
        val itemWiseTaxes = hashMapOf(
            11L to hashMapOf("SGST" to detail("SGST", "9.0", "45.0", 500.0), "CGST" to detail("CGST", "9.0", "45.0", 500.0),
                "CESS" to detail("CESS", "1.0", "5", 500.0)),
            12L to hashMapOf("SGST" to detail("SGST", "2.5", "5.0", 200.0), "CGST" to detail("CGST", "2.5", "5.0", 200.0)))

        // The list fixes the column order: SGST first, CGST second, CESS third.
        val rows = TaxLineItem().gstTaxBuild(itemWiseTaxes, listOf("SGST", "CGST", "CESS"))

        assertEquals(3, rows.size)
        assertEquals("Taxable", rows[0].taxableAmount)
        assertEquals(listOf("|Tax%|Amt", "|Tax%|Amt", "|Tax%|Amt"), cells(rows[0]))
        assertEquals("200.00", rows[1].taxableAmount)
        // Item 12 sorts before item 11 because its SGST rate, 2.5, is below 9.0. It has no CESS,
        // so that cell is blank.
        assertEquals(listOf("SGST|2.5|5.00", "CGST|2.5|5.00", "||"), cells(rows[1]))
        assertEquals("500.00", rows[2].taxableAmount)
        assertEquals(listOf("SGST|9.0|45.00", "CGST|9.0|45.00", "CESS|1.0|5.00"), cells(rows[2]))
    }

    @Test
    fun itemWithoutTheFirstColumnTaxSortsFirst() {
        val itemWiseTaxes = hashMapOf(
            11L to hashMapOf("IGST" to detail("IGST", "18.0", "90.0", 500.0)),
            12L to hashMapOf("SGST" to detail("SGST", "2.5", "5.0", 200.0), "CGST" to detail("CGST", "2.5", "5.0", 200.0)))

        val rows = TaxLineItem().gstTaxBuild(itemWiseTaxes, listOf("IGST", "SGST", "CGST"))

        // Item 12 has no IGST, the first column, so it sorts ahead of item 11 with a blank first
        // cell.
        assertEquals(listOf("||", "SGST|2.5|5.00", "CGST|2.5|5.00"), cells(rows[1]))
        assertEquals(listOf("IGST|18.0|90.00", "||", "||"), cells(rows[2]))
    }

    @Test
    fun vatRowsShowOnlyTheRateWhenAskedAndReadyMadeExtrasComeAsTheyAre() {
        val itemWiseTaxes = hashMapOf(11L to hashMapOf("VAT" to detail("VAT", "5", "10", 200.0)))
        val rateOnly = TaxLineItem().vatTaxBuild(itemWiseTaxes, true)
        assertEquals(listOf("|5 %|10.00"), rateOnly.map { "${it.taxName}|${it.taxPercentage}|${it.taxAmount}" })

        // With a -9999 entry present, only that entry is returned, and item 11 is left out. Its
        // amount "10.0" keeps its form instead of becoming "10.00".
        val extras = hashMapOf(-9999L to hashMapOf("11" to detail("VAT 5", "", "10.0", 0.0)), 11L to hashMapOf("VAT" to detail("VAT", "5", "10", 200.0)))
        assertEquals(listOf("VAT 5||10.0"), TaxLineItem().vatTaxBuild(extras, false).map { "${it.taxName}|${it.taxPercentage}|${it.taxAmount}" })
    }
}
